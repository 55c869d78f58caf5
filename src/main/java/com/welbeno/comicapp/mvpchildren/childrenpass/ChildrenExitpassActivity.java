/*
 * Exit screen of youth mode. The user types the passcode into a SeparatedEditText, and the exit
 * button is enabled only once the code is complete. Pressing it sends the stored passcode to the
 * presenter's checkChildPass, and the answer comes back through onCheckChildPassResult from
 * ChildrenPassContract.ViewContract. On success the mode flag is cleared, children mode is closed
 * and a fresh task starts on FullScreenAdsActivity; on failure the response message is shown as a
 * toast. A forgot link opens ChildrenForgpassActivity.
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
import com.welbeno.comicapp.mvp.FullScreenAds.FullScreenAdsActivity;
import com.umeng.analytics.MobclickAgent;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.data.sharedpreference.ChildrenModeUtils;
import com.solritec.common.client.utils.ToastUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.verpasscode.SeparatedEditText;

public class ChildrenExitpassActivity extends BaseActivity<ChildrenPassPresenter> implements ChildrenPassContract.ViewContract {

    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.ac_exitpass_esolid)
    SeparatedEditText ac;
    @BindView(R.id.ac_exitpass_btn)
    Button acExitpassBtn;
    @BindView(R.id.ac_exitpass_forg)
    TextView acExitpassForg;
    @BindView(R.id.ac_exitpass_tvtip1)
    TextView ac_exitpass_tvtip1;


    private Context activityContext;

    public static void launchChildrenExit(Context context) {
        Intent i = new Intent(context, ChildrenExitpassActivity.class);
        ((Activity) context).startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;

    }

    @Override
    public void injectDependencies() {
        setContentView(R.layout.activity_ch_exitpass);
    }

    @Override
    public void initDagger() {
        activityComponent.inject(this);
    }

    @Override
    public void initViewsAndListener() {
        Tools.changeStatusBarTextColor(this, true);
        if (title != null)
            title.setText("青少年模式");
        // Any edit greys out and disables the button, and only textCompleted enables it again.
        // Deleting a digit after completion therefore forces the user to finish the code again
        // before submitting.
        ac.setTextChangedListener(new SeparatedEditText.TextChangedListener() {

            @Override
            public void textChanged(@Nullable CharSequence text) {
                if (acExitpassBtn != null) {
                    acExitpassBtn.setBackgroundResource(R.drawable.bg_cycle_19_ffbfc0);
                    acExitpassBtn.setEnabled(false);
                }
            }

            @Override
            public void textCompleted(@Nullable CharSequence text) {
                // Stores the finished code for the button click; submitPasscode reads this field,
                // not the edit text.
                passcode = text.toString();
                if (acExitpassBtn != null) {
                    acExitpassBtn.setBackgroundResource(R.drawable.bg_cycle_19_fe4f51);
                    acExitpassBtn.setEnabled(true);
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
     * Holds the last code completed in the passcode field and starts empty; a later partial edit
     * does not clear it.
     */
    private String passcode = "";

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onSubmitChildPassResult(ResponseDateT data) {
    }

    private void submitPasscode(String passcode) {
        try {
            presenter.checkChildPass(passcode);

        } catch (Exception e) {
        }
    }

    /**
     * Tools.isNetSuccess decides success from the response. The two ChildrenModeUtils calls run
     * before navigation, so children mode is already off when the next screen starts.
     */
    @Override
    public void onCheckChildPassResult(ResponseDateT data) {
        if (Tools.isNetSuccess(data)) {
            ChildrenModeUtils.getInstance().setIsOpenChild(false);
            ChildrenModeUtils.getInstance().closeChildrenMode();

            Intent intent = new Intent(ChildrenExitpassActivity.this, FullScreenAdsActivity.class);
            // NEW_TASK together with CLEAR_TASK removes every activity in the task, including the
            // youth mode screens, before the ads screen starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

            finish();
        } else {
            // On failure the screen stays open with the entered code, so the user can edit it and
            // try again.
            ToastUtil.showToast(ChildrenExitpassActivity.this, data.getMsg());
        }
    }

    @OnClick({R.id.back_title, R.id.ac_exitpass_btn, R.id.ac_exitpass_forg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.ac_exitpass_btn:
                submitPasscode(passcode);
                break;
            case R.id.ac_exitpass_forg:
                // This screen stays on the back stack under the forgot screen, so going back from
                // there returns here.
                Intent i = new Intent(ChildrenExitpassActivity.this, ChildrenForgpassActivity.class);
                ChildrenExitpassActivity.this.startActivity(i);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the onPageStart string in onResume so the analytics calls pair
        // up.
        MobclickAgent.onPageEnd("ChildrenExitpassActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ChildrenExitpassActivity");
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
