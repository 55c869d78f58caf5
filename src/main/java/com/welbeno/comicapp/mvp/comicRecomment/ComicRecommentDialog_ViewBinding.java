/*
 * Binds the dialog's views by id when its layout is inflated and releases them again later. The
 * constructor looks up six views on the source view, and the lookup fails if any of them is
 * missing. It also routes clicks on the close button to the dialog's onClick. unbind nulls those
 * fields, detaches the click listener and can run only once.
 */
package com.welbeno.comicapp.mvp.comicRecomment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.comicapp.R;
import com.solritec.common.client.widget.MyRecycleview;

public class ComicRecommentDialog_ViewBinding implements Unbinder {
  private ComicRecommentDialog target;

  private View clickView;

  @UiThread
  public ComicRecommentDialog_ViewBinding(final ComicRecommentDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    clickView = Utils.findRequiredView(source, R.id.iv_dialog_close, "field 'ivDialogClose' and method 'onClick'");
    target.ivDialogClose = Utils.castView(clickView, R.id.iv_dialog_close, "field 'ivDialogClose'", ImageView.class);
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap calls onClick only once.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTopDialog = Utils.findRequiredViewAsType(source, R.id.rl_top_dialog, "field 'rlTopDialog'", RelativeLayout.class);
    target.rcMyrecycleview = Utils.findRequiredViewAsType(source, R.id.rc_myrecycleview, "field 'rcMyrecycleview'", MyRecycleview.class);
    target.ivDialogEnd = Utils.findRequiredViewAsType(source, R.id.iv_dialog_end, "field 'ivDialogEnd'", ImageView.class);
    target.tvAboutTitle = Utils.findRequiredViewAsType(source, R.id.tv_about_title, "field 'tvAboutTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicRecommentDialog target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivDialogClose = null;
    target.rlTopDialog = null;
    target.rcMyrecycleview = null;
    target.ivDialogEnd = null;
    target.tvAboutTitle = null;

    // clickView is kept as a field so that this listener can be removed here.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
