/*
 * Connects the dialog's layout to its fields and click handlers. The constructor finds each
 * required view by id, casts it to the field's type and assigns it. It then registers debouncing
 * click listeners that forward taps to onClick or onViewClicked. unbind clears all these fields
 * and listeners. It works once; a second call throws IllegalStateException.
 */
package com.welbeno.comicapp.mvpchildren.childrenDetail.Chanel;

import android.view.View;
import android.widget.Button;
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
import com.solritec.common.client.widget.DetailFloatLinearLayout;

public class ChildComicChapterDialog_ViewBinding implements Unbinder {
  private ChildComicChapterDialog target;

  /**
   * These views are kept only so unbind can remove the listeners set on them.
   */
  private View orderView;
  private View retryView;
  private View closeView;

  @UiThread
  public ChildComicChapterDialog_ViewBinding(ChildComicChapterDialog target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type makes binding fail, with the field named in the
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'mTvToast'", TextView.class);
    target.tv_chapterorder = Utils.findRequiredViewAsType(source, R.id.tv_chapterorder, "field 'tv_chapterorder'", TextView.class);
    target.mRlTopToast = Utils.findRequiredViewAsType(source, R.id.rl_top_toast, "field 'mRlTopToast'", RelativeLayout.class);
    target.vIndex = Utils.findRequiredView(source, R.id.v_index, "field 'vIndex'");
    target.ivOreder2 = Utils.findRequiredViewAsType(source, R.id.iv_oreder2, "field 'ivOreder2'", ImageView.class);
    target.rlChapter = Utils.findRequiredViewAsType(source, R.id.rl_chapter, "field 'rlChapter'", RelativeLayout.class);
    View view;
    // The order view is both a field and a click source. It is found once, cast for the field, and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.rl_chapterorder, "field 'rl_chapterorder' and method 'onClick'");
    target.rl_chapterorder = Utils.castView(view, R.id.rl_chapterorder, "field 'rl_chapterorder'", RelativeLayout.class);
    orderView = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap toggles the
    // order only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFloatbottom = Utils.findRequiredViewAsType(source, R.id.ll_floatbottom, "field 'llFloatbottom'", DetailFloatLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_neterror_ag, "field 'ivNeterrorAg' and method 'onViewClicked'");
    target.ivNeterrorAg = Utils.castView(view, R.id.iv_neterror_ag, "field 'ivNeterrorAg'", Button.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNetloading = Utils.findRequiredViewAsType(source, R.id.rl_netloading, "field 'rlNetloading'", RelativeLayout.class);
    target.rlRootNonet = Utils.findRequiredViewAsType(source, R.id.rl_root_nonet, "field 'rlRootNonet'", RelativeLayout.class);
    // The close button has no field; it only receives a listener that routes to onClick.
    view = Utils.findRequiredView(source, R.id.iv_dialog_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildComicChapterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeat call stops at the guard above.
    this.target = null;

    target.mRecyclerView = null;
    target.mTvToast = null;
    target.tv_chapterorder = null;
    target.mRlTopToast = null;
    target.vIndex = null;
    target.ivOreder2 = null;
    target.rlChapter = null;
    target.rl_chapterorder = null;
    target.llFloatbottom = null;
    target.ivNeterrorAg = null;
    target.rlNetloading = null;
    target.rlRootNonet = null;

    // Removing the listeners leaves no view holding a reference back to the dialog.
    orderView.setOnClickListener(null);
    orderView = null;
    retryView.setOnClickListener(null);
    retryView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
