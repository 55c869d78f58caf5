/*
 * Confirmation screen for the youth-mode password: the user types the password again, and it is
 * compared with the string extra "children" from the launching intent. A match goes to the server
 * through the presenter, which calls onSubmitChildPassResult with the reply; success leads to
 * ChildHomeActivity. The confirm button stays disabled until the entry reports it is complete.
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
import com.welbeno.comicapp.mvpchildren.childrenhome.ChildHomeActivity;
import com.umeng.analytics.MobclickAgent;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.data.sharedpreference.ChildrenModeUtils;
import com.solritec.common.client.utils.ToastUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.verpasscode.SeparatedEditText;
import com.solritec.common.client.widget.dialog.UpdateCustomDialog;

public class ChildrenSubpassActivity extends BaseActivity<ChildrenPassPresenter> implements
    ChildrenPassContract.ViewContract {

  @BindView(R.id.ac_subpass_tvtip1)
  TextView ac_subpass_tvtip1;
  @BindView(R.id.back_title)
  ImageView backTitle;
  @BindView(R.id.right_title)
  TextView rightTitle;
  @BindView(R.id.title)
  TextView title;

  private Context activityContext;
  @BindView(R.id.ac_subpass_btn)
  Button acsubpassBtn;
  @BindView(R.id.ac_subpass_esolid)
  SeparatedEditText ac;
  private static UpdateCustomDialog updateDialog;
  /**
   * Both start empty, so the equals call in onViewClicked never runs on a null inputPass;
   * originPass becomes null when the extra is absent, and then every comparison fails.
   */
  private String originPass = "", inputPass = "";


  @Override
  public void initToolbar() {

  }

  /**
   * The cast needs an Activity context; any other Context throws ClassCastException.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, ChildrenSubpassActivity.class);
    ((Activity) context).startActivity(intent);
  }

  /**
   * Starts the server submit; any exception thrown while starting it is dropped, and the reply
   * arrives later through onSubmitChildPassResult.
   */
  private void saveChildPassLocally(String pass) {
    try {
      presenter.submitChildPass(pass);
    } catch (Exception e) {
    }
  }

  @Override
  public void initDagger() {
    activityComponent.inject(this);
  }

  @Override
  public void injectDependencies() {
    setContentView(R.layout.activity_ch_subpass);
  }

  @Override
  public void initViewsAndListener() {
    Tools.changeStatusBarTextColor(this, true);
    originPass = getIntent().getStringExtra("children");
    if (title != null) {
      title.setText("青少年模式");
    }
    // Any edit disables the button and switches its background; textCompleted re-enables it and
    // stores the text, so the button is usable only after the entry reports completion and
    // inputPass holds the last completed text.
    ac.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
      @Override
      public void textChanged(@Nullable CharSequence text) {
        if (acsubpassBtn != null) {
          acsubpassBtn.setBackgroundResource(R.drawable.bg_cycle_19_ffbfc0);
          acsubpassBtn.setEnabled(false);
        }

      }

      @Override
      public void textCompleted(@Nullable CharSequence text) {
        inputPass = text.toString();
        if (acsubpassBtn != null) {
          acsubpassBtn.setBackgroundResource(R.drawable.bg_cycle_19_fe4f51);
          acsubpassBtn.setEnabled(true);
        }
      }
    });

  }

  @Override
  public void initData() {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.activityContext = this;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the first back-key event closes the screen; repeats from a held key go to the default
    // handling.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      finish();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Paired with onPageStart in onResume so the analytics page time covers only the visible
    // period.
    MobclickAgent.onPageEnd("ChildrenSubpassActivity");
  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("ChildrenSubpassActivity");
  }

  @Override
  public void showError(String msg) {

  }

  @Override
  public void onCheckChildPassResult(ResponseDateT responseDateT) {

  }

  @OnClick({R.id.back_title, R.id.ac_subpass_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_title:
        finish();
        break;

      case R.id.ac_subpass_btn:
        // Example: originPass "1234" with inputPass "1234" submits, while "1243" shows the
        // mismatch toast and nothing is sent.
        if (!inputPass.equals(originPass)) {
          ToastUtil.showToast(this, "密码不一致，请从新输入");
        } else {
          saveChildPassLocally(inputPass);
        }


        break;
    }
  }

  @Override
  public void onSubmitChildPassResult(ResponseDateT responseDateT) {
    if (Tools.isNetSuccess(responseDateT)) {
      // 服务端收下密码后才开启青少年模式
      ChildrenModeUtils.getInstance().setIsOpenChild(true);
      Intent intent = new Intent(this, ChildHomeActivity.class);
      // CLEAR_TASK with NEW_TASK empties the current task before ChildHomeActivity starts, so back
      // cannot return to these password screens.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
      finish();
    } else {
      // On failure child mode stays off and the server's message is shown, leaving the user on
      // this screen to retry.
      ToastUtil.showToast(this, responseDateT.getMsg());
    }
  }


}
