/*
 * Drives the screen shown after an SMS code has been sent to a phone number passed in the intent.
 * initData reads the number, shows it partly masked and, if it passes Tools.isPhoneNO, hides the
 * "receive again" link and starts a 60-second countdown in the notreceive text. When the countdown
 * completes, the link shows again, and clicking it restarts the countdown after the same check.
 * The intent's type extra is read in initViewsAndListener. Server results come back through
 * showData and showSuccess, which close the screen, and onDestroy disposes any running countdown.
 */
package com.welbeno.comicapp.mvp.login.login;

import android.os.Bundle;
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
import com.welbeno.comicapp.bean.comic.ForgetPasswordSignEntity;
import com.welbeno.comicapp.login.LoginContract;
import com.welbeno.comicapp.login.LoginPresenterImpl;
import com.welbeno.comicapp.rxbus.RxBus;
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

public class LoginByCodeActivity extends BaseActivity<LoginPresenterImpl> implements LoginContract.LoginView {


    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_phonecodehassend)
    TextView tvPhonecodehassend;

    @BindView(R.id.edt_phone)
    EditText edtPhone;

    @BindView(R.id.ll_login)
    LinearLayout llLogin;

    @BindView(R.id.btn_getcode)
    Button btnGetcode;

    @BindView(R.id.notreceive)
    TextView notreceive;

    @BindView(R.id.receiveagain)
    TextView receiveagain;

    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    @Inject
    RxBus mBus;

    /**
     * Intent extra keys. initViewsAndListener reads EXTRA_TYPE and initData reads EXTRA_PHONE_NUM.
     */
    public static String EXTRA_TYPE = "type";

    public static String EXTRA_PHONE_NUM = "phonenum";
    //通过phone登陆
    public static String TYPE_LOGIN = "type_login";
    //phone修改密码
    public static String TYPE_CHANGE_PASSWORD = "type_changepassword";
    //修改绑定的phone
    public static String TYPE_CHANGE_PHONE = "type_changephone";
    /**
     * Null when the intent has no type extra. The null checks in showSuccess and onViewClicked
     * guard against that.
     */
    String type;
    private String sign;
    /**
     * Taken from the intent once in initData. The receiveagain click checks this value again, not
     * the text field.
     */
    private String phone;

    @Override
    public void initDagger() {
        activityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initData() {
        phone = getIntent().getStringExtra(EXTRA_PHONE_NUM);
        // With no number in the intent, nothing is shown and no countdown starts.
        if (!Tools.isEmptyString(phone)) {
            // Masks the middle of the number: "13812345678" becomes "138****5678". substring(7)
            // assumes at least 7 characters, so a shorter value skips the masking and goes on to
            // the isPhoneNO check.
            if (phone.length() >= 7) {
                tvPhonecodehassend.setText("短信验证码已发送至+86" + phone.substring(0, 3) + "****" + phone.substring(7, phone.length()));
            }
            // Only a number that passes isPhoneNO starts the countdown. Otherwise the user gets a
            // warning and the views stay as the layout set them.
            if (Tools.isPhoneNO(phone)) {
                receiveagain.setVisibility(View.GONE);
                notreceive.setVisibility(View.VISIBLE);
                startResendCountdown();
            } else {
                showWarning("请输入正确手机号");
            }
        }
    }

    @Override
    public void initViewsAndListener() {
        type = getIntent().getStringExtra(EXTRA_TYPE);
    }

    @Override
    public void injectDependencies() {
        setContentView(R.layout.activity_loginbycode);
    }

    /**
     * Shows the remaining time in notreceive. The caller must first make notreceive visible and
     * hide receiveagain, and onComplete reverses that swap.
     */
    public void startResendCountdown() {
        disposables.add(countdown(60).doOnSubscribe(new Consumer<Disposable>() {
            public void accept(@NonNull Disposable disposable) throws Exception {
            }
        }).subscribeWith(new DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {
                // One is added to each emitted value, so countdown(60) shows 61 first (from 60)
                // and 1 last (from 0).
                notreceive.setText("没收到验证码？" + (integer + 1) + "s以后可重新发送");
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // Runs after the 0 value, so the link comes back about 60 seconds after the
                // countdown starts.
                receiveagain.setVisibility(View.VISIBLE);
                notreceive.setVisibility(View.GONE);
            }
        }));
    }

    /**
     * Emits countTime down to 0, one value per second, with the first at once. For 60 that is 61
     * values, then completion. A negative input becomes 0, which gives a single 0 and then
     * completion.
     */
    public Observable<Integer> countdown(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        final int countTime = seconds;
        // observeOn moves the ticks to the main thread, so the observers can change views.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(
                        new Function<Long, Integer>() {
                            @Override
                            public Integer apply(@NonNull Long aLong)
                                    throws Exception {
                                return countTime - aLong.intValue();
                            }
                        })
                .take(countTime + 1);


    }

    @Override
    public void showData(Object data) {
        // Only a sign reply closes the screen from here. Other data is ignored.
        if (data instanceof ForgetPasswordSignEntity) {
            if (TYPE_CHANGE_PHONE.equals(type)) {
                sign = ((ForgetPasswordSignEntity) data).getSign();
            } else {
                sign = ((ForgetPasswordSignEntity) data).getSign();
            }
            finish();
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void hideLoading2() {

    }

    @Override
    public void showSuccess() {
        // Closes the screen on a plain success from the presenter.
        finish();
        if (type != null) {
            if (type.equals(TYPE_LOGIN)) {

            }
        }
    }

    CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            // Stops a running countdown, so its callbacks no longer change views after destroy.
            disposables.dispose();
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_getcode, R.id.receiveagain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.receiveagain:
                // Uses the number from the intent. Restarting the countdown needs it to still pass
                // isPhoneNO.
                if (Tools.isPhoneNO(phone)) {
                    receiveagain.setVisibility(View.GONE);
                    notreceive.setVisibility(View.VISIBLE);
                    startResendCountdown();
                } else {
                    showWarning("请输入正确手机号");
                }
                break;
            case R.id.btn_getcode:
                // Rejects an empty entry or one shorter than 6 characters. For example, "12345"
                // gets the warning and nothing further happens.
                if (Tools.isEmptyString(edtPhone.getText().toString()) || edtPhone.getText().toString().length() < 6) {
                    showWarning("请输入正确验证码");
                    return;
                }
                if (type != null) {
                    if (type.equals(TYPE_LOGIN)) {
                    } else if (type.equals(TYPE_CHANGE_PHONE)) {
                    }
                }
                break;
            default:
                break;
        }
    }
}
