/*
 * Binds the home layout's pager, tab strip, search views and bar container to HomeIndexFragment
 * fields. Taps on the search area go to the fragment's onViewClicked through a debouncing
 * listener. Each lookup throws an exception naming the field when the id is missing or the view
 * has another type. unbind clears every field and the listener, and it throws if run a second
 * time.
 */
package com.welbeno.comicapp.mvp.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.comicapp.R;
import com.google.android.material.tabs.TabLayout;

public class HomeIndexFragment_ViewBinding implements Unbinder
{
  private HomeIndexFragment target;

  private View searchView;

  @UiThread
  public HomeIndexFragment_ViewBinding(final HomeIndexFragment target, View source)
  {
    this.target = target;

    View view;
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_Search, "field 'ivSearch'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // Looked up and cast in two steps so that the uncast view can also carry the click listener;
    // searchView keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.rlTablayout = Utils.findRequiredViewAsType(source, R.id.rl_tablayout, "field 'rlTablayout'", RelativeLayout.class);

  }

  @Override
  @CallSuper
  public void unbind()
  {
    HomeIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.tablayout = null;
    target.ivSearch = null;
    target.tvSearch = null;
    target.rlSearch = null;
    target.rlTablayout = null;

    // Removes the listener, so the view no longer calls back into a fragment whose fields are now
    // cleared.
    searchView.setOnClickListener(null);
    searchView = null;

  }
}
