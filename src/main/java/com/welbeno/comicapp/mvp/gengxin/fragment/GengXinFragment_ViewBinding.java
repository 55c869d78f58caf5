/*
 * Butter Knife binding that finds the pager, tab bar, search bar, tag button, root and no-network
 * views in GengXinFragment's layout and stores them in its fields. It forwards retry clicks, with
 * the clicked view, to onViewClicked. unbind clears all of them once and fails on a second call.
 */
package com.welbeno.comicapp.mvp.gengxin.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.comicapp.R;
import com.google.android.material.tabs.TabLayout;

public class GengXinFragment_ViewBinding implements Unbinder {
  private GengXinFragment target;

  /**
   * The retry button, kept so unbind can remove its listener.
   */
  private View view;

  @UiThread
  public GengXinFragment_ViewBinding(final GengXinFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another type, so the layout must contain all
    // seven views.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.btn_tag = Utils.findRequiredViewAsType(source, R.id.btn_tag, "field 'btn_tag'", Button.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
    target.rlRootNonet = Utils.findRequiredViewAsType(source, R.id.rl_root_nonet, "field 'rlRootNonet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_neterror_ag, "field 'ivNeterrorAg' and method 'onViewClicked'");
    target.ivNeterrorAg = Utils.castView(view, R.id.iv_neterror_ag, "field 'ivNeterrorAg'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets onViewClicked switch on the view id.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GengXinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw above instead of clearing the fragment
    // twice.
    this.target = null;

    target.mViewpager = null;
    target.tablayout = null;
    target.rlSearch = null;
    target.btn_tag = null;
    target.llRoot = null;
    target.rlRootNonet = null;
    target.ivNeterrorAg = null;

    view.setOnClickListener(null);
    view = null;
  }
}
