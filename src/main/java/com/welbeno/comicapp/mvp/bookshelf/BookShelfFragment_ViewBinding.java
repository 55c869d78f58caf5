/*
 * Connects a bookshelf fragment to its inflated layout. The constructor finds each required view
 * under source by id, casts it into the fragment's field, and installs debouncing click listeners
 * that call the fragment's handlers. It keeps the clicked views so unbind can detach them. unbind
 * clears every field and listener once; a second call throws because target is already null.
 */
package com.welbeno.comicapp.mvp.bookshelf;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BookShelfFragment_ViewBinding implements Unbinder {
  private BookShelfFragment target;

  private View btnTologinView;

  private View ivNeterrorAgView;

  private View mEditView;

  private View btnOtherView;

  @UiThread
  public BookShelfFragment_ViewBinding(final BookShelfFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from source or the view has another type, so a
    // layout change must keep every id and type listed here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'mTvToast'", TextView.class);
    target.mRlTopToast = Utils.findRequiredViewAsType(source, R.id.rl_top_toast, "field 'mRlTopToast'", RelativeLayout.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", SmartRefreshLayout.class);
    // Views that carry both a field and a click handler are found untyped first, then cast, so the
    // same reference can take the listener.
    view = Utils.findRequiredView(source, R.id.btn_tologin, "field 'btnTologin' and method 'onViewClicked'");
    target.btnTologin = Utils.castView(view, R.id.btn_tologin, "field 'btnTologin'", Button.class);
    btnTologinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRootNocontent = Utils.findRequiredViewAsType(source, R.id.rl_root_nocontent, "field 'rlRootNocontent'", RelativeLayout.class);
    target.iv_netloading = Utils.findRequiredViewAsType(source, R.id.iv_netloading, "field 'iv_netloading'", ImageView.class);
    target.tvLoadnet = Utils.findRequiredViewAsType(source, R.id.tv_loadnet, "field 'tvLoadnet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_neterror_ag, "field 'ivNeterrorAg', method 'onViewClicked', and method 'onViewClicked'");
    target.ivNeterrorAg = Utils.castView(view, R.id.iv_neterror_ag, "field 'ivNeterrorAg'", Button.class);
    ivNeterrorAgView = view;
    // The retry button runs both handlers in order: the View overload, which refreshes the list,
    // then the no-argument one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onViewClicked();
      }
    });
    target.rlNetloading = Utils.findRequiredViewAsType(source, R.id.rl_netloading, "field 'rlNetloading'", RelativeLayout.class);
    target.rlRootNonet = Utils.findRequiredViewAsType(source, R.id.rl_root_nonet, "field 'rlRootNonet'", RelativeLayout.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_no_left_common, "field 'toolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_user, "field 'mEdit' and method 'toEdit'");
    target.mEdit = Utils.castView(view, R.id.edit_user, "field 'mEdit'", TextView.class);
    mEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toEdit();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // This button has no field, only a listener; the view is kept so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.btn_other, "method 'onViewClicked'");
    btnOtherView = view;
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
    BookShelfFragment target = this.target;
    // target is cleared first, so a second unbind fails here instead of running against a detached
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields null, the fragment's null checks, such as in showNetworkState, hideLoading
    // and exitEditMode, skip view work after unbinding.
    target.mRecyclerView = null;
    target.mTvToast = null;
    target.mRlTopToast = null;
    target.mPtrFrameLayout = null;
    target.btnTologin = null;
    target.ivLoading = null;
    target.tvLoading = null;
    target.rlLoading = null;
    target.rlRootNocontent = null;
    target.iv_netloading = null;
    target.tvLoadnet = null;
    target.ivNeterrorAg = null;
    target.rlNetloading = null;
    target.rlRootNonet = null;
    target.rlEmptyView = null;
    target.toolbar = null;
    target.mEdit = null;
    target.title = null;

    // Removing each listener stops the kept views from holding the fragment once it is unbound.
    btnTologinView.setOnClickListener(null);
    btnTologinView = null;
    ivNeterrorAgView.setOnClickListener(null);
    ivNeterrorAgView = null;
    mEditView.setOnClickListener(null);
    mEditView = null;
    btnOtherView.setOnClickListener(null);
    btnOtherView = null;
  }
}
