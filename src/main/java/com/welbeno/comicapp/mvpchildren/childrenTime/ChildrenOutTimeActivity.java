/*
 * Shows a screen with a title, a segmented code entry and a confirm button, and keeps the button
 * disabled until the entry reports a completed code. The layout set in injectDependencies supplies
 * the views that the binding class assigns to the annotated fields, and initViewsAndListener then
 * sets the title and the entry listener. The back key and the back_title image both finish the
 * screen, and resume and pause bracket an analytics page record.
 */
package com.welbeno.comicapp.mvpchildren.childrenTime;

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

public class ChildrenOutTimeActivity extends BaseActivity{

    private static UpdateCustomDialog updateDialog;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.ac_outtime_esolid)
    SeparatedEditText ac;
    @BindView(R.id.ac_outtime_btn)
    Button acOutTimeBtn;
    private Context activityContext;
    private String completedCode = "";
    @Override
    public void initToolbar() {

    }

    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;

    @Override
    public void initViewsAndListener() {
        //修改状态栏颜色
        Tools.changeStatusBarTextColor(this,true);
        title.setText("青少年守护模式");
        // Each textCompleted call enables the button and gives it one background, and each
        // textChanged call disables it and gives it the other, so the button stays on only while
        // the last report was a completed code.
        ac.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
            @Override
            public void textCompleted(@Nullable CharSequence text) {
                // Keeps the text of the most recent completed entry as a String.
                completedCode = text.toString();
                acOutTimeBtn.setBackgroundResource(R.drawable.bg_cycle_19_fe4f51);
                acOutTimeBtn.setEnabled(true);
            }

            @Override
            public void textChanged(@Nullable CharSequence text) {
                acOutTimeBtn.setBackgroundResource(R.drawable.bg_cycle_19_ffbfc0);
                acOutTimeBtn.setEnabled(false);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activityContext = this;
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initDagger() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press (repeat count 0) finishes the screen; repeat events
        // from a held key fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page end here pairs with the page start in onResume, so each visible period of the
        // screen is recorded once.
        MobclickAgent.onPageEnd("ChildrenSetpassActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ChildrenSetpassActivity");
    }


    /**
     * Both bound views send their clicks here; back_title finishes the screen.
     */
    @OnClick({R.id.ac_outtime_btn, R.id.back_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
        }
    }

    @Override
    public void injectDependencies() {
        // Every view id bound by the annotated fields must exist in this layout, or the binding
        // lookup fails.
        setContentView(R.layout.activity_ch_outtime);
    }

    /**
     * The context is cast to Activity, so passing any other kind of Context throws
     * ClassCastException.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ChildrenOutTimeActivity.class);
        ((Activity) context).startActivity(starter);
    }
}
