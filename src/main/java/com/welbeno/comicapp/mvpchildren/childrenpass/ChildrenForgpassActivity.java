/*
 * Forgot-passcode screen of youth mode. It only shows its layout under the fixed title and offers
 * a way back. The back icon and the first back-key press both close it, and resume and pause
 * report the page to the analytics agent.
 */
package com.welbeno.comicapp.mvpchildren.childrenpass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.comicapp.R;
import com.welbeno.comicapp.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.solritec.common.client.utils.Tools;

public class ChildrenForgpassActivity extends BaseActivity {

    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_title)
    TextView rightTitle;


    /**
     * Casts the context to Activity, so callers must pass an Activity or the cast throws
     * ClassCastException.
     */
    public static void launchChildrenForgpass(Context context) {
        Intent i = new Intent(context, ChildrenForgpassActivity.class);
        ((Activity) context).startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void injectDependencies() {
        setContentView(R.layout.activity_ch_forgpass);
    }

    @Override
    public void initDagger() {

    }


    @Override
    public void initViewsAndListener() {
        Tools.changeStatusBarTextColor(this, true);
        if (title != null)
            title.setText("青少年模式");
    }

    @Override
    public void initData() {
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void initToolbar() {
    }


    /**
     * Only the back icon is bound, so the switch has a single case.
     */
    @OnClick(R.id.back_title)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the onPageStart string in onResume so the analytics calls pair
        // up.
        MobclickAgent.onPageEnd("ChildrenForgpassActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ChildrenForgpassActivity");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event closes the screen; held-key repeats go to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
