/*
 * Binds MainActivity's layout views to its fields and wires four of them to the activity's single
 * onViewClicked handler. The constructor looks up every view under one root and assigns the
 * fields. It keeps the four clickable views in its own fields so that unbind can detach their
 * listeners. unbind nulls every bound field and listener and may run only once per binding.
 */
package com.welbeno.comicapp.mvp.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.comicapp.R;
import com.welbeno.comicapp.widget.FloatEditLayout;
import com.solritec.common.client.widget.BottomBar;
import com.solritec.common.client.widget.SwitchNightRelativeLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These four fields exist only so that unbind can remove the click listeners; the activity
   * fields it clears are separate.
   */
  private View viewGetCoupon;

  private View viewGetCouponClose;

  private View viewGetCouponWayClose;

  private View viewWayCouponGet;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit root, the window's decor view is used, so the views are searched across
    // the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Each "required" lookup fails the whole binding if the id is absent or the view has another
    // type, so the layout must contain every id listed here.
    target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.contentContainer, "field 'mContentContainer'", FrameLayout.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
    target.mSwitchNight = Utils.findRequiredViewAsType(source, R.id.rl_switch_night, "field 'mSwitchNight'", SwitchNightRelativeLayout.class);
    target.mEditBottom = Utils.findRequiredViewAsType(source, R.id.rl_edit_bottom, "field 'mEditBottom'", FloatEditLayout.class);
    // Clickable views are looked up once as plain Views, kept for their listener, and then cast
    // for the field. The description string names both the field and the method, which helps
    // errors point at the right binding.
    View view = Utils.findRequiredView(source, R.id.iv_getcoupon, "field 'ivGetcoupon' and method 'onViewClicked'");
    target.ivGetcoupon = Utils.castView(view, R.id.iv_getcoupon, "field 'ivGetcoupon'", ImageView.class);
    viewGetCoupon = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks. All four listeners call the
    // same onViewClicked, so the activity must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_getcoupon_close, "field 'ivGetcouponClose' and method 'onViewClicked'");
    target.ivGetcouponClose = Utils.castView(view, R.id.iv_getcoupon_close, "field 'ivGetcouponClose'", ImageView.class);
    viewGetCouponClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound for display only and gets no click listener.
    target.rl_newhand_couponget = Utils.findRequiredViewAsType(source, R.id.rl_newhand_couponget, "field 'rl_newhand_couponget'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_getcouponway_close, "field 'ivGetcouponwayClose' and method 'onViewClicked'");
    target.ivGetcouponwayClose = Utils.castView(view, R.id.iv_getcouponway_close, "field 'ivGetcouponwayClose'", ImageView.class);
    viewGetCouponWayClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_way_couponget, "field 'rlWayCouponget' and method 'onViewClicked'");
    target.rlWayCouponget = Utils.castView(view, R.id.rl_way_couponget, "field 'rlWayCouponget'", RelativeLayout.class);
    viewWayCouponGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.llRegistercoupon = Utils.findRequiredViewAsType(source, R.id.ll_registercoupon, "field 'llRegistercoupon'", LinearLayout.class);
    target.llCommentCoupon = Utils.findRequiredViewAsType(source, R.id.ll_comment_coupon, "field 'llCommentCoupon'", LinearLayout.class);
    target.llShareCoupon = Utils.findRequiredViewAsType(source, R.id.ll_share_coupon, "field 'llShareCoupon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call finds target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before its fields are nulled, so any later unbind fails fast instead
    // of touching the activity again.
    this.target = null;

    target.mContentContainer = null;
    target.mBottomBar = null;
    target.mSwitchNight = null;
    target.mEditBottom = null;
    target.ivGetcoupon = null;
    target.ivGetcouponClose = null;
    target.rl_newhand_couponget = null;
    target.ivGetcouponwayClose = null;
    target.rlWayCouponget = null;
    target.rlRoot = null;
    target.llRegistercoupon = null;
    target.llCommentCoupon = null;
    target.llShareCoupon = null;

    // Listeners are removed before the saved views are dropped, so detached views no longer hold
    // callbacks into the activity.
    viewGetCoupon.setOnClickListener(null);
    viewGetCoupon = null;
    viewGetCouponClose.setOnClickListener(null);
    viewGetCouponClose = null;
    viewGetCouponWayClose.setOnClickListener(null);
    viewGetCouponWayClose = null;
    viewWayCouponGet.setOnClickListener(null);
    viewWayCouponGet = null;
  }
}
