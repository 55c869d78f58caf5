/*
 * Settings screen that routes each row to its destination and keeps a few states in step with
 * local storage and the presenter. initViewsAndListener fills in the version, hides the ad-free
 * row, restores the personalized switch from LocalDataManager, and shows the account rows by login
 * state. initData asks the presenter to refresh. Its callbacks showActStatus, hideAdEntries and
 * showUpdateInfo then change the view. Logging out clears the stored login and runs showLoginState
 * again, so the account rows disappear while the screen stays open.
 */
package com.welbeno.comicapp.mvp.settting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.comicapp.R;
import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.bean.comic.ActStatus;
import com.welbeno.comicapp.mvp.aboutus.MyAboutUsActivity;
import com.welbeno.comicapp.mvp.adFree.AdFreeActivity;
import com.welbeno.comicapp.mvp.agreement.ArgeSercetActivity;
import com.welbeno.comicapp.mvp.home.HomeDetailFragment;
import com.welbeno.comicapp.mvp.logoff.LogOffActivity;
import com.welbeno.comicapp.mvp.prop.PropRuleActivity;
import com.welbeno.comicapp.rxbus.RxBus;
import com.welbeno.comicapp.utils.AppUtils;
import com.welbeno.comicapp.utils.ShareUtils;
import com.solritec.common.client.bean.UpdateInfoEntity;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.utils.VersionUtil;

import javax.inject.Inject;

/**
 * 设置: 个性化推荐开关、自动购买、免广告、检查更新、协议、关于我们、注销与退出登录
 */
public class MySettingsActivity extends BaseActivity<SettingPresenter> implements MySettingsContract.View2 {

    @Inject
    RxBus mBus;

    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sw_personalized)
    Switch swPersonalized;
    @BindView(R.id.rl_adfree)
    RelativeLayout rlAdfree;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_logoff)
    RelativeLayout rlLogoff;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    /**
     * @param from 打开设置的来源页面
     */
    public static void start(Context context, String from) {
        // The context is cast to Activity, so passing any other kind of Context throws
        // ClassCastException.
        Intent intent = new Intent(context, MySettingsActivity.class);
        intent.putExtra("from", from);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void injectDependencies() {
        setContentView(R.layout.activity_my_settings);
    }

    @Override
    public void initDagger() {
        activityComponent.inject(this);
    }

    @Override
    public void initToolbar() {
        title.setText("设置");
    }

    @Override
    public void initViewsAndListener() {
        Tools.changeStatusBarTextColor(this, true);
        tvVersion.setText("V" + AppUtils.getVersionName(this));
        // Hidden by default; only showActStatus can show it again, and hideAdEntries hides it
        // again.
        rlAdfree.setVisibility(View.GONE);
        // The stored value is set before the listener is attached, so restoring it does not report
        // a toggle to the presenter.
        swPersonalized.setChecked(LocalDataManager.getInstance().GetOpenOrCloseProp());
        swPersonalized.setOnCheckedChangeListener((buttonView, isChecked) -> {
            LocalDataManager.getInstance().SetOpenOrCloseProp(isChecked);
            // Each change is saved locally first and then reported with the uid, device id, "1" or
            // "0" for on or off, and the version name.
            presenter.reportPropToggle(Tools.getUidorNull(), Tools.getDeviceId(this), isChecked ? "1" : "0",
                    AppUtils.getVersionName(this));
        });
        showLoginState();
    }

    @Override
    public void initData() {
        presenter.refreshSettings(AppUtils.getVersionName(this));
    }

    private void showLoginState() {
        boolean login = LocalDataManager.getInstance().isLogin();
        // The logoff row and the logout text always share one visibility and are shown only while
        // isLogin is true.
        rlLogoff.setVisibility(login ? View.VISIBLE : View.GONE);
        tvLogout.setVisibility(login ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.back_title, R.id.rl_prop_rule, R.id.rl_autolock, R.id.rl_adfree, R.id.rl_update,
            R.id.rl_agreement, R.id.rl_secret, R.id.rl_aboutus, R.id.rl_logoff, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.rl_prop_rule:
                PropRuleActivity.start(this);
                break;
            case R.id.rl_autolock:
                startActivity(new Intent(this, MyAutoLockTwoActivity.class));
                break;
            case R.id.rl_adfree:
                AdFreeActivity.launch(this);
                break;
            case R.id.rl_update:
                // This row only calls loadActStatus; it opens no dialog itself, so any result
                // reaches the screen through the view callbacks.
                presenter.loadActStatus(AppUtils.getVersionName(this));
                break;
            case R.id.rl_agreement:
                // The agreement and privacy rows open the same activity and differ only in the
                // title and key passed to it.
                ArgeSercetActivity.start(this, "用户协议", "arge");
                break;
            case R.id.rl_secret:
                ArgeSercetActivity.start(this, "隐私政策", "secret");
                break;
            case R.id.rl_aboutus:
                MyAboutUsActivity.start(this);
                break;
            case R.id.rl_logoff:
                LogOffActivity.start(this);
                break;
            case R.id.tv_logout:
                // The stored login must be cleared before showLoginState runs, or the refreshed
                // rows would still read as logged in.
                LocalDataManager.getInstance().clearLoginInfo();
                ShareUtils.logoutThirdPlatform(this);
                showWarning("已退出登录");
                showLoginState();
                break;
            default:
                break;
        }
    }

    @Override
    public void showActStatus(ActStatus status) {
        // A null status, or both fields null or not 1, hides the row. Either field equal to 1
        // shows it; for example, haoping 0 and video 1 gives visible.
        boolean show = status != null && ((status.getHaoping() != null && status.getHaoping() == 1)
                || (status.getVideo() != null && status.getVideo() == 1));
        rlAdfree.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideAdEntries() {
        rlAdfree.setVisibility(View.GONE);
    }

    @Override
    public void showUpdateInfo(UpdateInfoEntity updateInfo) {
        // The update dialog opens only when VersionUtil reports an update is needed and the URL is
        // non-empty. Otherwise the newest-version dialog is shown, including when an update is
        // needed but the URL is empty.
        if (VersionUtil.isNeedUpdate(this, updateInfo) && !Tools.isEmptyString(updateInfo.getUrl())) {
            HomeDetailFragment.showUpdateDialog(this, updateInfo);
        } else {
            VersionUtil.showIsnewestDialog(this);
        }
    }

    @Override
    public void showError(String msg) {
    }
}
