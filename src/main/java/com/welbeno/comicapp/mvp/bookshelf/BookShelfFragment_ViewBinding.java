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
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.welbeno.comicapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the fragment's views and click handlers, and releases them in a().
 */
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
    target.mRecyclerView = g_2.c(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvToast = g_2.c(source, R.id.tv_toast, "field 'mTvToast'", TextView.class);
    target.mRlTopToast = g_2.c(source, R.id.rl_top_toast, "field 'mRlTopToast'", RelativeLayout.class);
    target.mPtrFrameLayout = g_2.c(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", SmartRefreshLayout.class);
    view = g_2.a(source, R.id.btn_tologin, "field 'btnTologin' and method 'onViewClicked'");
    target.btnTologin = g_2.a(view, R.id.btn_tologin, "field 'btnTologin'", Button.class);
    btnTologinView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLoading = g_2.c(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.tvLoading = g_2.c(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.rlLoading = g_2.c(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRootNocontent = g_2.c(source, R.id.rl_root_nocontent, "field 'rlRootNocontent'", RelativeLayout.class);
    target.iv_netloading = g_2.c(source, R.id.iv_netloading, "field 'iv_netloading'", ImageView.class);
    target.tvLoadnet = g_2.c(source, R.id.tv_loadnet, "field 'tvLoadnet'", TextView.class);
    // This button maps to both onViewClicked overloads, so one tap runs the View one and then the
    // no-argument one.
    view = g_2.a(source, R.id.iv_neterror_ag, "field 'ivNeterrorAg', method 'onViewClicked', and method 'onViewClicked'");
    target.ivNeterrorAg = g_2.a(view, R.id.iv_neterror_ag, "field 'ivNeterrorAg'", Button.class);
    ivNeterrorAgView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
        // Runs after the View overload, which has already refreshed.
        target.onViewClicked();
      }
    });
    target.rlNetloading = g_2.c(source, R.id.rl_netloading, "field 'rlNetloading'", RelativeLayout.class);
    target.rlRootNonet = g_2.c(source, R.id.rl_root_nonet, "field 'rlRootNonet'", RelativeLayout.class);
    target.rlEmptyView = g_2.c(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
    target.toolbar = g_2.c(source, R.id.toolbar_no_left_common, "field 'toolbar'", RelativeLayout.class);
    view = g_2.a(source, R.id.edit_user, "field 'mEdit' and method 'toEdit'");
    target.mEdit = g_2.a(view, R.id.edit_user, "field 'mEdit'", TextView.class);
    mEditView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.toEdit();
      }
    });
    target.title = g_2.c(source, R.id.title, "field 'title'", TextView.class);
    view = g_2.a(source, R.id.btn_other, "method 'onViewClicked'");
    btnOtherView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void a() {
    BookShelfFragment target = this.target;
    // Unbinding twice throws an exception. The target is cleared first, so a second call fails at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are detached so the views no longer hold the fragment after unbinding.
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
