/*
 * Connects SelectPhotoActivity's fields and click handlers to views found by id under a root view,
 * and later disconnects them. The constructor looks up each required view, stores it in the
 * activity's field and attaches debouncing click listeners to the back title, the right "more"
 * image and the icon button. All three listeners forward to the same onViewClicked(View), so that
 * handler must tell them apart by the view it receives. The binder keeps its own reference to each
 * clickable view so that unbind can detach the listeners. unbind may run only once.
 */
package com.welbeno.comicapp.mvp.selectPhoto;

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

public class SelectPhotoActivity_ViewBinding implements Unbinder {
  private SelectPhotoActivity target;

  private View backTitleView;

  private View rightMoreView;

  private View iconButtonView;

  @UiThread
  public SelectPhotoActivity_ViewBinding(SelectPhotoActivity target) {
    // The decor view is the root of the whole window, so every lookup below searches the full view
    // tree. The activity must already have set its content view, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPhotoActivity_ViewBinding(final SelectPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and the
    // handler so that the error message points at them.
    view = Utils.findRequiredView(source, R.id.iv_back_title, "field 'ivBackTitle' and method 'onViewClicked'");
    target.ivBackTitle = Utils.castView(view, R.id.iv_back_title, "field 'ivBackTitle'", ImageView.class);
    // This private copy is what unbind uses to remove the listener after the activity field has
    // been nulled.
    backTitleView = view;
    // The anonymous listener captures the activity, so it keeps the activity reachable until
    // unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhotoTitle = Utils.findRequiredViewAsType(source, R.id.tv_photo_title, "field 'tvPhotoTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right_more, "field 'ivRightMore' and method 'onViewClicked'");
    target.ivRightMore = Utils.castView(view, R.id.iv_right_more, "field 'ivRightMore'", ImageView.class);
    rightMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
    target.tvAppname = Utils.findRequiredViewAsType(source, R.id.tv_appname, "field 'tvAppname'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    // btn_icon is bound only to the click handler, not to an activity field, so iconButtonView is
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.btn_icon, "method 'onViewClicked'");
    iconButtonView = view;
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
    SelectPhotoActivity target = this.target;
    // A second unbind call fails here instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so that any later call trips the guard above.
    this.target = null;

    target.ivBackTitle = null;
    target.tvPhotoTitle = null;
    target.ivRightMore = null;
    target.ivPhoto = null;
    target.tvAppname = null;
    target.rvPhoto = null;

    // Removing the listeners drops their captured reference to the activity in case the views live
    // on.
    backTitleView.setOnClickListener(null);
    backTitleView = null;
    rightMoreView.setOnClickListener(null);
    rightMoreView = null;
    iconButtonView.setOnClickListener(null);
    iconButtonView = null;
  }
}
