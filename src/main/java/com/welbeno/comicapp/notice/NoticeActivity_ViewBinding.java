/*
 * Binds the six notice views into NoticeActivity's fields by id, and clears them again in unbind.
 * When no other root is given, it searches under the window's decor view.
 */
package com.welbeno.comicapp.notice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.welbeno.comicapp.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

    @UiThread
    public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view has another type.
        target.mIv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.book_iv, "field 'mIv'", ShadowImageView.class);
        target.mReadTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.read_tv, "field 'mReadTv'", AppCompatTextView.class);
        target.mTitleTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.book_title_tv, "field 'mTitleTv'", AppCompatTextView.class);
        target.mDesTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.book_des_tv, "field 'mDesTv'", AppCompatTextView.class);
        target.mContentRl = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'mContentRl'", RelativeLayout.class);
        target.mParent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'mParent'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIv = null;
        target.mReadTv = null;
        target.mTitleTv = null;
        target.mDesTv = null;
        target.mContentRl = null;
        target.mParent = null;
    }
}
