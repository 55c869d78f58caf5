/*
 * Connects BindIconActivity's annotated fields and click handler to the views of its layout. The
 * constructor finds each required view by id, casts it to the field's type, and gives the skip
 * text and submit button debouncing listeners that call onViewClicked. unbind reverses this by
 * nulling the fields and detaching both listeners, and it may run only once.
 */
package com.welbeno.comicapp.mvp.login.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.comicapp.R;
import com.solritec.common.client.widget.cirimage.CircleImageView;

public class BindIconActivity_ViewBinding implements Unbinder {
  private BindIconActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners; btn_icon has no
   * field in the activity, so this is its only stored reference.
   */
  private View tvRightMoreView;

  private View btnIconView;

  @UiThread
  public BindIconActivity_ViewBinding(BindIconActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindIconActivity_ViewBinding(final BindIconActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.ivBackTitle = Utils.findRequiredViewAsType(source, R.id.iv_back_title, "field 'ivBackTitle'", ImageView.class);
    target.tvPhotoTitle = Utils.findRequiredViewAsType(source, R.id.tv_photo_title, "field 'tvPhotoTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_more, "field 'tvRightMore' and method 'onViewClicked'");
    target.tvRightMore = Utils.castView(view, R.id.tv_right_more, "field 'tvRightMore'", TextView.class);
    tvRightMoreView = view;
    // DebouncingOnClickListener lets only one click through per frame, on top of the activity's own
    // isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
    target.tvAppname = Utils.findRequiredViewAsType(source, R.id.tv_appname, "field 'tvAppname'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    // btn_icon has only a click method bound, not a field, so it is just looked up and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_icon, "method 'onViewClicked'");
    btnIconView = view;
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
    BindIconActivity target = this.target;
    // target is nulled right below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackTitle = null;
    target.tvPhotoTitle = null;
    target.tvRightMore = null;
    target.ivPhoto = null;
    target.tvAppname = null;
    target.rvPhoto = null;

    tvRightMoreView.setOnClickListener(null);
    tvRightMoreView = null;
    btnIconView.setOnClickListener(null);
    btnIconView = null;
  }
}
