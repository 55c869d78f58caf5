/*
 * Registration screen that collects a phone number, an SMS code and a password and hands them to
 * the injected LoginPresenterImpl. Tapping the get-code label calls sendVerifyCode, which asks the
 * presenter for a code and runs a 60-second countdown that keeps the label unclickable until it
 * completes. The countdown subscriptions are kept in a CompositeDisposable that onDestroy
 * disposes. The register button checks the inputs in a fixed order before calling presenter.login,
 * and showSuccess closes the screen. Views come from ButterKnife, and the presenter and RxBus come
 * from the activity component.
 */
package com.welbeno.comicapp.mvp.login.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.welbeno.comicapp.rxbus.RxBus;
import com.welbeno.comicapp.login.LoginContract;
import com.welbeno.comicapp.login.LoginPresenterImpl;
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

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity<LoginPresenterImpl> implements LoginContract.LoginView {
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_user)
    TextView editUser;
    @BindView(R.id.delete_photo)
    TextView deletePhoto;
    @BindView(R.id.right_title_image)
    ImageView rightTitleImage;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_phonecode)
    EditText edtphonecode;
    @BindView(R.id.tv_getphonecode)
    TextView tvGetphonecode;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.ll_login)
    RelativeLayout llLogin;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_tl)
    TextView tvTl;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.ll_weibo)
    LinearLayout llWeibo;
    @BindView(R.id.ll_thirdlogin)
    LinearLayout llThirdlogin;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    @BindView(R.id.iv_weibo)
    ImageView ivWeibo;
    @BindView(R.id.iv_lookpassword)
    ImageView iv_lookpassword;

    /**
     * Holds each countdown subscription so onDestroy can stop them. A second countdown is added
     * next to the first rather than replacing it.
     */
    CompositeDisposable disposables = new CompositeDisposable();
    private RegisterActivity activity;
    /**
     * Read from the EXTRA_TYPE extra in initViewsAndListener. It is null when the screen was
     * opened with start() instead of startWithType().
     */
    private String type;

    private void closeAfterRegister() {
        finish();
    }

    /**
     * The cast requires an Activity; any other Context throws ClassCastException.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, RegisterActivity.class);
        ((Activity) context).startActivity(starter);
    }

    // Requests a verification code and starts the resend countdown.
    public void sendVerifyCode() {
     // The request goes out with empty strings for the last two arguments. The countdown starts
     // straight after, without waiting for any result.
     presenter.sendVerifyCode(edtPhone.getText().toString(), "", "");

     // countdown(60) emits 60, 59 … 0 once a second, so the label shows 60s down to 0s before
     // onComplete restores it.
     disposables.add(countdown(60)
             .doOnSubscribe(new Consumer<Disposable>() {
                 @Override
                 public void accept(@NonNull Disposable d) throws Exception {
                 }
             })
             .subscribeWith(new DisposableObserver<Integer>() {
                 @Override
                 public void onNext(Integer i) {
                    // The field can be null once its binding has been cleared, and ticks keep
                    // coming until the subscription is disposed.
                    if (tvGetphonecode!=null){
                        tvGetphonecode.setText(i + "s");
                        // Applied on every tick, so the label stays unclickable for the whole
                        // countdown.
                        tvGetphonecode.setClickable(false);
                    }
                 }

                 @Override
                 public void onError(Throwable e) {

                 }

                 @Override
                 public void onComplete() {
                     // Runs after the 0s tick. It restores the label text and makes the label
                     // clickable again.
                     if (tvGetphonecode!=null){
                         tvGetphonecode.setText("重新获取验证码");
                         tvGetphonecode.setClickable(true);
                     }
                 }
             }));
    }

    @Override
    public void initDagger() {
        // Injects this screen through the activity component. The click handlers use presenter, so
        // they rely on this having run.
        activityComponent.inject(this);
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViewsAndListener() {
        activity = this;
        // The extra is absent when the screen was opened with start(), which leaves type null.
        type = getIntent().getStringExtra("EXTRA_TYPE");

        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Exactly 11 characters turns the get-code label red as a hint. Only the colour
                // changes; the label stays clickable at any length.
                if (editable.length() == 11) {
                    tvGetphonecode.setTextColor(getResources().getColor(R.color.red_btn_bg_color));
                } else {
                    tvGetphonecode.setTextColor(getResources().getColor(R.color.colorTextColor));
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void injectDependencies() {
        // Every @BindView id above must exist in this layout, or the required-view lookup in
        // RegisterActivity_ViewBinding throws.
        setContentView(R.layout.activity_registerbypassword);
    }

    @Override
    public void showData(Object data) {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void showSuccess() {
        // A success report from the presenter finishes the activity.
        closeAfterRegister();
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void hideLoading2() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.back_title, R.id.iv_lookpassword, R.id.btn_login, R.id.tv_getphonecode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.iv_lookpassword:
                // The selected state serves as the show-password flag: selected shows the text
                // plainly, unselected masks it.
                view.setSelected(!view.isSelected());
                edtPassword.setTransformationMethod(view.isSelected() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                break;
            case R.id.btn_login:

                // The checks run in this order and stop at the first failure: empty phone, empty
                // code, empty password, password under 6 characters, then phone format. For
                // example, a 5-character password with a bad phone number shows only the length
                // message.
                if (Tools.isEmptyString(edtPhone.getText().toString())) {
                    showToast("请输入手机号");
                } else if (Tools.isEmptyString(edtphonecode.getText().toString())) {
                    showToast("请输入验证码");
                } else if (Tools.isEmptyString(edtPassword.getText().toString())) {
                    showToast("请输入密码");
                }else if (edtPassword.getText().toString().length()<6){
                    showToast("请输入6 位以上密码");
                }else if (Tools.isPhoneNO(edtPhone.getText().toString())){
                    // Sends phone, code and password with an empty fourth argument to the
                    // presenter.
                    presenter.login(edtPhone.getText().toString(), edtphonecode.getText().toString(), edtPassword.getText().toString(),"");
                }else {
                    showToast("请输入正确手机号");
                }
                break;
            case R.id.tv_getphonecode:
                // Only emptiness is checked before requesting a code; isPhoneNO is applied only on
                // the register path.
                if (Tools.isEmptyString(edtPhone.getText().toString())) {
                    showToast("请输入手机号");
                    return;
                }
                sendVerifyCode();


                break;


        }
    }

    /**
     * Same as start(), but it puts type into EXTRA_TYPE, which initViewsAndListener copies into
     * the type field.
     */
    public static void startWithType(Context context, String type) {
        Intent starter = new Intent(context, RegisterActivity.class);
        starter.putExtra("EXTRA_TYPE", type);
        ((Activity) context).startActivity(starter);
    }



    /**
     * Assigned by RegisterActivity_MembersInjector.injectBus, which writes the field directly, so
     * it must not be private.
     */
    @Inject
    RxBus mBus;

    /**
     * Maps each interval tick n to countTime minus n, observes on the main thread, and stops after
     * timeSeconds + 1 items. For example, an input of 3 gives 3, 2, 1, 0; the first value arrives
     * at once because the initial delay is 0.
     */
    public Observable<Integer> countdown(int timeSeconds) {
        // A negative input is clamped to 0, which emits a single 0 and completes.
        if (timeSeconds < 0) timeSeconds = 0;
        final int countTime = timeSeconds;
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(@NonNull Long tick) throws Exception {
                        // Narrowing the long tick to int is fine because take() ends the stream
                        // before a tick passes timeSeconds.
                        return countTime - tick.intValue();
                    }
                })
                .take(timeSeconds + 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the interval, so no countdown callback touches the views after
        // destruction.
        if (disposables!=null) {
            disposables.dispose();
        }
    }
}
