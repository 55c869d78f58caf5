/*
 * Binds the fragment's view fields to views found by id in the inflated layout, and wires the
 * retry button to onViewClicked through a debouncing click listener. unbind reverses this: it
 * clears every field it set, detaches the listener and forgets the fragment. A second unbind
 * throws IllegalStateException.
 */
package com.welbeno.comicapp.mvp.home.channel;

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

public class HomeComicCategoryFragment_ViewBinding implements Unbinder {
  private HomeComicCategoryFragment target;

  private View neterrorAgView;

  @UiThread
  public HomeComicCategoryFragment_ViewBinding(final HomeComicCategoryFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails during binding if the id is missing or the view has a different
    // type, so the layout must keep these ids and types.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", SmartRefreshLayout.class);
    target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'tvToast'", TextView.class);
    target.rlTopToast = Utils.findRequiredViewAsType(source, R.id.rl_top_toast, "field 'rlTopToast'", RelativeLayout.class);
    target.ivNetloading = Utils.findRequiredViewAsType(source, R.id.iv_netloading, "field 'ivNetloading'", ImageView.class);
    target.tvLoadnet = Utils.findRequiredViewAsType(source, R.id.tv_loadnet, "field 'tvLoadnet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_neterror_ag, "field 'ivNeterrorAg' and method 'onViewClicked'");
    target.ivNeterrorAg = Utils.castView(view, R.id.iv_neterror_ag, "field 'ivNeterrorAg'", Button.class);
    // Kept so that unbind can still detach the click listener after the fragment's own field is
    // cleared.
    neterrorAgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rlNetloading = Utils.findRequiredViewAsType(source, R.id.rl_netloading, "field 'rlNetloading'", RelativeLayout.class);
    target.rlRootNonet = Utils.findRequiredViewAsType(source, R.id.rl_root_nonet, "field 'rlRootNonet'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeComicCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that a repeated unbind hits the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mPtrFrameLayout = null;
    target.tvToast = null;
    target.rlTopToast = null;
    target.ivNetloading = null;
    target.tvLoadnet = null;
    target.ivNeterrorAg = null;
    target.rlNetloading = null;
    target.rlRootNonet = null;

    neterrorAgView.setOnClickListener(null);
    neterrorAgView = null;
  }
}
