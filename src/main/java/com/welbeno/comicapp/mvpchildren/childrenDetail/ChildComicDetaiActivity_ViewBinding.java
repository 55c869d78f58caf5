/*
 * Binds the views of the comic detail layout into fields of ChildComicDetaiActivity, wires eight
 * of them to its onViewClicked, and undoes all of it in unbind. The constructor runs once on the
 * UI thread and looks up each view by id under the source root. A required lookup fails at once
 * when its view is absent or has another type. Views that carry a click listener are also kept in
 * this object's own fields, so unbind can detach the listeners after the activity's fields are
 * cleared. Unbind may run only once per binding.
 */
package com.welbeno.comicapp.mvpchildren.childrenDetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.comicapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solritec.common.client.widget.MyRecycleview;

public class ChildComicDetaiActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here marks the binding as already cleared,
   * which unbind checks before doing anything else.
   */
  private ChildComicDetaiActivity target;

  /**
   * These eight view fields hold every view that got a click listener, so unbind can call
   * setOnClickListener(null) on each of them.
   */
  private View viewBtnRead;

  private View viewRlBottomLoading;

  private View viewIvBack;

  private View viewIvNeterrorAg;

  /**
   * This and the next three views have no field in the activity, so these binding fields are the
   * only references kept to them.
   */
  private View viewIvChQback;

  private View viewIvDeCatalogue;

  private View viewTvDeCatalogue;

  private View viewAcTimeqBtn;

  /**
   * Binds against the window's decor view, so ids are looked up across the activity's whole
   * hierarchy; the content view must already be set, or the required lookups throw.
   */
  @UiThread
  public ChildComicDetaiActivity_ViewBinding(ChildComicDetaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each description string names the field or method that needs the view and appears only in the
   * exception message when the view is missing or has the wrong type.
   */
  @UiThread
  public ChildComicDetaiActivity_ViewBinding(final ChildComicDetaiActivity target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvAuthorTag = Utils.findRequiredViewAsType(source, R.id.tv_author_tag, "field 'tvAuthorTag'", TextView.class);
    target.llText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", RelativeLayout.class);
    // A view that both fills a field and receives clicks is fetched once as a plain View, cast
    // into the activity field, then kept here for unbind.
    View view = Utils.findRequiredView(source, R.id.btn_read, "field 'btnRead' and method 'onViewClicked'");
    target.btnRead = Utils.castView(view, R.id.btn_read, "field 'btnRead'", Button.class);
    viewBtnRead = view;
    // DebouncingOnClickListener drops clicks that arrive too close to one already handled, so rapid
    // taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click view forwards to the same onViewClicked, so the activity must tell the
        // sources apart by the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_b_loading, "field 'rlBottomLoading' and method 'onViewClicked'");
    target.rlBottomLoading = Utils.castView(view, R.id.rl_b_loading, "field 'rlBottomLoading'", RelativeLayout.class);
    viewRlBottomLoading = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlNormal = Utils.findRequiredViewAsType(source, R.id.rl_normal, "field 'rlNormal'", RelativeLayout.class);
    target.tvUsernameOntop = Utils.findRequiredViewAsType(source, R.id.tv_username_ontop, "field 'tvUsernameOntop'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ctToolbar = Utils.findRequiredViewAsType(source, R.id.ct_toolbar, "field 'ctToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.rcCatalogue = Utils.findRequiredViewAsType(source, R.id.rc_de_catalogue, "field 'rcCatalogue'", MyRecycleview.class);
    target.recycleviewLike = Utils.findRequiredViewAsType(source, R.id.recycleview_like, "field 'recycleviewLike'", MyRecycleview.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tvPopularity'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_neterror_ag, "field 'ivNeterrorAg' and method 'onViewClicked'");
    // The iv_neterror_ag view is cast to Button, so the layout must declare a Button or subclass
    // under that id, or castView throws.
    target.ivNeterrorAg = Utils.castView(view, R.id.iv_neterror_ag, "field 'ivNeterrorAg'", Button.class);
    viewIvNeterrorAg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlNetloading = Utils.findRequiredViewAsType(source, R.id.rl_netloading, "field 'rlNetloading'", RelativeLayout.class);
    target.rlRootNonet = Utils.findRequiredViewAsType(source, R.id.rl_root_nonet, "field 'rlRootNonet'", RelativeLayout.class);
    target.csRootTimeq = Utils.findRequiredViewAsType(source, R.id.cs_root_timeq, "field 'csRootTimeq'", ConstraintLayout.class);
    // This id and the three after it are bound only for clicks: the description names just the
    // method, and no activity field receives them.
    view = Utils.findRequiredView(source, R.id.iv_ch_qback, "method 'onViewClicked'");
    viewIvChQback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_de_catalogue, "method 'onViewClicked'");
    viewIvDeCatalogue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_de_catalogue, "method 'onViewClicked'");
    viewTvDeCatalogue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_timeq_btn, "method 'onViewClicked'");
    viewAcTimeqBtn = view;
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
    ChildComicDetaiActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the old hierarchy be released even while the
    // activity object is still referenced; the activity then sees null in every one of them.
    target.ivImage = null;
    target.tvTag = null;
    target.tvAuthorTag = null;
    target.llText = null;
    target.btnRead = null;
    target.rlBottomLoading = null;
    target.rlNormal = null;
    target.tvUsernameOntop = null;
    target.toolbar = null;
    target.ctToolbar = null;
    target.appbar = null;
    target.clRoot = null;
    target.ivBack = null;
    target.tv_like = null;
    target.ivLoading = null;
    target.tvLoading = null;
    target.ivError = null;
    target.rlLoading = null;
    target.rcCatalogue = null;
    target.recycleviewLike = null;
    target.tvDescribe = null;
    target.tvPopularity = null;
    target.tvPoint = null;
    target.tvUpdate = null;
    target.ivNeterrorAg = null;
    target.rlNetloading = null;
    target.rlRootNonet = null;
    target.csRootTimeq = null;

    // Each anonymous listener captures target, so removing the listeners drops the views' hold on
    // the activity.
    viewBtnRead.setOnClickListener(null);
    viewBtnRead = null;
    viewRlBottomLoading.setOnClickListener(null);
    viewRlBottomLoading = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvNeterrorAg.setOnClickListener(null);
    viewIvNeterrorAg = null;
    viewIvChQback.setOnClickListener(null);
    viewIvChQback = null;
    viewIvDeCatalogue.setOnClickListener(null);
    viewIvDeCatalogue = null;
    viewTvDeCatalogue.setOnClickListener(null);
    viewTvDeCatalogue = null;
    viewAcTimeqBtn.setOnClickListener(null);
    viewAcTimeqBtn = null;
  }
}
