/*
 * Runs the forgot-password screen: the user types a phone number, asks for an SMS code, types the
 * code and submits both to get a sign. onViewClicked checks the inputs. The code-request label
 * calls sendVerifyCode, which asks the presenter to send the SMS and starts a 60-second countdown
 * on that label. The submit button calls presenter.requestForgetPasswordSign, and the presenter's
 * answer comes back through showData, which opens ChangePasswordInputPasswordActivity with the
 * sign and phone number and closes this screen. Countdown subscriptions go into disposables, which
 * onDestroy disposes.
 */
package com.welbeno.comicapp.mvp.login.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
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

public class ForgetPasswordActivity extends BaseActivity<LoginPresenterImpl> implements LoginContract.LoginView {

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
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    @Inject
    RxBus mBus;

    /**
     * Filled in showData from the server's reply and passed straight on to the next screen.
     */
    private String sign;

    public static Intent getStartIntent(Context context) {
        // The intent carries no extras; this screen reads all of its input from its own fields.
        Intent starter = new Intent(context, ForgetPasswordActivity.class);
        return starter;
    }

    @Override
    public void initDagger() {
        activityComponent.inject(this);
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewsAndListener() {

        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only the label colour changes: red at exactly 11 characters, grey otherwise. The
            // click handler checks only that the number is not empty, whatever its length.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 11) {
                    // The null check covers a callback that arrives after the view binding has
                    // been cleared.
                    if (null != tvGetphonecode) {
                        tvGetphonecode.setTextColor(getResources().getColor(R.color.red_btn_bg_color));
                    }
                } else {
                    if (null != tvGetphonecode) {
                        tvGetphonecode.setTextColor(getResources().getColor(R.color.text_C1C1C1));
                    }
                }
            }
        });

    }

    @Override
    public void injectDependencies() {
        // The layout is set here, so this screen's views come from activity_forgetpassword.
        setContentView(R.layout.activity_forgetpassword);
    }

    public void sendVerifyCode() {
        // The countdown below starts at once and does not wait for the SMS request to succeed or
        // fail.
        presenter.sendSms(edtPhone.getText().toString(), "");
        // Added to disposables so that onDestroy can stop the countdown partway through.
        disposables.add(countdown(60).doOnSubscribe(new Consumer<Disposable>() {
            public void accept(@NonNull Disposable disposable) throws Exception {
            }
        }).subscribeWith(new DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {
                if (tvGetphonecode != null) {
                    // The value shown is one more than the value emitted, so countdown(60) shows
                    // "61s" first (from 60) and "1s" last (from 0). The label can't be clicked
                    // until the countdown ends.
                    tvGetphonecode.setText((integer + 1) + "s");
                    tvGetphonecode.setClickable(false);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // onComplete runs after the last value, 0. It puts back the retry text and makes
                // the label clickable again.
                if (tvGetphonecode != null) {
                    tvGetphonecode.setText("重新获取验证码");
                    tvGetphonecode.setClickable(true);
                }
            }
        }));
    }

    /**
     * Emits countTime, countTime-1, ..., 0, one value per second, and the first value comes at
     * once. For 60, interval ticks 0..60 map to 60..0, and take(61) then completes. A negative
     * input becomes 0, which gives the single value 0 and then completion.
     */
    public Observable<Integer> countdown(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        final int countTime = seconds;
        // observeOn moves the emissions from interval's timer thread to the main thread, so the
        // observers can change views directly.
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
        // Other result types are ignored here. Only the sign reply moves the user on.
        if (data instanceof ForgetPasswordSignEntity) {//获取sign
            sign = ((ForgetPasswordSignEntity) data).getSign();
            // The phone number is read from the field again at this moment, so it is whatever the
            // field holds when the reply arrives.
            ChangePasswordInputPasswordActivity.launch(this, sign, ChangePasswordInputPasswordActivity.TYPE_FORGET_PASSWORD, edtPhone.getText().toString());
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
        // Closes the screen when the presenter reports a plain success.
        finish();
    }

    /**
     * A field initializer, so it exists before any click handler can add to it.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            // Stops any running countdown, so no further ticks reach the views after the activity
            // is destroyed.
            disposables.dispose();
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_getcode, R.id.tv_getphonecode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_getphonecode:
                // Only an empty number is refused here. Any other text is sent to the presenter as
                // it is.
                if (Tools.isEmptyString(edtPhone.getText().toString())) {
                    showWarning("请输入手机号");
                    return;
                }
                sendVerifyCode();
                break;
            case R.id.btn_getcode:
                if (Tools.isEmptyString(edtPhone.getText().toString())) {
                    showWarning("请输入手机号");
                    return;
                }
                if (Tools.isEmptyString(edtCode.getText().toString())) {
                    showWarning("请输入验证码");
                    return;
                }
                // Runs only when both the number and the code are non-empty. The reply reaches
                // showData.
                presenter.requestForgetPasswordSign(edtPhone.getText().toString(), edtCode.getText().toString());
                break;
            default:
                break;
        }
    }
}
