/*
 * Binds a phone number to the account with an SMS code. Tapping the get-code text checks that a
 * number was typed, asks the presenter to send a code and starts a 60-second countdown that keeps
 * the text unclickable until it ends. The bind button checks both fields and calls
 * presenter.bindAccount. showData then saves any returned login info and closes the screen, or
 * shows the server message. Countdown subscriptions are held in a CompositeDisposable that
 * onDestroy disposes.
 */
package com.welbeno.comicapp.mvp.login.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.comicapp.R;
import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.login.LoginContract;
import com.welbeno.comicapp.login.LoginPresenterImpl;
import com.welbeno.comicapp.rxbus.RxBus;
import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.Tools;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BindPhoneActivity extends BaseActivity<LoginPresenterImpl> implements LoginContract.LoginView {



    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phonecodehassend)
    TextView tvPhonecodehassend;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_getphonecode)
    TextView tvGetphonecode;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.btn_getcode)
    Button btnGetcode;
    @BindView(R.id.activity_bindphone)
    RelativeLayout activityBindphone;
    @BindView(R.id.tv_jump)
    TextView tvJump;




    /**
     * Collects countdown subscriptions so onDestroy can stop them together; every send adds
     * another.
     */
    CompositeDisposable disposables=new CompositeDisposable();

    @Inject
    RxBus mBus;


    public void sendVerifyCode() {
        // The countdown starts right after this call, whatever the outcome of the presenter's
        // request.
        presenter.sendVerifyCode(edtPhone.getText().toString(), "", "");
        disposables.add(countdownObservable(60)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                }).subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(final Integer integer) {
                    // The field is checked because unbinding nulls it, and a tick could still
                    // arrive after that.
                    if(tvGetphonecode!=null){
                        // Values run from 60 down to 0, so adding 1 shows 61s first and 1s last.
                        tvGetphonecode.setText((integer+1)+"s以后可重新发送");
                        tvGetphonecode.setClickable(false);
                    }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Runs after the final value 0 and makes the text clickable again for
                        // another send.
                        if(tvGetphonecode!=null){
                            tvGetphonecode.setText("重新获取验证码");
                            tvGetphonecode.setClickable(true);
                        }
                    }
                }));
    }





    /**
     * Emits start, start-1, down to 0, one value per second, with the first at once. With 3,
     * interval gives 0,1,2,3, map turns them into 3,2,1,0, and take(4) ends the stream. A negative
     * start is clamped to 0 and yields a single 0.
     */
    public Observable<Integer> countdownObservable(final int start) {
        Integer t = start;
        if (t < 0) {
            t = 0;
        }
        final Integer startCount = t;
        return Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(@NonNull Long increaseNumber) throws Exception {
                        return startCount - increaseNumber.intValue();
                    }
                })
                .take((long) (startCount + 1));
    }

    @Override
    public void showError(String message) {
        showWarning("绑定异常，请重试");
    }

    @Override
    public void showData(Object object) {
        if (object !=null)
        {
            // Only a successful response saves data and closes the screen; a failed one shows its
            // msg if it has one and otherwise shows nothing.
            ResponseDateT responseDateT=(ResponseDateT)object;
            if(responseDateT!=null && Tools.isNetSuccess(responseDateT))
            {
                if (responseDateT.getData()!=null) {
                    // getData is cast to LoginEntity without a check before it replaces the stored
                    // login info.
                    LoginEntity loginEntity=(LoginEntity) responseDateT.getData();
                    LocalDataManager.getInstance().saveLoginInfo(loginEntity);
                }
                finish();
            }else if(responseDateT!=null && responseDateT.getMsg()!=null){
                showWarning(responseDateT.getMsg());
            }
        }else
        {
            showWarning("绑定异常，请重试");
        }
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initDagger() {

            activityComponent.inject(this);




    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewsAndListener() {
        Tools.changeStatusBarTextColor(this, true);



    }

    @Override
    public void hideLoading2() {

    }

    @Override
    public void showSuccess() {
          // finish does not return at once, so the warning after it is still shown.
          finish();
          showWarning("登录成功");
    }

    @Override
    public void injectDependencies() {
        setContentView(R.layout.activity_bindphone);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops pending countdown ticks so none reach the views after destruction.
        if(disposables!=null) {
            disposables.dispose();
        }
    }

    @OnClick({R.id.tv_jump, R.id.iv_back, R.id.tv_getphonecode, R.id.btn_getcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jump:
                 finish();
                break;
            case R.id.iv_back:
            {
                finish();
                break;
            }
            case R.id.tv_getphonecode:
            {

              // Only emptiness is checked before a code is requested; the number's format is not
              // checked here.
              if(Tools.isEmptyString(edtPhone.getText().toString())){
                  showWarning("请输入手机号");
                  return;
              }
              sendVerifyCode();
                break;
            }
            case R.id.btn_getcode:
            {

                // Both fields must be non-empty; no other check is made before bindAccount.
                if(Tools.isEmptyString(edtPhone.getText().toString())){
                    showWarning("请输入手机号");
                    return;
                }
                if(Tools.isEmptyString(edtCode.getText().toString())){
                    showWarning("请输入验证码");
                    return;
                }

                presenter.bindAccount(edtPhone.getText().toString(), edtCode.getText().toString());
                break;
            }
        }
    }

}
