/*
 * Shows a static about page with the app name and version. The layout is set in
 * injectDependencies, the title in initToolbar, and the version line in initViewsAndListener; the
 * back arrow closes the screen.
 */
package com.welbeno.comicapp.mvp.aboutus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.comicapp.R;
import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.utils.AppUtils;
import com.solritec.common.client.utils.Tools;

/**
 * 关于我们: 应用名与版本号
 */
public class MyAboutUsActivity extends BaseActivity {

    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * The context must be an Activity, otherwise the cast throws ClassCastException.
     */
    public static void start(Context context) {
        ((Activity) context).startActivity(new Intent(context, MyAboutUsActivity.class));
    }

    @Override
    public void injectDependencies() {
        // The layout set here supplies the views that the later init steps write to.
        setContentView(R.layout.activity_my_about_us);
    }

    /**
     * Nothing is injected, so this screen has no presenter.
     */
    @Override
    public void initDagger() {
    }

    @Override
    public void initToolbar() {
        title.setText("关于我们");
    }

    @Override
    public void initViewsAndListener() {
        Tools.changeStatusBarTextColor(this, true);
        // The app name string is joined with " V" and the version name; for example, version 1.0
        // shows as "<app name> V1.0".
        tvVersion.setText(getString(R.string.app_name) + " V" + AppUtils.getVersionName(this));
    }

    @Override
    public void initData() {
    }

    @OnClick(R.id.back_title)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showError(String msg) {
    }
}
