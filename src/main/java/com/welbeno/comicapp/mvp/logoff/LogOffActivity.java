/*
 * Shows the account-closing screen and submits the close request. On start it sets the title and
 * fills the avatar and nickname from the stored login info. The log-off button passes the client
 * info string to the presenter. The presenter answers through showLogoffResult, which signs out of
 * third-party platforms, clears the stored login, shows a toast and closes the screen. Activity
 * results and teardown are forwarded to the share SDK.
 */
package com.welbeno.comicapp.mvp.logoff;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.comicapp.R;
import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.utils.AppUtils;
import com.welbeno.comicapp.utils.ShareUtils;
import com.umeng.socialize.UMShareAPI;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.ToastUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.cirimage.CircleImageView;

public class LogOffActivity extends BaseActivity<LogOffPresenter> implements LogOffContract.View2 {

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
    @BindView(R.id.activity_logoff)
    RelativeLayout activity_logoff;
    @BindView(R.id.iv_logogg_icon)
    CircleImageView ivLogoggIcon;
    @BindView(R.id.tv_logoff_name)
    TextView tvLogoffName;


    /**
     * 启动
     */
    public static void start(Context context) {
        // The context is cast to Activity, so passing an application or service context throws
        // ClassCastException.
        Intent intent = new Intent(context, LogOffActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void injectDependencies() {
        // Only sets the layout; every @BindView field below refers to an id in this layout.
        setContentView(R.layout.activity_logoff);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to the share SDK so its third-party login and share callbacks can
        // finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees what the share SDK holds for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    public void initDagger() {
        activityComponent.inject(this);
    }

    @Override
    public void initViewsAndListener() {
        Tools.changeStatusBarTextColor(this, true);
        title.setText("注销账户");
        // Each part of the chain may be null, so the avatar and nickname are filled only when the
        // stored login info and that value exist; otherwise the layout defaults stay.
        if (ivLogoggIcon!=null&&LocalDataManager.getInstance().getLoginInfo()!=null&&LocalDataManager.getInstance().getLoginInfo().getIcon()!=null) {
            ImageLoaderUtil.LoadImage(this, LocalDataManager.getInstance().getLoginInfo().getIcon(), ivLogoggIcon);
        }
        if (tvLogoffName!=null&&LocalDataManager.getInstance().getLoginInfo()!=null&&LocalDataManager.getInstance().getLoginInfo().getNick()!=null) {
            tvLogoffName.setText(LocalDataManager.getInstance().getLoginInfo().getNick());
        }
    }

    @Override
    public void showLogoffResult(ResponseDateT responseDateT) {
        // Any response with a non-empty code counts as an answer. Local login data is cleared
        // before the code is checked, so a code such as "500" still logs the user out locally,
        // with no toast, and closes the screen.
        if (responseDateT!=null&&!Tools.isEmptyString(responseDateT.getCode()))
        {
            try {
                // Exceptions are swallowed so the toast and finish() below still run.
                ShareUtils.logoutThirdPlatform(LogOffActivity.this);
                LocalDataManager.getInstance().clearLoginInfo();
            }catch (Exception e){}
            if (responseDateT.getCode().equals("200")){
                ToastUtil.showToast(LogOffActivity.this,"提交申请成功，等待审核");
            }else if (responseDateT.getCode().equals("400404")){
                ToastUtil.showToast(LogOffActivity.this,responseDateT.getMsg());
            }
        }else {
            // A null response, which the presenter sends on request failure, shows the retry toast
            // and does not touch the stored login.
            ToastUtil.showToast(LogOffActivity.this,"网络异常,请重试!");
        }
        // The screen closes in every branch, including failure.
        finish();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initToolbar() {

    }

    @OnClick({R.id.back_title, R.id.btn_logoff})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.btn_logoff:
                // The presenter drops this call if the view is not attached, so a tap may send
                // nothing.
                presenter.submitLogoff(AppUtils.getClientInfo(this));
                break;
        }
    }
}
