/*
 * Binds RegisterActivity's view fields to the views in its layout and routes four clickable views
 * to onViewClicked. The constructor finds each id under the source view (the window's decor view
 * by default) and casts it to the field's type. For the back arrow, the get-code label, the
 * register button and the password toggle, it also keeps the view and attaches a debouncing click
 * listener. unbind reverses this by nulling every field on the target and then removing those four
 * listeners, and it may run only once.
 */
package com.welbeno.comicapp.mvp.login.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.comicapp.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null in unbind, which is how a second unbind is detected.
   */
  private RegisterActivity target;

  /**
   * The four stored views are kept only so unbind can remove their listeners.
   */
  private View backTitleView;

  private View getPhoneCodeView;

  private View loginButtonView;

  private View lookPasswordView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // This looks up views in the whole window, so the content view must already be set when it
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onViewClicked'");
    // castView checks the view's class, and a mismatch raises an error naming the field.
    target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
    backTitleView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // debounced, then forwards the click to the shared onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.editUser = Utils.findRequiredViewAsType(source, R.id.edit_user, "field 'editUser'", TextView.class);
    target.deletePhoto = Utils.findRequiredViewAsType(source, R.id.delete_photo, "field 'deletePhoto'", TextView.class);
    target.rightTitleImage = Utils.findRequiredViewAsType(source, R.id.right_title_image, "field 'rightTitleImage'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtphonecode = Utils.findRequiredViewAsType(source, R.id.edt_phonecode, "field 'edtphonecode'", EditText.class);
    // The get-code label is both a field and a click target, so its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_getphonecode, "field 'tvGetphonecode' and method 'onViewClicked'");
    target.tvGetphonecode = Utils.castView(view, R.id.tv_getphonecode, "field 'tvGetphonecode'", TextView.class);
    getPhoneCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", RelativeLayout.class);
    // The register button follows the same pattern: field, kept view and click listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTl = Utils.findRequiredViewAsType(source, R.id.tv_tl, "field 'tvTl'", TextView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    // The password-visibility toggle is the last of the four views whose listeners unbind removes.
    view = Utils.findRequiredView(source, R.id.iv_lookpassword, "field 'iv_lookpassword' and method 'onViewClicked'");
    target.iv_lookpassword = Utils.castView(view, R.id.iv_lookpassword, "field 'iv_lookpassword'", ImageView.class);
    lookPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    target.llQq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    target.ivWeibo = Utils.findRequiredViewAsType(source, R.id.iv_weibo, "field 'ivWeibo'", ImageView.class);
    target.llWeibo = Utils.findRequiredViewAsType(source, R.id.ll_weibo, "field 'llWeibo'", LinearLayout.class);
    target.llThirdlogin = Utils.findRequiredViewAsType(source, R.id.ll_thirdlogin, "field 'llThirdlogin'", LinearLayout.class);
    // Every field set here is cleared again in unbind.
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above trips on any later call.
    this.target = null;

    // After this the activity holds no views. For example, tvGetphonecode becomes null, which is
    // the case RegisterActivity's countdown callbacks check for.
    target.backTitle = null;
    target.rightTitle = null;
    target.title = null;
    target.editUser = null;
    target.deletePhoto = null;
    target.rightTitleImage = null;
    target.rlTitle = null;
    target.tvTitle = null;
    target.edtPhone = null;
    target.edtphonecode = null;
    target.tvGetphonecode = null;
    target.edtPassword = null;
    target.llLogin = null;
    target.btnLogin = null;
    target.tvTl = null;
    target.ivWechat = null;
    target.iv_lookpassword = null;
    target.llWechat = null;
    target.ivQq = null;
    target.llQq = null;
    target.ivWeibo = null;
    target.llWeibo = null;
    target.llThirdlogin = null;
    target.activityMain = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // listener objects.
    backTitleView.setOnClickListener(null);
    backTitleView = null;
    getPhoneCodeView.setOnClickListener(null);
    getPhoneCodeView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    lookPasswordView.setOnClickListener(null);
    lookPasswordView = null;
  }
}
