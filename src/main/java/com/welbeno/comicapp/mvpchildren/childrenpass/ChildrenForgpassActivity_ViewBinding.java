/*
 * Wires ChildrenForgpassActivity's three title-bar views by required id, and gives the back icon a
 * debouncing click listener that calls target.onViewClicked. unbind clears the fields and that one
 * listener, and throws if called twice.
 */
package com.welbeno.comicapp.mvpchildren.childrenpass;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.comicapp.R;

public class ChildrenForgpassActivity_ViewBinding implements Unbinder {
  private ChildrenForgpassActivity target;

  private View backTitleView;

  @UiThread
  public ChildrenForgpassActivity_ViewBinding(ChildrenForgpassActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildrenForgpassActivity_ViewBinding(final ChildrenForgpassActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click source, so its view is also kept in backTitleView.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onViewClicked'");
    target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
    backTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildrenForgpassActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTitle = null;
    target.rightTitle = null;
    target.title = null;

    // Only the back icon had a listener, so it is the only one to detach.
    backTitleView.setOnClickListener(null);
    backTitleView = null;
  }
}
