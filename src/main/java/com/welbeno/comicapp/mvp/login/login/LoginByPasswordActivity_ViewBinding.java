/*
 * Connects LoginByPasswordActivity's @BindView fields and its onViewClicked handler to the views
 * of the inflated layout. The constructor finds each id under the source view, casts it to the
 * field's type and assigns it. For the eight clickable ids, it also keeps the view in a private
 * field and attaches a listener that forwards the click to onViewClicked. unbind undoes both steps
 * and works once; a second call throws.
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

public class LoginByPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private LoginByPasswordActivity target;

  /**
   * These eight clickable views are kept only so unbind can detach their listeners.
   */
  private View backTitleView;

  private View btnLoginView;

  private View passwordLoginView;

  private View registerView;

  private View wechatLoginView;

  private View lookPasswordView;

  private View qqLoginView;

  private View weiboLoginView;

  @UiThread
  public LoginByPasswordActivity_ViewBinding(LoginByPasswordActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginByPasswordActivity_ViewBinding(final LoginByPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its message uses the description string
    // that names the field and method. castView throws if the view is not of the requested class.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onViewClicked'");
    target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
    backTitleView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier click is still being
    // handled, which applies on top of the isFastClick check in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.editUser = Utils.findRequiredViewAsType(source, R.id.edit_user, "field 'editUser'", TextView.class);
    target.deletePhoto = Utils.findRequiredViewAsType(source, R.id.delete_photo, "field 'deletePhoto'", TextView.class);
    target.rightTitleImage = Utils.findRequiredViewAsType(source, R.id.right_title_image, "field 'rightTitleImage'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rl_thridlogin = Utils.findRequiredViewAsType(source, R.id.rl_thridlogin, "field 'rl_thridlogin'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", RelativeLayout.class);
    // Each clickable id gets its own listener instance, and every instance routes to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_passwordlogin, "field 'tvPasswordlogin' and method 'onViewClicked'");
    target.tvPasswordlogin = Utils.castView(view, R.id.tv_passwordlogin, "field 'tvPasswordlogin'", TextView.class);
    passwordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTl = Utils.findRequiredViewAsType(source, R.id.tv_tl, "field 'tvTl'", TextView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    // onViewClicked reads and flips this view's selected state to switch the password field's
    // masking.
    view = Utils.findRequiredView(source, R.id.iv_lookpassword, "field 'iv_lookpassword' and method 'onViewClicked'");
    target.iv_lookpassword = Utils.castView(view, R.id.iv_lookpassword, "field 'iv_lookpassword'", ImageView.class);
    lookPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onViewClicked'");
    target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivWeibo = Utils.findRequiredViewAsType(source, R.id.iv_weibo, "field 'ivWeibo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_weibo, "field 'llWeibo' and method 'onViewClicked'");
    target.llWeibo = Utils.castView(view, R.id.ll_weibo, "field 'llWeibo'", LinearLayout.class);
    weiboLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Every field this constructor assigns is cleared again in unbind.
    target.llThirdlogin = Utils.findRequiredViewAsType(source, R.id.ll_thirdlogin, "field 'llThirdlogin'", LinearLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginByPasswordActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views, so a call arriving mid-clear already counts as a repeat.
    this.target = null;

    // Nulling every bound field drops the activity's references to the views. After this, code
    // reading a field such as edtPhone gets null.
    target.backTitle = null;
    target.rightTitle = null;
    target.title = null;
    target.editUser = null;
    target.deletePhoto = null;
    target.rightTitleImage = null;
    target.rlTitle = null;
    target.rl_thridlogin = null;
    target.tvTitle = null;
    target.edtPhone = null;
    target.edtPassword = null;
    target.llLogin = null;
    target.btnLogin = null;
    target.tvPasswordlogin = null;
    target.tvRegister = null;
    target.tvTl = null;
    target.ivWechat = null;
    target.llWechat = null;
    target.ivQq = null;
    target.iv_lookpassword = null;
    target.llQq = null;
    target.ivWeibo = null;
    target.llWeibo = null;
    target.llThirdlogin = null;
    target.activityMain = null;

    // Removing the listeners drops each view's reference to the listener, and so to the activity
    // it forwards to.
    backTitleView.setOnClickListener(null);
    backTitleView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    passwordLoginView.setOnClickListener(null);
    passwordLoginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    lookPasswordView.setOnClickListener(null);
    lookPasswordView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    weiboLoginView.setOnClickListener(null);
    weiboLoginView = null;
  }
}
