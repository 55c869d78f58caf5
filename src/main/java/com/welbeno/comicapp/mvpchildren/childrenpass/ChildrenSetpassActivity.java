/*
 * First step of turning on youth mode. The user enters a new passcode in a SeparatedEditText, and
 * the confirm button is enabled only after the code is complete. Confirm passes the code to
 * ChildrenSubpassActivity in the "children" extra and closes this screen. Back or the back icon
 * closes it without passing anything on, and resume and pause report the page to the analytics
 * agent.
 */
package com.welbeno.comicapp.mvpchildren.childrenpass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.comicapp.R;
import com.welbeno.comicapp.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.verpasscode.SeparatedEditText;
import com.solritec.common.client.widget.dialog.UpdateCustomDialog;

public class ChildrenSetpassActivity extends BaseActivity {

    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.ac_setpass_esolid)
    SeparatedEditText ac;
    @BindView(R.id.ac_setpass_btn)
    Button acSetpassBtn;
    @BindView(R.id.ac_setpass_tvtip1)
    TextView ac_setpass_tvtip1;


    private Context activityContext;

    private static UpdateCustomDialog updateDialog;

    /**
     * Casts the context to Activity, so callers must pass an Activity or the cast throws
     * ClassCastException.
     */
    public static void launchChildrenSetpass(Context context) {
        Intent i = new Intent(context, ChildrenSetpassActivity.class);
        ((Activity) context).startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;

    }

    @Override
    public void injectDependencies() {
        setContentView(R.layout.activity_ch_setpass);
    }

    @Override
    public void initDagger() {

    }


    @Override
    public void initViewsAndListener() {
        Tools.changeStatusBarTextColor(this, true);
        if (title != null)
            title.setText("青少年模式");
        // Any edit greys out and disables the confirm button, and only a completed code enables it
        // again. Deleting a digit therefore blocks confirming until the code is complete once
        // more.
        ac.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
            @Override
            public void textChanged(@Nullable CharSequence text) {
                if (acSetpassBtn != null) {
                    acSetpassBtn.setBackgroundResource(R.drawable.bg_cycle_19_ffbfc0);
                    acSetpassBtn.setEnabled(false);
                }
            }

            @Override
            public void textCompleted(@Nullable CharSequence text) {
                // Saves the finished code for the confirm click, which reads this field rather
                // than the edit text.
                passcode = text.toString();
                if (acSetpassBtn != null) {
                    acSetpassBtn.setBackgroundResource(R.drawable.bg_cycle_19_fe4f51);
                    acSetpassBtn.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initToolbar() {
    }

    /**
     * Holds the last completed code and starts empty; a later partial edit does not clear it.
     */
    private String passcode = "";

    @Override
    public void showError(String msg) {

    }


    @OnClick({R.id.back_title, R.id.ac_setpass_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.ac_setpass_btn:
                Intent i = new Intent(this, ChildrenSubpassActivity.class);
                // The extra key "children" must match the key the receiving activity reads.
                i.putExtra("children", passcode);
                startActivity(i);
                // Finishing after the start removes this screen from the back stack, so going back
                // from the next step skips it and returns to ChildrenEnActivity when that screen
                // opened this one.
                finish();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the onPageStart string in onResume so the analytics calls pair
        // up.
        MobclickAgent.onPageEnd("ChildrenSetpassActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ChildrenSetpassActivity");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event closes the screen; repeats from a held key fall through to
        // the default handling.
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
