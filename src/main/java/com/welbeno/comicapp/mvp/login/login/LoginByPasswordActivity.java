/*
 * Shows a phone-and-password login screen that also starts third-party login through UMShareAPI. A
 * password login is checked locally in onViewClicked and handed to the presenter; showSuccess then
 * closes the screen. A platform login runs in two steps. loginWithPlatform asks for authorization
 * with authCallback, whose onComplete calls fetchPlatformInfo. platformInfoListener then passes
 * the returned profile map to loginWithThirdParty, which posts it to partnerLogin and stores the
 * result. onActivityResult forwards each result to UMShareAPI so the SDK sees the platform's
 * reply, and onDestroy releases the SDK instance.
 */
package com.welbeno.comicapp.mvp.login.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.welbeno.comicapp.login.LoginContract;
import com.welbeno.comicapp.login.LoginPresenterImpl;
import com.welbeno.comicapp.rxbus.RxBus;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.KLog;
import com.solritec.common.client.utils.Tools;

import java.util.Map;

import javax.inject.Inject;

/**
 * 登录页
 */
public class LoginByPasswordActivity extends BaseActivity<LoginPresenterImpl> implements LoginContract.LoginView {

    /**
     * 页面类型再用来带参数跳转
     */
    public static final String EXTRA_TYPE_KEY = "EXTRA_TYPE";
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
    @BindView(R.id.rl_thridlogin)
    RelativeLayout rl_thridlogin;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_passwordlogin)
    TextView tvPasswordlogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.iv_weibo)
    ImageView ivWeibo;
    @BindView(R.id.ll_weibo)
    LinearLayout llWeibo;
    @BindView(R.id.ll_thirdlogin)
    LinearLayout llThirdlogin;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;

    @BindView(R.id.ll_login)
    RelativeLayout llLogin;
    @BindView(R.id.tv_tl)
    TextView tvTl;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.iv_lookpassword)
    ImageView iv_lookpassword;
    /**
     * Filled when initDagger calls activityComponent.inject(this).
     */
    @Inject
    RxBus mBus;

    /**
     * Set to this in initViewsAndListener.
     */
    private LoginByPasswordActivity currentActivity;

    private String pendingToken = null;
    private String pendingSecret = null;
    private String pendingNickname = null;
    /**
     * Read from the EXTRA_TYPE_KEY extra in initViewsAndListener; it is null when the caller
     * passes no extra, as start does.
     */
    private String loginType;
    /**
     * The context must be an Activity, because any other Context fails the cast with a
     * ClassCastException.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LoginByPasswordActivity.class);
        ((Activity) context).startActivity(starter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the SDK cannot finish an authorization begun in
        // loginWithPlatform, so authCallback and platformInfoListener would not receive the
        // outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void initDagger() {
        activityComponent.inject(this);
    }

    @Override
    public void hideLoading2() {
    }

    @Override
    public void showSuccess() {
        // This is the password-login success path: afterLoginSuccess does nothing, and the screen
        // then closes.
        afterLoginSuccess();
        finish();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewsAndListener() {
        currentActivity = this;

        // 获取用户信息时需要先授权
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        // The config is set on the UMShareAPI instance for this activity before any platform
        // button can be tapped.
        UMShareAPI.get(this).setShareConfig(config);

        loginType = getIntent().getStringExtra(EXTRA_TYPE_KEY);
    }


    @Override
    public void initToolbar() {

    }

    private void afterLoginSuccess() {
    }

    @OnClick({R.id.back_title, R.id.btn_login, R.id.tv_passwordlogin, R.id.tv_register, R.id.ll_wechat,R.id.iv_lookpassword, R.id.ll_qq, R.id.ll_weibo})
    public void onViewClicked(View v) {
        // One handler serves all eight ids wired in the binding, and the view id picks the branch.
        int id = v.getId();
        if (id == R.id.back_title) {
            beforeBackFinish();
            finish();

        } else if (id == R.id.btn_login) {
           // The checks run in order: empty phone, empty password, password shorter than 6
           // characters, then phone format. The first one that fails shows a toast and returns.
           // For example, phone 13800000000 with password 12345 stops at the length check, since 5
           // < 6. A 6-character password passes.
           if(Tools.isEmptyString(edtPhone.getText().toString())){
               showToast("请输入手机号");
               return;
           } if(Tools.isEmptyString(edtPassword.getText().toString())){
               showToast("请输入密码");
               return;
           }
           if(edtPassword.getText().toString().length()<6){
               showToast("请输入6 位以上密码");
               return;
           }
            // Only a number accepted by Tools.isPhoneNO reaches the presenter, and the outcome
            // comes back through LoginView callbacks such as showSuccess.
            if(Tools.isPhoneNO(edtPhone.getText().toString()) ){
                mPresenter.loginWithPassword(edtPhone.getText().toString(), edtPassword.getText().toString());

            }else {
                showToast("请输入正确手机号");
            }

        } else if (id == R.id.iv_lookpassword) {
            // The selected state is the toggle. When selected, the password shows as plain text;
            // otherwise it is masked again.
            v.setSelected(!v.isSelected());
            edtPassword.setTransformationMethod(v.isSelected() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());


        } else if (id == R.id.tv_passwordlogin) {
            // Both the forgot-password and register branches finish this screen, so Back from the
            // new screen does not return here.
            startActivity(ForgetPasswordActivity.getStartIntent(this));
            finish();
        } else if (id == R.id.tv_register) {
            RegisterActivity.start(this);
            finish();
        } else if (id == R.id.ll_wechat) {
            // Tools.isFastClick filters quick repeat taps, so one tap does not start two
            // authorization flows.
            if (!Tools.isFastClick()) {
                loginWithPlatform(SHARE_MEDIA.WEIXIN);

            }
        } else if (id == R.id.ll_qq) {
            if (!Tools.isFastClick()) {
                loginWithPlatform(SHARE_MEDIA.QQ);

            }
        } else if (id == R.id.ll_weibo) {
            loginWithPlatform(SHARE_MEDIA.SINA);

        }
    }

    @Override
    public void injectDependencies() {
        setContentView(R.layout.activity_loginbypassword);
    }

    private void beforeBackFinish() {
    }

    // 友盟授权回调
    private UMAuthListener authCallback = new UMAuthListener() {
        // The auth result map is ignored. A completed authorization only triggers the profile
        // request, while an error or a cancel shows a toast and stops the flow.
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            fetchPlatformInfo(platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            showToast(t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            showToast("已取消");
            KLog.e("lxtest","QQuid==2");
        }
    };

    /**
     * 开始获取用户的信息
     *
     * @param platform 第三方登陆平台
     */
    protected void fetchPlatformInfo(SHARE_MEDIA platform) {
        // The profile arrives on platformInfoListener, not on authCallback.
        UMShareAPI.get(this).getPlatformInfo(this, platform, platformInfoListener);
    }

    /**
     * 开始登录操作
     *
     * @param defaultLoginType 登录渠道
     */
    public void loginWithPlatform(SHARE_MEDIA defaultLoginType) {
        // The chosen platform name is stored before authorizing starts, so it is recorded even
        // when the user later cancels or the request fails.
        LocalDataManager.getInstance().saveThirdPlatForm(defaultLoginType.toString());
        // 先授权, 授权成功后在 authCallback 里取用户信息
        UMShareAPI.get(this).doOauthVerify(this, defaultLoginType, authCallback);
    }

    /**
     * This listener maps each platform to the name sent to the server. QQ and WEIXIN send
     * platform.toString(), while SINA is sent as "WEIBO". Any other platform is ignored. Errors
     * and cancels are only logged, with no toast.
     */
    UMAuthListener platformInfoListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            KLog.e("lxtest","QQuid=111=status");

            if (platform == SHARE_MEDIA.QQ) {
                loginWithThirdParty(platform.toString(), data);
            } else if (platform == SHARE_MEDIA.SINA) {
                loginWithThirdParty("WEIBO", data);

            } else if (platform == SHARE_MEDIA.WEIXIN) {
                loginWithThirdParty(platform.toString(), data);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable err) {
            KLog.e("lxtest","QQuid==onError"+err.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            KLog.e("lxtest","QQuid==onCancel");

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the SDK instance tied to this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }

    /**
     * 第三方授权
     *
     * @param platform 平台
     * @param data     第三方信息
     */

    public void loginWithThirdParty(String platform, Map<String, String> data) {
        // Each profile value defaults to "" when its key is missing, so partnerLogin never
        // receives a null string.
        String uid = "";
        if(data!=null) {


            if (data.get("uid") != null) {
                uid = data.get("uid");
            } else {
                uid = "";
            }
            String openid = "";
            if (data.get("openid") != null) {
                openid = data.get("openid");
            } else {
                openid = "";
            }
            // Gender becomes 1 only for the exact value "男"; any other value, or a missing key,
            // gives 0. It is sent as the string "1" or "0".
            Integer gender = 0;
            if (data.get("gender") != null) {
                if (data.get("gender").equals("男")) {
                    gender = 1;
                } else {
                    gender = 0;
                }
            }
            String username = "";
            if (data.get("name") != null) {
                username = data.get("name");
            } else {
                username = "";
            }
            String headURL = "";
            if (data.get("iconurl") != null) {
                headURL = data.get("iconurl");
            } else {
                headURL = "";
            }

            // A non-empty uid is required. With an empty uid, no request is sent and no message is
            // shown.
            if (!Tools.isEmptyString(uid)) {
                // bindToLifecycle ties the subscription to the activity lifecycle, so a reply that
                // arrives after the screen is gone does not reach the observer.
                ApiClient.getComicService().partnerLogin(platform, uid, openid,
                        username, gender + "", headURL, "2.0")
                        .compose(RxSchedulers.getSchedulersTransformer())
                        .compose(this.bindToLifecycle())
                        .subscribe(new BaseObserver<ResponseDateT<LoginEntity>>() {
                            @Override
                            public void onNextValue(ResponseDateT<LoginEntity> t) {
                                // On a successful reply with data, the login info is saved first.
                                // If ifBindPhone equals 1, nothing more happens; otherwise,
                                // including when it is null, BindPhoneActivity opens. The screen
                                // finishes in both cases. A failed reply shows its msg when one is
                                // present.
                                if (t != null && Tools.isNetSuccess(t)) {
                                    if (t != null && t.getData() != null && !t.getData().equals("")) {
                                        LocalDataManager.getInstance().saveLoginInfo(t.getData());
                                        if (t.getData().getIfBindPhone() != null && t.getData().getIfBindPhone() == 1) {

                                        } else {
                                            // 未绑定手机号时进入绑定手机页面
                                            Intent intent = new Intent(LoginByPasswordActivity.this, BindPhoneActivity.class);
                                            startActivity(intent);

                                        }
                                        LoginByPasswordActivity.this.finish();
                                    }
                                } else if (t != null && t.getMsg() != null) {
                                    LoginByPasswordActivity.this.showToast(t.getMsg());
                                }

                            }

                            @Override
                            public void onErrorValue(Throwable e) {
                                // Network or other stream errors all show the same generic retry
                                // message.
                                LoginByPasswordActivity.this.showToast("登录失败，请重试");
                            }
                        });
            }
        }else {
            // A null profile map means there is nothing to send, so only the retry message is
            // shown.
            showToast("登录失败，请重试");
        }
    }
}
