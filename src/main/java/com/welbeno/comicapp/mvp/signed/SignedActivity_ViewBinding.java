/*
 * Connects SignedActivity's view fields to the views of its layout and sends taps on the back icon
 * and on the retry button to SignedActivity.onClick. The single-argument constructor searches from
 * the window's decor view, so it must run after setContentView. unbind reverses all of this: it
 * nulls every field, detaches both listeners, and throws if called a second time.
 */
package com.welbeno.comicapp.mvp.signed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.comicapp.R;
import com.solritec.common.client.widget.MyRecycleview;

/**
 * Binds every annotated view on construction and clears them all in unbind. Both click targets go
 * through DebouncingOnClickListener, which drops rapid repeated taps.
 */
public class SignedActivity_ViewBinding implements Unbinder {
  private SignedActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View backTitleView;

  private View netErrorRetryView;

  @UiThread
  public SignedActivity_ViewBinding(SignedActivity target) {
    // Uses the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignedActivity_ViewBinding(final SignedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the id is absent, naming the field and method in its
    // message; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onClick'");
    target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
    backTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.toolbarCommon = Utils.findRequiredViewAsType(source, R.id.toolbar_common, "field 'toolbarCommon'", RelativeLayout.class);
    target.tvSignTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_title, "field 'tvSignTitle'", TextView.class);
    target.tvSignTip = Utils.findRequiredViewAsType(source, R.id.tv_sign_tip, "field 'tvSignTip'", TextView.class);
    target.rvSign = Utils.findRequiredViewAsType(source, R.id.rv_sign, "field 'rvSign'", MyRecycleview.class);
    target.tvSignRuleTips = Utils.findRequiredViewAsType(source, R.id.tv_sign_rule_tips, "field 'tvSignRuleTips'", TextView.class);
    target.tvSignRules = Utils.findRequiredViewAsType(source, R.id.tv_sign_rules, "field 'tvSignRules'", TextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.mLoadingText = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mLoadingText'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_neterror_ag, "field 'ivNeterrorAg' and method 'onClick'");
    target.ivNeterrorAg = Utils.castView(view, R.id.iv_neterror_ag, "field 'ivNeterrorAg'", Button.class);
    netErrorRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlRootNonet = Utils.findRequiredViewAsType(source, R.id.rl_root_nonet, "field 'rlRootNonet'", RelativeLayout.class);
    target.rlSignLoading = Utils.findRequiredViewAsType(source, R.id.rl_sign_loading, "field 'rlSignLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignedActivity target = this.target;
    // target doubles as the bound flag: it is cleared first, so a second unbind throws instead of
    // running on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTitle = null;
    target.rightTitle = null;
    target.rlTitle = null;
    target.toolbarCommon = null;
    target.tvSignTitle = null;
    target.tvSignTip = null;
    target.rvSign = null;
    target.tvSignRuleTips = null;
    target.tvSignRules = null;
    target.rlLoading = null;
    target.mLoadingText = null;
    target.mLoading = null;
    target.ivNeterrorAg = null;
    target.rlRootNonet = null;
    target.rlSignLoading = null;

    // Detaching the listeners drops the references from the views back to the activity.
    backTitleView.setOnClickListener(null);
    backTitleView = null;
    netErrorRetryView.setOnClickListener(null);
    netErrorRetryView = null;
  }
}
