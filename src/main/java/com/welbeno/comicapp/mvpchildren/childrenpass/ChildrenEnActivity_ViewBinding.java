/*
 * Wires ChildrenEnActivity's views. It looks up each required id under a root view, casts the view
 * and assigns it to the activity's annotated field, and attaches debouncing click listeners that
 * all call target.onViewClicked. The View references kept here let unbind remove those listeners
 * later. unbind works once: it clears the activity's view fields and detaches every listener.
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
import com.solritec.common.client.widget.MyCheckbox;

public class ChildrenEnActivity_ViewBinding implements Unbinder {
  private ChildrenEnActivity target;

  private View backTitleView;

  private View cbEnchSelectView;

  private View scretView;

  private View btnView;

  @UiThread
  public ChildrenEnActivity_ViewBinding(ChildrenEnActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildrenEnActivity_ViewBinding(final ChildrenEnActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onViewClicked'");
    target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
    backTitleView = view;
    // The debouncing listener ignores rapid repeated taps, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_ench_select, "field 'cbEnchSelect' and method 'onViewClicked'");
    target.cbEnchSelect = Utils.castView(view, R.id.cb_ench_select, "field 'cbEnchSelect'", MyCheckbox.class);
    cbEnchSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_ench_scret and ac_ench_btn have no field in the activity, so only their views are kept
    // here for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_ench_scret, "method 'onViewClicked'");
    scretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_ench_btn, "method 'onViewClicked'");
    btnView = view;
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
    ChildrenEnActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTitle = null;
    target.rightTitle = null;
    target.title = null;
    target.cbEnchSelect = null;

    // Listeners are removed before the references are dropped so the views stop calling into the
    // activity.
    backTitleView.setOnClickListener(null);
    backTitleView = null;
    cbEnchSelectView.setOnClickListener(null);
    cbEnchSelectView = null;
    scretView.setOnClickListener(null);
    scretView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
