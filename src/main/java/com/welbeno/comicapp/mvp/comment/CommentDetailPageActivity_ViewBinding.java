/*
 * Wires CommentDetailPageActivity to its layout: each bound field is looked up in a root view, and
 * taps on back_title and edt_showcomment are routed to the activity's onViewClicked handlers. The
 * one-argument constructor uses the window's decor view as that root. unbind undoes the wiring by
 * nulling the fields and removing both click listeners, and can run only once.
 */
package com.welbeno.comicapp.mvp.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.comicapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentDetailPageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that to refuse a second call.
   */
  private CommentDetailPageActivity target;

  /**
   * Holds the back_title view so unbind can remove its listener.
   */
  private View view2131296411;

  /**
   * Holds the edt_showcomment view for the same reason.
   */
  private View view2131296579;

  @UiThread
  public CommentDetailPageActivity_ViewBinding(CommentDetailPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailPageActivity_ViewBinding(final CommentDetailPageActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is required: ButterKnife's lookup throws when it is missing, and castView throws
    // when it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle', method 'onViewClicked', and method 'onViewClicked'");
    target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
    view2131296411 = view;
    // ButterKnife's debouncing listener drops further taps that arrive before the current one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A back tap calls both handlers: first the no-argument one, then the switch in
        // onViewClicked(View), and each of them calls finish.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.editUser = Utils.findRequiredViewAsType(source, R.id.edit_user, "field 'editUser'", TextView.class);
    target.deletePhoto = Utils.findRequiredViewAsType(source, R.id.delete_photo, "field 'deletePhoto'", TextView.class);
    target.rightTitleImage = Utils.findRequiredViewAsType(source, R.id.right_title_image, "field 'rightTitleImage'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.toolbarCommon = Utils.findRequiredViewAsType(source, R.id.toolbar_common, "field 'toolbarCommon'", RelativeLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", SmartRefreshLayout.class);
    target.ivPubTop = Utils.findRequiredViewAsType(source, R.id.iv_pub_top, "field 'ivPubTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.edt_showcomment, "field 'edtShowcomment' and method 'onViewClicked'");
    target.edtShowcomment = Utils.castView(view, R.id.edt_showcomment, "field 'edtShowcomment'", TextView.class);
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the View overload is called here, and its switch opens the reply dialog or the
        // login screen.
        target.onViewClicked(p0);
      }
    });
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRootNocontent = Utils.findRequiredViewAsType(source, R.id.rl_root_nocontent, "field 'rlRootNocontent'", RelativeLayout.class);
  }

  /**
   * A second call throws IllegalStateException, because target is already null after the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommentDetailPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTitle = null;
    target.rightTitle = null;
    target.title = null;
    target.editUser = null;
    target.deletePhoto = null;
    target.rightTitleImage = null;
    target.rlTitle = null;
    target.toolbarCommon = null;
    target.swipeTarget = null;
    target.mPtrFrameLayout = null;
    target.ivPubTop = null;
    target.edtShowcomment = null;
    target.ivLoading = null;
    target.tvLoading = null;
    target.ivError = null;
    target.rlLoading = null;
    target.rlRootNocontent = null;

    // Removing the listeners drops the view's references to the handlers, which capture the
    // activity.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
  }
}
