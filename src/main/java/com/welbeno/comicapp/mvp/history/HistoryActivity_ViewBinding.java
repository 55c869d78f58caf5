/*
 * Connects HistoryActivity's view fields and click handlers to its inflated layout, and undoes
 * that on unbind. The constructor looks up each id in the given root, by default the window's
 * decor view, and fails at once if a view is missing or has the wrong type. It also wires
 * edit_user and rl_title to onViewClicked. unbind clears the fields and listeners in one pass and
 * may run only once.
 */
package com.welbeno.comicapp.mvp.history;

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
import com.welbeno.comicapp.widget.FloatEditLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryActivity_ViewBinding implements Unbinder {
  /**
   * Target activity. It is null once unbind has run, which is how a second unbind is detected.
   */
  private HistoryActivity activity ;

  /**
   * Views kept only so unbind can detach their click listeners.
   */
  private View editUserView;

  private View titleView;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity activity) {
    // Without an explicit root the whole decor view is searched, so the content view must already
    // be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", ImageView.class);
    activity.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // edit_user is both a field and a click target, so it is found once as a plain View, cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.edit_user, "field 'editUser' and method 'onViewClicked'");
    activity.editUser = Utils.castView(view, R.id.edit_user, "field 'editUser'", TextView.class);
    editUserView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on the label does
    // not toggle edit mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    activity.mTvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'mTvToast'", TextView.class);
    activity.mRlTopToast = Utils.findRequiredViewAsType(source, R.id.rl_top_toast, "field 'mRlTopToast'", RelativeLayout.class);
    activity.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", SmartRefreshLayout.class);
    activity.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    activity.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    activity.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    activity.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    activity.rlRootNocontent = Utils.findRequiredViewAsType(source, R.id.rl_root_nocontent, "field 'rlRootNocontent'", RelativeLayout.class);
    activity.btnTologin = Utils.findRequiredViewAsType(source, R.id.btn_tologin, "field 'btnTologin'", Button.class);
    activity.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
    activity.ivNetloading = Utils.findRequiredViewAsType(source, R.id.iv_netloading, "field 'ivNetloading'", ImageView.class);
    activity.tvLoadnet = Utils.findRequiredViewAsType(source, R.id.tv_loadnet, "field 'tvLoadnet'", TextView.class);
    activity.ivNeterrorAg = Utils.findRequiredViewAsType(source, R.id.iv_neterror_ag, "field 'ivNeterrorAg'", Button.class);
    activity.rlNetloading = Utils.findRequiredViewAsType(source, R.id.rl_netloading, "field 'rlNetloading'", RelativeLayout.class);
    activity.rlRootNonet = Utils.findRequiredViewAsType(source, R.id.rl_root_nonet, "field 'rlRootNonet'", RelativeLayout.class);
    activity.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    activity.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    activity.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    activity.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    activity.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    activity.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    activity.mEditBottom = Utils.findRequiredViewAsType(source, R.id.rl_edit_bottom, "field 'mEditBottom'", FloatEditLayout.class);
    activity.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_common, "field 'toolbar'", RelativeLayout.class);
    // rl_title has no field; it is looked up only to attach the back handler.
    view = Utils.findRequiredView(source, R.id.rl_title, "method 'onViewClicked'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.activity;
    // A second unbind throws, because the target reference is cleared just below on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // After this, activity code that touches views must expect null, as hideLoading and onPause do
    // for mPtrFrameLayout.
    target.backTitle = null;
    target.rightTitle = null;
    target.title = null;
    target.editUser = null;
    target.mRecyclerView = null;
    target.mTvToast = null;
    target.mRlTopToast = null;
    target.mPtrFrameLayout = null;
    target.ivLoading = null;
    target.tvLoading = null;
    target.ivError = null;
    target.rlLoading = null;
    target.rlRootNocontent = null;
    target.btnTologin = null;
    target.rlEmptyView = null;
    target.ivNetloading = null;
    target.tvLoadnet = null;
    target.ivNeterrorAg = null;
    target.rlNetloading = null;
    target.rlRootNonet = null;
    target.ivSelect = null;
    target.tvSelectAll = null;
    target.rlSelect = null;
    target.ivDelete = null;
    target.tvDelete = null;
    target.rlDelete = null;
    target.mEditBottom = null;
    target.rlEdit = null;
    target.toolbar = null;

    // The anonymous handlers capture the activity, so removing them stops the views from keeping
    // it reachable.
    editUserView.setOnClickListener(null);
    editUserView = null;

    titleView.setOnClickListener(null);
    titleView = null;
  }
}
