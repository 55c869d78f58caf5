/*
 * Connects BindPhoneActivity's fields and its single onViewClicked handler to the views of its
 * layout. The constructor finds each required view by id and assigns the typed field. For the back
 * icon, get-code text, bind button and skip text, it also keeps the view and attaches a debouncing
 * listener that calls onViewClicked. unbind clears all ten fields and the four listeners, and it
 * throws if called a second time.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * The four clickable views are stored apart from the fields so unbind can remove their listeners
   * after the target reference is dropped.
   */
  private View ivBackView;

  private View tvGetphonecodeView;

  private View btnGetcodeView;

  private View tvJumpView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set
    // beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the type separately, so a mismatched layout reports which field expected an
    // ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All four listeners call the same handler, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhonecodehassend = Utils.findRequiredViewAsType(source, R.id.tv_phonecodehassend, "field 'tvPhonecodehassend'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getphonecode, "field 'tvGetphonecode' and method 'onViewClicked'");
    target.tvGetphonecode = Utils.castView(view, R.id.tv_getphonecode, "field 'tvGetphonecode'", TextView.class);
    tvGetphonecodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onViewClicked'");
    target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", Button.class);
    btnGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activityBindphone = Utils.findRequiredViewAsType(source, R.id.activity_bindphone, "field 'activityBindphone'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onViewClicked'");
    target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
    tvJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // target is nulled first, so any later unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity keeps no view references after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvPhonecodehassend = null;
    target.edtPhone = null;
    target.tvGetphonecode = null;
    target.edtCode = null;
    target.llLogin = null;
    target.btnGetcode = null;
    target.activityBindphone = null;
    target.tvJump = null;

    // The listeners capture target, so removing them drops that reference from the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGetphonecodeView.setOnClickListener(null);
    tvGetphonecodeView = null;
    btnGetcodeView.setOnClickListener(null);
    btnGetcodeView = null;
    tvJumpView.setOnClickListener(null);
    tvJumpView = null;
  }
}
