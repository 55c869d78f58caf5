/*
 * Looks up ChildrenSubpassActivity's bound views in its window and points clicks on the back icon
 * and the ac_subpass_btn confirm button at onViewClicked, whose switch on the view id decides
 * between finishing and checking the password. unbind clears the fields and listeners once.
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

public class ChildrenSubpassActivity_ViewBinding implements Unbinder {
  private ChildrenSubpassActivity target;

  private View backTitleView;

  private View acsubpassBtnView;

  @UiThread
  public ChildrenSubpassActivity_ViewBinding(ChildrenSubpassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any root that contains all five ids; the one-argument constructor passes the
   * decor view.
   */
  @UiThread
  public ChildrenSubpassActivity_ViewBinding(final ChildrenSubpassActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onViewClicked'");
    target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
    backTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The required lookup throws if the layout lacks ac_subpass_esolid, and initViewsAndListener
    // uses ac without a null check.
    target.ac = Utils.findRequiredViewAsType(source, R.id.ac_subpass_esolid, "field 'ac'", SeparatedEditText.class);
    target.ac_subpass_tvtip1 = Utils.findRequiredViewAsType(source, R.id.ac_subpass_tvtip1, "field 'ac_subpass_tvtip1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_subpass_btn, "field 'acsubpassBtn' and method 'onViewClicked'");
    target.acsubpassBtn = Utils.castView(view, R.id.ac_subpass_btn, "field 'acsubpassBtn'", Button.class);
    // Saved so unbind can remove the click listener.
    acsubpassBtnView = view;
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
    ChildrenSubpassActivity target = this.target;
    // Throws on a second unbind because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTitle = null;
    target.rightTitle = null;
    target.title = null;
    target.ac = null;
    target.ac_subpass_tvtip1 = null;
    target.acsubpassBtn = null;

    // Detaching the listeners drops the anonymous classes that captured target.
    backTitleView.setOnClickListener(null);
    backTitleView = null;
    acsubpassBtnView.setOnClickListener(null);
    acsubpassBtnView = null;
  }
}
