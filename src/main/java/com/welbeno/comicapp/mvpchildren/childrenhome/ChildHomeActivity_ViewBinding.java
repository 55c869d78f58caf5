/*
 * Butter Knife binding for the children's home screen: the constructor fetches thirteen views by
 * id from a source view into the activity's fields and attaches debounced click listeners to four
 * views. All four route to the single onViewClicked method, which has to tell them apart by the
 * view it receives. unbind clears the fields and listeners once; after it the activity's view
 * fields are null.
 */
package com.welbeno.comicapp.mvpchildren.childrenhome;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welbeno.comicapp.R;

public class ChildHomeActivity_ViewBinding implements Unbinder {
  private ChildHomeActivity target;

  /**
   * Each view* field holds a click target so its listener can be removed later.
   */
  private View viewAcTimeqBtn;

  private View viewIvChQback;

  private View viewBtnChExit;

  private View viewIvNeterrorAg;

  @UiThread
  public ChildHomeActivity_ViewBinding(ChildHomeActivity target) {
    // Defaults the source to the window's decor view, so the layout must be set before binding or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildHomeActivity_ViewBinding(final ChildHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is absent or the view is not of the named class, so
    // the layout and the field types must stay in step.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", SmartRefreshLayout.class);
    target.mTvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'mTvToast'", TextView.class);
    target.mRlTopToast = Utils.findRequiredViewAsType(source, R.id.rl_top_toast, "field 'mRlTopToast'", RelativeLayout.class);
    target.tvLoadnet = Utils.findRequiredViewAsType(source, R.id.tv_loadnet, "field 'tvLoadnet'", TextView.class);
    target.ivGetcouponway = Utils.findRequiredViewAsType(source, R.id.iv_getcouponway, "field 'ivGetcouponway'", ImageView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRootNonet = Utils.findRequiredViewAsType(source, R.id.rl_root_nonet, "field 'rlRootNonet'", RelativeLayout.class);
    // This view is both a field and a click target, so it is fetched untyped first, then cast for
    // the field and kept untyped for unbind.
    view = Utils.findRequiredView(source, R.id.iv_neterror_ag, "field 'ivNeterrorAg' and method 'onViewClicked'");
    target.ivNeterrorAg = Utils.castView(view, R.id.iv_neterror_ag, "field 'ivNeterrorAg'", Button.class);
    viewIvNeterrorAg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNetloading = Utils.findRequiredViewAsType(source, R.id.iv_netloading, "field 'ivNetloading'", ImageView.class);
    target.rlNetloading = Utils.findRequiredViewAsType(source, R.id.rl_netloading, "field 'rlNetloading'", RelativeLayout.class);
    target.csRootTimeq = Utils.findRequiredViewAsType(source, R.id.cs_root_timeq, "field 'csRootTimeq'", ConstraintLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    // The next three click targets have no field in the activity; only this binding holds them, in
    // its view* fields, for unbind.
    view = Utils.findRequiredView(source, R.id.ac_timeq_btn, "method 'onViewClicked'");
    viewAcTimeqBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ch_qback, "method 'onViewClicked'");
    viewIvChQback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ch_exit, "method 'onViewClicked'");
    viewBtnChExit = view;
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
    ChildHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPtrFrameLayout = null;
    target.mTvToast = null;
    target.mRlTopToast = null;
    target.tvLoadnet = null;
    target.ivGetcouponway = null;
    target.rlLoading = null;
    target.rlRootNonet = null;
    target.ivNeterrorAg = null;
    target.ivNetloading = null;
    target.rlNetloading = null;
    target.csRootTimeq = null;
    target.ivLoading = null;

    // Listeners are removed through the binding's own references, since three of these views have
    // no activity field to reach them by.
    viewAcTimeqBtn.setOnClickListener(null);
    viewAcTimeqBtn = null;
    viewIvChQback.setOnClickListener(null);
    viewIvChQback = null;
    viewBtnChExit.setOnClickListener(null);
    viewBtnChExit = null;
    viewIvNeterrorAg.setOnClickListener(null);
    viewIvNeterrorAg = null;
  }
}
