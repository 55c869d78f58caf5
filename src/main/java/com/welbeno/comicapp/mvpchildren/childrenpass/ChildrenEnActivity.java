/*
 * Entry screen of the youth mode flow. The user must tick the agreement checkbox and be logged in
 * before the confirm button opens ChildrenSetpassActivity to choose a passcode. A logged-out user
 * is sent to the password login screen instead, and the link text opens a web page at
 * Constant.CHSCRETURL. The back icon or the first back-key press closes the screen.
 * ChildrenEnActivity_ViewBinding fills the view fields and routes every click into onViewClicked,
 * and resume and pause report the page to the analytics agent.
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
import com.welbeno.comicapp.mvp.login.login.LoginByPasswordActivity;
import com.welbeno.comicapp.mvp.webdetail.SecWebViewActivity;
import com.umeng.analytics.MobclickAgent;
import com.solritec.common.client.data.Constant;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.ToastUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.MyCheckbox;

public class ChildrenEnActivity extends BaseActivity {

    @BindView(R.id.cb_ench_select)
    MyCheckbox cbEnchSelect;
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_title)
    TextView rightTitle;


    /**
     * Casts the context to Activity, so callers must pass an Activity; any other kind of context
     * throws ClassCastException here.
     */
    public static void launchChildrenEn(Context context) {
        Intent i = new Intent(context, ChildrenEnActivity.class);
        ((Activity) context).startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void injectDependencies() {
        // The layout must contain every id that ChildrenEnActivity_ViewBinding requires
        // (back_title, title, right_title, cb_ench_select, tv_ench_scret, ac_ench_btn), or binding
        // fails.
        setContentView(R.layout.activity_ch_echild);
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
    public void initToolbar() {
    }


    @Override
    public void showError(String msg) {

    }

    /**
     * One handler serves four ids; each binding listener forwards the clicked view here, and the
     * switch picks the action by its id.
     */
    @OnClick({R.id.cb_ench_select, R.id.ac_ench_btn, R.id.back_title, R.id.tv_ench_scret})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_ench_select:
                // Each click flips the checkbox by hand: checked becomes unchecked and unchecked
                // becomes checked.
                if (cbEnchSelect != null) {
                    boolean checked = cbEnchSelect.isChecked();
                    if (checked) {
                        cbEnchSelect.setChecked(false);
                    } else {
                        cbEnchSelect.setChecked(true);
                    }
                }
                break;
            case R.id.ac_ench_btn:
                // Login is checked before the agreement, so a logged-out user goes to login even
                // with the box ticked. A logged-in user without the tick only gets a toast asking
                // to accept the agreement.
                if (LocalDataManager.getInstance().isLogin()) {
                    if (cbEnchSelect != null && cbEnchSelect.isChecked()) {
                        // This screen does not finish, so it stays on the back stack and backing
                        // out of the next steps returns here.
                        Intent i = new Intent(ChildrenEnActivity.this, ChildrenSetpassActivity.class);
                        ChildrenEnActivity.this.startActivity(i);
                    } else {
                        ToastUtil.showToast(this, "请查看并同意协议");
                    }
                } else {
                    LoginByPasswordActivity.start(this);
                }
                break;
            case R.id.back_title:
                finish();
                break;
            case R.id.tv_ench_scret:
                SecWebViewActivity.startWithUrl(this, Constant.CHSCRETURL);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the onPageStart string in onResume so the analytics start and
        // end calls pair up.
        MobclickAgent.onPageEnd("ChildrenEnActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ChildrenEnActivity");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event closes the screen; repeat events from a held key fall
        // through to the default handling.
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
