/*
 * Binds ChildrenSetpassActivity's views by id and routes clicks on its back icon and confirm
 * button to the activity's onViewClicked; unbind reverses this. The binding keeps the two
 * clickable views so it can detach their listeners later.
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

public class ChildrenSetpassActivity_ViewBinding implements Unbinder {
  private ChildrenSetpassActivity target;

  private View backTitleView;

  private View acSetpassBtnView;

  @UiThread
  public ChildrenSetpassActivity_ViewBinding(ChildrenSetpassActivity target) {
    // Uses the window's decor view as the root, so every id lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildrenSetpassActivity_ViewBinding(final ChildrenSetpassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, so a layout missing
    // back_title fails here rather than on first use.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onViewClicked'");
    target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
    // Kept only so unbind can clear this listener.
    backTitleView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ac = Utils.findRequiredViewAsType(source, R.id.ac_setpass_esolid, "field 'ac'", SeparatedEditText.class);
    target.ac_setpass_tvtip1 = Utils.findRequiredViewAsType(source, R.id.ac_setpass_tvtip1, "field 'ac_setpass_tvtip1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_setpass_btn, "field 'acSetpassBtn' and method 'onViewClicked'");
    target.acSetpassBtn = Utils.castView(view, R.id.ac_setpass_btn, "field 'acSetpassBtn'", Button.class);
    acSetpassBtnView = view;
    // Both listeners call the same onViewClicked with the tapped view, so the activity has to tell
    // them apart by id.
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
    ChildrenSetpassActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTitle = null;
    target.rightTitle = null;
    target.title = null;
    target.ac = null;
    target.ac_setpass_tvtip1 = null;
    target.acSetpassBtn = null;

    // Removing the listeners drops the anonymous classes that captured the activity, along with
    // the field references cleared above.
    backTitleView.setOnClickListener(null);
    backTitleView = null;
    acSetpassBtnView.setOnClickListener(null);
    acSetpassBtnView = null;
  }
}
