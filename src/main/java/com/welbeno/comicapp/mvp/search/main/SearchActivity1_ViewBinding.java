/*
 * Connects SearchActivity1's layout views to its @BindView fields and routes clicks on tv_back and
 * tv_search to onViewClicked. Each lookup requires its id to be present with the expected type, or
 * it throws. unbind reverses both the field assignments and the click listeners.
 */
package com.welbeno.comicapp.mvp.search.main;

import android.view.View;
import android.widget.EditText;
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

public class SearchActivity1_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as already cleared.
   */
  private SearchActivity1 target;

  /**
   * The two click views are kept so that unbind can detach their listeners.
   */
  private View tvBackView;

  private View tvSearchView;

  @UiThread
  public SearchActivity1_ViewBinding(SearchActivity1 target) {
    // The window's decor view is the root searched for views, so the content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity1_ViewBinding(final SearchActivity1 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.fragmentPartitionTablayout = Utils.findRequiredViewAsType(source, R.id.fragment_partition_tablayout, "field 'fragmentPartitionTablayout'", TabLayout.class);
    target.fragmentPoViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_po_viewpager, "field 'fragmentPoViewpager'", ViewPager.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity1 target = this.target;
    // A second unbind throws rather than running again on an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.fragmentPartitionTablayout = null;
    target.fragmentPoViewpager = null;
    target.activityMain = null;
    target.tvSearch = null;
    target.rlSearch = null;
    target.edtSearch = null;

    // Detaching the listeners removes the views' references to the activity through the anonymous
    // listeners.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
