/*
 * Screen for entering a new password. launch packs phone, type and sign into the Intent, and
 * initViewsAndListener reads sign and phone back. The confirm button sends them with the typed
 * password to presenter.resetPassword once the password has at least six characters. showSuccess
 * closes the screen and shows a warning.
 */
package com.welbeno.comicapp.mvp.login.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.welbeno.comicapp.login.LoginContract;
import com.welbeno.comicapp.login.LoginPresenterImpl;
import com.solritec.common.client.utils.Tools;

public class ChangePasswordInputPasswordActivity extends BaseActivity<LoginPresenterImpl> implements LoginContract.LoginView   {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phonecodehassend)
    TextView tvPhonecodehassend;
    @BindView(R.id.notreceive)
    TextView notreceive;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.receiveagain)
    TextView receiveagain;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.btn_getcode)
    Button btnGetcode;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;

    /**
     * Extra keys shared by launch and initViewsAndListener; both must use the same strings.
     */
    private static String EXTRA_SIGN = "sign";
    public static String EXTRA_TYPE = "TYPE";
    public static String EXTRA_PHONE = "phonenum";
    /**
     * Values a caller passes as TYPE to launch, stored under EXTRA_TYPE.
     */
    public static String TYPE_CHANGE_PASSWORD = "TYPE_changePassword";
    public static String TYPE_FORGET_PASSWORD = "TYPE_forgetPassword";

    private String sign;

    private String phone=null;


    /**
     * context is cast to Activity, so passing any other kind of Context throws ClassCastException.
     */
    public static void launch(Context context, String sign, String TYPE,String phone){
        Intent intent = new Intent(context,ChangePasswordInputPasswordActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        intent.putExtra(EXTRA_TYPE, TYPE);
        intent.putExtra(EXTRA_SIGN, sign);
        ((Activity)context).startActivity(intent);

    }

    @Override
    public void initDagger() {
        activityComponent.inject(this);

    }

    @Override
    public void initViewsAndListener() {

        // getStringExtra returns null for a missing key, and that null would then be passed on to
        // resetPassword.
        sign=getIntent().getStringExtra(EXTRA_SIGN);

        phone=getIntent().getStringExtra(EXTRA_PHONE);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showData(Object object) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showSuccess() {
        finish();
        showWarning("修改成功");
    }

    @Override
    public void injectDependencies() {
        setContentView(R.layout.activity_inputnewpassword);
    }

    @Override
    public void hideLoading2() {

    }


    @OnClick({R.id.iv_back, R.id.btn_getcode, R.id.receiveagain})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_getcode:
            {
               // The text in edtPhone is used as the new password; fewer than 6 characters is
               // rejected, so 5 fails and 6 passes.
               if(Tools.isEmptyString(edtPhone.getText().toString()) || edtPhone.getText().toString().length()<6){
                   showWarning("请输入6位以上的密码");
                   return;
               }
                presenter.resetPassword(phone, sign, edtPhone.getText().toString());
                break;
            }
            case R.id.receiveagain:
            {
                // Tapping this view changes nothing.
                break;
            }
        }
    }
}
