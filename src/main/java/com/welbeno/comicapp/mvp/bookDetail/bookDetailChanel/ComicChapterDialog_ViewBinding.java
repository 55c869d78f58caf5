/*
 * Binds the chapter dialog's layout to its fields and click handlers, and undoes the binding on
 * unbind. The constructor finds each view by resource id inside the given source view and assigns
 * it to the dialog's field. It also wires three clickable views to the dialog's onClick or
 * onViewClicked, and keeps those three in this class so unbind can detach their listeners. unbind
 * may run only once.
 */
package com.welbeno.comicapp.mvp.bookDetail.bookDetailChanel;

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

public class ComicChapterDialog_ViewBinding implements Unbinder {
  private ComicChapterDialog target;

  /**
   * Clickable views are kept here only so that unbind can remove the listeners set on them.
   */
  private View viewRlChapterorder;

  private View viewIvNeterrorAg;

  private View viewIvDialogClose;

  @UiThread
  public ComicChapterDialog_ViewBinding(ComicChapterDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'mTvToast'", TextView.class);
    target.tv_chapterorder = Utils.findRequiredViewAsType(source, R.id.tv_chapterorder, "field 'tv_chapterorder'", TextView.class);
    target.mRlTopToast = Utils.findRequiredViewAsType(source, R.id.rl_top_toast, "field 'mRlTopToast'", RelativeLayout.class);
    target.vIndex = Utils.findRequiredView(source, R.id.v_index, "field 'vIndex'");
    target.ivOreder2 = Utils.findRequiredViewAsType(source, R.id.iv_oreder2, "field 'ivOreder2'", ImageView.class);
    target.rlChapter = Utils.findRequiredViewAsType(source, R.id.rl_chapter, "field 'rlChapter'", RelativeLayout.class);
    // The view is looked up once as a plain View, then cast for the field, while the uncast
    // reference is kept for removing the listener later.
    view = Utils.findRequiredView(source, R.id.rl_chapterorder, "field 'rl_chapterorder' and method 'onClick'");
    target.rl_chapterorder = Utils.castView(view, R.id.rl_chapterorder, "field 'rl_chapterorder'", RelativeLayout.class);
    viewRlChapterorder = view;
    // DebouncingOnClickListener drops clicks that come too close together, so rapid taps reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This call uses the constructor's target parameter, not the field, so clearing the field
        // in unbind does not stop it; only removing the listener does.
        target.onClick(v);
      }
    });
    target.llFloatbottom = Utils.findRequiredViewAsType(source, R.id.ll_floatbottom, "field 'llFloatbottom'", DetailFloatLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_neterror_ag, "field 'ivNeterrorAg' and method 'onViewClicked'");
    target.ivNeterrorAg = Utils.castView(view, R.id.iv_neterror_ag, "field 'ivNeterrorAg'", Button.class);
    viewIvNeterrorAg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The retry button passes the clicked view to onViewClicked, while the other two clickable
        // views go to onClick.
        target.onViewClicked(v);
      }
    });
    target.rlNetloading = Utils.findRequiredViewAsType(source, R.id.rl_netloading, "field 'rlNetloading'", RelativeLayout.class);
    target.rlRootNonet = Utils.findRequiredViewAsType(source, R.id.rl_root_nonet, "field 'rlRootNonet'", RelativeLayout.class);
    // The close button has no field in the dialog; it is bound only for its click, which shares
    // onClick with rl_chapterorder.
    view = Utils.findRequiredView(source, R.id.iv_dialog_close, "method 'onClick'");
    viewIvDialogClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicChapterDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Listeners are removed so the views stop holding callbacks that reach the dialog.
    viewRlChapterorder.setOnClickListener(null);
    viewRlChapterorder = null;
    viewIvNeterrorAg.setOnClickListener(null);
    viewIvNeterrorAg = null;
    viewIvDialogClose.setOnClickListener(null);
    viewIvDialogClose = null;
  }
}
