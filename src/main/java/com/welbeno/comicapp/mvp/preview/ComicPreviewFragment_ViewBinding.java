/*
 * Connects ComicPreviewFragment to its layout: the constructor looks up each annotated view by id,
 * casts it into the matching fragment field and gives four of them click listeners that forward to
 * the fragment's onClick. unbind reverses all of it, nulling the fields and detaching those
 * listeners, and works only once.
 */
package com.welbeno.comicapp.mvp.preview;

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

public class ComicPreviewFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private ComicPreviewFragment target;

  /**
   * The four clickable views are kept so unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View ivTopBackView;

  private View tvTopCatalogueView;

  private View ivNonetCloseView;

  private View ivNeterrorAgView;

  @UiThread
  public ComicPreviewFragment_ViewBinding(final ComicPreviewFragment target, View source) {
    this.target = target;

    View view;
    // preMyrecycleview must be a RecyclerView in the layout, because the fragment sets its layout
    // manager and adapter without a null check.
    target.preMyrecycleview = Utils.findRequiredViewAsType(source, R.id.pre_myrecycleview, "field 'preMyrecycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onClick'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double tap
    // does not call dismiss or navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_catalogue, "field 'tvTopCatalogue' and method 'onClick'");
    target.tvTopCatalogue = Utils.castView(view, R.id.tv_top_catalogue, "field 'tvTopCatalogue'", TextView.class);
    tvTopCatalogueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nonet_close, "field 'ivNonetClose' and method 'onClick'");
    target.ivNonetClose = Utils.castView(view, R.id.iv_nonet_close, "field 'ivNonetClose'", ImageView.class);
    ivNonetCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_neterror_ag, "field 'ivNeterrorAg' and method 'onClick'");
    target.ivNeterrorAg = Utils.castView(view, R.id.iv_neterror_ag, "field 'ivNeterrorAg'", Button.class);
    ivNeterrorAgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are bound without listeners; the fragment only changes their visibility or text.
    target.rlPreviewTop = Utils.findRequiredViewAsType(source, R.id.rl_preview_top, "field 'rlPreviewTop'", RelativeLayout.class);
    target.rlPreviewRootNonet = Utils.findRequiredViewAsType(source, R.id.rl_preview_root_nonet, "field 'rlPreviewRootNonet'", RelativeLayout.class);
    target.ivNetloading = Utils.findRequiredViewAsType(source, R.id.iv_netloading, "field 'ivNetloading'", ImageView.class);
    target.tvLoadnet = Utils.findRequiredViewAsType(source, R.id.tv_loadnet, "field 'tvLoadnet'", TextView.class);
    target.rlNetloading = Utils.findRequiredViewAsType(source, R.id.rl_netloading, "field 'rlNetloading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicPreviewFragment target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preMyrecycleview = null;
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopCatalogue = null;
    target.ivNonetClose = null;
    target.ivNeterrorAg = null;
    target.rlPreviewTop = null;
    target.rlPreviewRootNonet = null;
    target.ivNetloading = null;
    target.tvLoadnet = null;
    target.rlNetloading = null;

    // Listeners are removed so the released views stop pointing to the fragment through the
    // forwarding lambdas.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvTopCatalogueView.setOnClickListener(null);
    tvTopCatalogueView = null;
    ivNonetCloseView.setOnClickListener(null);
    ivNonetCloseView = null;
    ivNeterrorAgView.setOnClickListener(null);
    ivNeterrorAgView = null;
  }
}
