/*
 * Butter Knife binding for the welcome screen: the constructor looks up three views by id in a
 * source view, stores them in the activity's fields, and sends clicks on the ad image and the skip
 * text to onViewClicked through debounced listeners. unbind undoes this once, nulling the fields
 * and detaching the listeners.
 */
package com.welbeno.comicapp.mvp.welcome;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.welbeno.comicapp.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View viewIvOpenAd;

  private View viewTvSkip;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Uses the window's decor view as the source, so the activity's content must already be set; a
    // required id that is missing makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.splashContainer = Utils.findRequiredViewAsType(source, R.id.fl_splash_container, "field 'splashContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_open_ad, "field 'ivOpenAd' and method 'onViewClicked'");
    target.ivOpenAd = Utils.castView(view, R.id.iv_open_ad, "field 'ivOpenAd'", ImageView.class);
    // Kept so unbind can detach the listener after the activity field is cleared.
    viewIvOpenAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    viewTvSkip = view;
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
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashContainer = null;
    target.ivOpenAd = null;
    target.tvSkip = null;

    // Detaching the listeners drops the anonymous classes that hold the activity.
    viewIvOpenAd.setOnClickListener(null);
    viewIvOpenAd = null;
    viewTvSkip.setOnClickListener(null);
    viewTvSkip = null;
  }
}
