/*
 * Binds the views of the HomeDetailFragment layout to the fragment's fields and wires two
 * clickable views to its onViewClicked. The constructor looks up each view by id in the given
 * source view. unbind later clears every field and both click listeners, and it can succeed only
 * once per binding.
 */
package com.welbeno.comicapp.mvp.home;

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

public class HomeDetailFragment_ViewBinding implements Unbinder
{
  private HomeDetailFragment target;

  /**
   * Kept only so that unbind can take the listener off the retry button; couponButtonView plays
   * the same role for the second clickable view.
   */
  private View errorButtonView;

  private View couponButtonView;

  @UiThread
  public HomeDetailFragment_ViewBinding(final HomeDetailFragment target, View source)
  {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception that names the quoted field when the id is
    // missing from the layout or the view has another type, so a layout change shows up here at
    // bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'mTvToast'", TextView.class);
    target.mRlTopToast = Utils.findRequiredViewAsType(source, R.id.rl_top_toast, "field 'mRlTopToast'", RelativeLayout.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", SmartRefreshLayout.class);
    target.ivNetloading = Utils.findRequiredViewAsType(source, R.id.iv_netloading, "field 'ivNetloading'", ImageView.class);
    target.tvLoadnet = Utils.findRequiredViewAsType(source, R.id.tv_loadnet, "field 'tvLoadnet'", TextView.class);
    // The view is looked up and cast in two steps because the uncast view is also needed to keep
    // and carry the click listener.
    view = Utils.findRequiredView(source, R.id.iv_neterror_ag, "field 'ivNeterrorAg' and method 'onViewClicked'");
    target.ivNeterrorAg = Utils.castView(view, R.id.iv_neterror_ag, "field 'ivNeterrorAg'", Button.class);
        errorButtonView = view;
        // Butterknife's debouncing listener ignores further taps until its reset, which is posted
        // to the main thread after the first tap, has run.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
    target.rlNetloading = Utils.findRequiredViewAsType(source, R.id.rl_netloading, "field 'rlNetloading'", RelativeLayout.class);
    target.rlRootNonet = Utils.findRequiredViewAsType(source, R.id.rl_root_nonet, "field 'rlRootNonet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_getcouponway, "field 'ivGetcouponway' and method 'onViewClicked'");
    target.ivGetcouponway = Utils.castView(view, R.id.iv_getcouponway, "field 'ivGetcouponway'", ImageView.class);
        couponButtonView = view;
        // Both clickable views call the same onViewClicked, which has to tell them apart by the
        // clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);

  }

  @Override
  @CallSuper
  public void unbind()
  {
    HomeDetailFragment target = this.target;
    // The target is cleared before anything else, so a second call fails here instead of touching
    // views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvToast = null;
    target.mRlTopToast = null;
    target.mPtrFrameLayout = null;
    target.ivNetloading = null;
    target.tvLoadnet = null;
    target.ivNeterrorAg = null;
    target.rlNetloading = null;
    target.rlRootNonet = null;
    target.ivGetcouponway = null;
    target.ivLoading = null;
    target.rlLoading = null;

    errorButtonView.setOnClickListener(null);
    errorButtonView = null;
    couponButtonView.setOnClickListener(null);
    couponButtonView = null;

  }
}
