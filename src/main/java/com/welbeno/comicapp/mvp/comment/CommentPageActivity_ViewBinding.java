/*
 * Binds the activity's views by id and wires its click handlers, then clears both on unbind. The
 * constructor looks up each id under the decor view or a given root and stores the views into the
 * activity's fields. It also attaches debounced listeners to the back arrow and the comment bar.
 * unbind nulls every field and detaches those two listeners.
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

public class CommentPageActivity_ViewBinding implements Unbinder {
  private CommentPageActivity target;

  /**
   * These hold the views carrying the two listeners, so unbind can still detach them after the
   * activity's own fields are cleared.
   */
  private View backTitleView;

  private View commentView;

  @UiThread
  public CommentPageActivity_ViewBinding(CommentPageActivity target) {
    // Binds from the window's decor view, so the content view must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentPageActivity_ViewBinding(final CommentPageActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and both handler methods; findRequiredView puts it in the
    // error it throws when the id is missing.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle', method 'onViewClicked', and method 'onViewClicked'");
    target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
    backTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A back click runs the no-argument handler first and then the View overload with the
        // clicked view; DebouncingOnClickListener filters out rapid repeat clicks.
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
    target.edtShowcomment = Utils.findRequiredViewAsType(source, R.id.edt_showcomment, "field 'edtShowcomment'", TextView.class);
    target.ivPubTop = Utils.findRequiredViewAsType(source, R.id.iv_pub_top, "field 'ivPubTop'", ImageView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRootNocontent = Utils.findRequiredViewAsType(source, R.id.rl_root_nocontent, "field 'rlRootNocontent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_comment_b, "method 'onViewClicked'");
    commentView = view;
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
    CommentPageActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call. Afterwards the activity's
    // view fields are null, which is why its callbacks check mPtrFrameLayout before use.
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
    target.edtShowcomment = null;
    target.ivPubTop = null;
    target.ivLoading = null;
    target.tvLoading = null;
    target.ivError = null;
    target.rlLoading = null;
    target.rlRootNocontent = null;

    backTitleView.setOnClickListener(null);
    backTitleView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
