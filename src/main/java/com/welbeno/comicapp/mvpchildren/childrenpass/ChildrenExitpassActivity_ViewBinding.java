/*
 * Wires ChildrenExitpassActivity's views. It finds each required id under a root view, assigns the
 * cast views to the activity's fields, and attaches debouncing click listeners to the back icon,
 * the exit button and the forgot link, each of which calls target.onViewClicked. Those three views
 * are kept here so unbind can detach their listeners after clearing every view field of the
 * activity.
 */
package com.welbeno.comicapp.mvpchildren.childrenpass;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.comicapp.R;
import com.solritec.common.client.verpasscode.SeparatedEditText;

public class ChildrenExitpassActivity_ViewBinding implements Unbinder {
  private ChildrenExitpassActivity target;

  private View backTitleView;

  private View btnView;

  private View forgView;

  @UiThread
  public ChildrenExitpassActivity_ViewBinding(ChildrenExitpassActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildrenExitpassActivity_ViewBinding(final ChildrenExitpassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id.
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
    // The passcode field and the tip text are fields only, with no click listener, so unbind just
    // clears them.
    target.ac = Utils.findRequiredViewAsType(source, R.id.ac_exitpass_esolid, "field 'ac'", SeparatedEditText.class);
    target.ac_exitpass_tvtip1 = Utils.findRequiredViewAsType(source, R.id.ac_exitpass_tvtip1, "field 'ac_exitpass_tvtip1'", TextView.class);
    // The exit button is both a field and a click source, so its view is kept in btnView for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.ac_exitpass_btn, "field 'acExitpassBtn' and method 'onViewClicked'");
    target.acExitpassBtn = Utils.castView(view, R.id.ac_exitpass_btn, "field 'acExitpassBtn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_exitpass_forg, "field 'acExitpassForg' and method 'onViewClicked'");
    target.acExitpassForg = Utils.castView(view, R.id.ac_exitpass_forg, "field 'acExitpassForg'", TextView.class);
    forgView = view;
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
    ChildrenExitpassActivity target = this.target;
    // A second unbind throws because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTitle = null;
    target.rightTitle = null;
    target.title = null;
    target.ac = null;
    target.ac_exitpass_tvtip1 = null;
    target.acExitpassBtn = null;
    target.acExitpassForg = null;

    // Detaching the listeners stops the views from calling into the activity once its fields are
    // cleared.
    backTitleView.setOnClickListener(null);
    backTitleView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    forgView.setOnClickListener(null);
    forgView = null;
  }
}
