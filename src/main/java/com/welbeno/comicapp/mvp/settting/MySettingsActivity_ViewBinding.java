/*
 * Binds MySettingsActivity's views and clicks. The constructor looks up each required view in the
 * source view, assigns seven fields on the activity, and puts a debouncing listener on ten views;
 * each listener forwards to target.onViewClicked. The one-argument constructor uses the window's
 * decor view as source, so it needs the layout to be set already. unbind undoes this once: it
 * nulls the activity's fields, removes every click listener and drops the stored views. A second
 * call throws IllegalStateException.
 */
package com.welbeno.comicapp.mvp.settting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.welbeno.comicapp.R;

public class MySettingsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private MySettingsActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener. This includes rows
   * with no field on the activity.
   */
  private View viewBackTitle;

  private View viewRlPropRule;

  private View viewRlAutolock;

  private View viewRlAdfree;

  private View viewRlUpdate;

  private View viewRlAgreement;

  private View viewRlSecret;

  private View viewRlAboutus;

  private View viewRlLogoff;

  private View viewTvLogout;

  @UiThread
  public MySettingsActivity_ViewBinding(MySettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySettingsActivity_ViewBinding(final MySettingsActivity target, View source) {
    this.target = target;

    View view;
    // Fails when source has no view with this id; the description string names the field and
    // method in the error. castView then checks the type.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onViewClicked'");
    target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
    viewBackTitle = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly on any view using
    // it, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler get a typed lookup only and are not kept for unbind.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.swPersonalized = Utils.findRequiredViewAsType(source, R.id.sw_personalized, "field 'swPersonalized'", Switch.class);
    view = Utils.findRequiredView(source, R.id.rl_adfree, "field 'rlAdfree' and method 'onViewClicked'");
    target.rlAdfree = Utils.castView(view, R.id.rl_adfree, "field 'rlAdfree'", RelativeLayout.class);
    viewRlAdfree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_logoff, "field 'rlLogoff' and method 'onViewClicked'");
    target.rlLogoff = Utils.castView(view, R.id.rl_logoff, "field 'rlLogoff'", RelativeLayout.class);
    viewRlLogoff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only rows: the view is kept for unbind but never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.rl_prop_rule, "method 'onViewClicked'");
    viewRlPropRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_autolock, "method 'onViewClicked'");
    viewRlAutolock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update, "method 'onViewClicked'");
    viewRlUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agreement, "method 'onViewClicked'");
    viewRlAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_secret, "method 'onViewClicked'");
    viewRlSecret = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aboutus, "method 'onViewClicked'");
    viewRlAboutus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySettingsActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to its views.
    target.backTitle = null;
    target.title = null;
    target.swPersonalized = null;
    target.rlAdfree = null;
    target.tvVersion = null;
    target.rlLogoff = null;
    target.tvLogout = null;

    // Removing listeners stops the views from holding the anonymous listeners, which reference the
    // activity.
    viewBackTitle.setOnClickListener(null);
    viewBackTitle = null;
    viewRlPropRule.setOnClickListener(null);
    viewRlPropRule = null;
    viewRlAutolock.setOnClickListener(null);
    viewRlAutolock = null;
    viewRlAdfree.setOnClickListener(null);
    viewRlAdfree = null;
    viewRlUpdate.setOnClickListener(null);
    viewRlUpdate = null;
    viewRlAgreement.setOnClickListener(null);
    viewRlAgreement = null;
    viewRlSecret.setOnClickListener(null);
    viewRlSecret = null;
    viewRlAboutus.setOnClickListener(null);
    viewRlAboutus = null;
    viewRlLogoff.setOnClickListener(null);
    viewRlLogoff = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
  }
}
