/*
 * Binds the comic detail screen's views into ComicDetaiActivity fields and connects every
 * clickable view to the single handler onViewClicked(View), then undoes this on unbind. The
 * constructor looks up each id under a root view and checks its type, failing with the given
 * description if the id is missing or the type is wrong. It assigns each view to the activity and
 * keeps the clickable ones in fields here. unbind() clears the activity's fields and removes those
 * listeners, and it may run only once per binding.
 */
package com.welbeno.comicapp.mvp.bookDetail;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.comicapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solritec.common.client.widget.MyRecycleview;

public class ComicDetaiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), and that null is what rejects a second unbind.
   */
  private ComicDetaiActivity target;

  /**
   * These ten views are kept only so that unbind() can remove their click listeners; two of them
   * have no field in the activity.
   */
  private View btnReadView;

  private View btDetailUrgeView;

  private View rlBottomLoadingView;

  private View ivBackView;

  private View ivMoreView;

  private View ivDownloadView;

  private View rlCollectView;

  private View ivDeCatalogueView;

  private View ivNeterrorAgView;

  private View tvDeCatalogueView;

  @UiThread
  public ComicDetaiActivity_ViewBinding(ComicDetaiActivity target) {
    // Uses the window's decor view as the lookup root, so each id must exist in the activity's
    // window when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComicDetaiActivity_ViewBinding(final ComicDetaiActivity target, View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvAuthorTag = Utils.findRequiredViewAsType(source, R.id.tv_author_tag, "field 'tvAuthorTag'", TextView.class);
    target.llText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", RelativeLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvCollects = Utils.findRequiredViewAsType(source, R.id.tv_collects, "field 'tvCollects'", TextView.class);
    // For views that are both fields and click targets, the view is looked up once, cast to its
    // field type, then stored here and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onViewClicked'");
    target.rlCollect = Utils.castView(view, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    rlCollectView = view;
    // Every listener forwards the tapped view to the same onViewClicked, so the activity must
    // branch on the view's id to tell collect, read, back and the others apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_read, "field 'btnRead' and method 'onViewClicked'");
    target.btnRead = Utils.castView(view, R.id.btn_read, "field 'btnRead'", Button.class);
    btnReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom loading area is clickable too, so taps on it also reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_b_loading, "field 'rlBottomLoading' and method 'onViewClicked'");
    target.rlBottomLoading = Utils.castView(view, R.id.rl_b_loading, "field 'rlBottomLoading'", RelativeLayout.class);
    rlBottomLoadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onViewClicked'");
    target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    ivDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tvActionbarTitle'", TextView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    // vNight is bound as a plain View without a type check, so any view type with this id is
    // accepted.
    target.vNight = Utils.findRequiredView(source, R.id.v_night, "field 'vNight'");
    target.iv_topgetsharecoupon = Utils.findRequiredViewAsType(source, R.id.iv_topgetsharecoupon, "field 'iv_topgetsharecoupon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_detail_urge, "field 'btDetailUrge' and method 'onViewClicked'");
    target.btDetailUrge = Utils.castView(view, R.id.bt_detail_urge, "field 'btDetailUrge'", Button.class);
    btDetailUrgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDetailUrgeNum = Utils.findRequiredViewAsType(source, R.id.tv_detail_urge_num, "field 'tvDetailUrgeNum'", TextView.class);
    target.ivDetaidUrge = Utils.findRequiredViewAsType(source, R.id.iv_detaid_urge, "field 'ivDetaidUrge'", ImageView.class);
    // The comment list field is bound to the id rc_de_commnet, and a layout must use exactly that
    // spelling.
    target.rcComment = Utils.findRequiredViewAsType(source, R.id.rc_de_commnet, "field 'rcComment'", MyRecycleview.class);
    target.rcCatalogue = Utils.findRequiredViewAsType(source, R.id.rc_de_catalogue, "field 'rcCatalogue'", MyRecycleview.class);
    target.recycleviewLike = Utils.findRequiredViewAsType(source, R.id.recycleview_like, "field 'recycleviewLike'", MyRecycleview.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tvPopularity'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    // ad_view comes from the id mid_ad_view, so the field name and id do not match.
    target.ad_view = Utils.findRequiredViewAsType(source, R.id.mid_ad_view, "field 'ad_view'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_neterror_ag, "field 'ivNeterrorAg' and method 'onViewClicked'");
    // This field is bound as a Button, so the view with id iv_neterror_ag must be a Button or a
    // subclass, or binding fails.
    target.ivNeterrorAg = Utils.castView(view, R.id.iv_neterror_ag, "field 'ivNeterrorAg'", Button.class);
    ivNeterrorAgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNetloading = Utils.findRequiredViewAsType(source, R.id.rl_netloading, "field 'rlNetloading'", RelativeLayout.class);
    target.rlRootNonet = Utils.findRequiredViewAsType(source, R.id.rl_root_nonet, "field 'rlRootNonet'", RelativeLayout.class);
    // The catalogue icon and label are click targets only, with no activity field, so both reach
    // onViewClicked and the activity tells them apart by id.
    view = Utils.findRequiredView(source, R.id.iv_de_catalogue, "method 'onViewClicked'");
    ivDeCatalogueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_de_catalogue, "method 'onViewClicked'");
    tvDeCatalogueView = view;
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
    ComicDetaiActivity target = this.target;
    // Calling unbind() twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected even if the activity outlives its layout;
    // code that uses these fields after unbind gets null.
    target.ivImage = null;
    target.tvTag = null;
    target.tvAuthorTag = null;
    target.llText = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.tvCollects = null;
    target.rlCollect = null;
    target.btnRead = null;
    target.rlBottomLoading = null;
    target.rlNormal = null;
    target.tvUsernameOntop = null;
    target.toolbar = null;
    target.ctToolbar = null;
    target.appbar = null;
    target.clRoot = null;
    target.ivBack = null;
    target.ivMore = null;
    target.ivDownload = null;
    target.tvActionbarTitle = null;
    target.tv_like = null;
    target.ivLoading = null;
    target.tvLoading = null;
    target.ivError = null;
    target.rlLoading = null;
    target.vNight = null;
    target.iv_topgetsharecoupon = null;
    target.btDetailUrge = null;
    target.tvDetailUrgeNum = null;
    target.ivDetaidUrge = null;
    target.rcComment = null;
    target.rcCatalogue = null;
    target.recycleviewLike = null;
    target.tvDescribe = null;
    target.tvPopularity = null;
    target.tvPoint = null;
    target.tvUpdate = null;
    target.ad_view = null;
    target.ivNeterrorAg = null;
    target.rlNetloading = null;
    target.rlRootNonet = null;

    // Each listener captured the activity, so removing all ten breaks the reference from the views
    // back to it.
    rlCollectView.setOnClickListener(null);
    rlCollectView = null;
    btnReadView.setOnClickListener(null);
    btnReadView = null;
    rlBottomLoadingView.setOnClickListener(null);
    rlBottomLoadingView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivDownloadView.setOnClickListener(null);
    ivDownloadView = null;
    btDetailUrgeView.setOnClickListener(null);
    btDetailUrgeView = null;
    ivNeterrorAgView.setOnClickListener(null);
    ivNeterrorAgView = null;
    ivDeCatalogueView.setOnClickListener(null);
    ivDeCatalogueView = null;
    tvDeCatalogueView.setOnClickListener(null);
    tvDeCatalogueView = null;
  }
}
