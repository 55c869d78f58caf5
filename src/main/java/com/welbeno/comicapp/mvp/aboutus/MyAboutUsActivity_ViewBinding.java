/*
 * Looks up the about screen's back image, title and version text inside a root view and stores
 * them in the activity's fields. Debounced taps on the back image go to onViewClicked. unbind
 * reverses all of this and may run only once.
 */
package com.welbeno.comicapp.mvp.aboutus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.welbeno.comicapp.R;

public class MyAboutUsActivity_ViewBinding implements Unbinder {
  private MyAboutUsActivity target;

  private View backTitleView;

  @UiThread
  public MyAboutUsActivity_ViewBinding(MyAboutUsActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAboutUsActivity_ViewBinding(final MyAboutUsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onViewClicked'");
    target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
    // Kept only so unbind can detach the click listener.
    backTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAboutUsActivity target = this.target;
    // A second unbind throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTitle = null;
    target.title = null;
    target.tvVersion = null;

    backTitleView.setOnClickListener(null);
    backTitleView = null;
  }
}
