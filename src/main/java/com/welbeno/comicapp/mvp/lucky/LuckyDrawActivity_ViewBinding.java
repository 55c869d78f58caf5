/*
 * Binds the views of a LuckyDrawActivity to its fields and routes clicks on four of those views to
 * the activity's onViewClicked. unbind undoes both steps. The constructor looks up each view by id
 * under the source view and fails if an id is absent or the view has the wrong type. unbind clears
 * the target's fields, detaches the four listeners and drops the views held here. unbind may run
 * only once per instance, because a second call throws.
 */
package com.welbeno.comicapp.mvp.lucky;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.comicapp.R;
import com.task.tasklibrary.view.LuckyDrawView;

public class LuckyDrawActivity_ViewBinding implements Unbinder {
  private LuckyDrawActivity target;

  /**
   * Views that were given click listeners are kept here so unbind can detach them; the target's
   * own fields are cleared separately.
   */
  private View backTitleView;

  private View netErrorAgainView;

  private View noNetBackView;

  private View loadingBackView;

  @UiThread
  public LuckyDrawActivity_ViewBinding(LuckyDrawActivity target) {
    // Uses the activity's decor view as the search root, so every bound id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyDrawActivity_ViewBinding(final LuckyDrawActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.luckyDrawView = Utils.findRequiredViewAsType(source, R.id.LuckyDrawView, "field 'luckyDrawView'", LuckyDrawView.class);
    target.luckyDrawLayout = Utils.findRequiredViewAsType(source, R.id.LuckyDrawLayout, "field 'luckyDrawLayout'", RelativeLayout.class);
    target.rvLuckyRoot = Utils.findRequiredViewAsType(source, R.id.rv_lucky_root, "field 'rvLuckyRoot'", ImageView.class);
    target.rvBg = Utils.findRequiredViewAsType(source, R.id.rv_bg, "field 'rvBg'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onViewClicked'");
    target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
    backTitleView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back fires
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLuckNum = Utils.findRequiredViewAsType(source, R.id.tv_luck_num, "field 'tvLuckNum'", TextView.class);
    target.tvLuckTips1 = Utils.findRequiredViewAsType(source, R.id.tv_luck_tips1, "field 'tvLuckTips1'", TextView.class);
    target.tvRuleTips = Utils.findRequiredViewAsType(source, R.id.tv_rule_tips, "field 'tvRuleTips'", TextView.class);
    target.rlRootNonet = Utils.findRequiredViewAsType(source, R.id.rl_root_nonet, "field 'rlRootNonet'", RelativeLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    // This view has no field on the target, only a click binding, so the reference kept in
    // netErrorAgainView is the only one held.
    view = Utils.findRequiredView(source, R.id.iv_neterror_ag, "method 'onViewClicked'");
    netErrorAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_nonet_back, "method 'onViewClicked'");
    noNetBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_loading_back, "method 'onViewClicked'");
    loadingBackView = view;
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
    // Reads the target into a local before clearing the field, so the fields below can still be
    // reached and nulled.
    LuckyDrawActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.luckyDrawView = null;
    target.luckyDrawLayout = null;
    target.rvLuckyRoot = null;
    target.rvBg = null;
    target.backTitle = null;
    target.tvLuckNum = null;
    target.tvLuckTips1 = null;
    target.tvRuleTips = null;
    target.rlRootNonet = null;
    target.ivLoading = null;
    target.rlLoading = null;

    // Removing each listener stops the views from holding the anonymous listeners, which reference
    // the activity.
    backTitleView.setOnClickListener(null);
    backTitleView = null;
    netErrorAgainView.setOnClickListener(null);
    netErrorAgainView = null;
    noNetBackView.setOnClickListener(null);
    noNetBackView = null;
    loadingBackView.setOnClickListener(null);
    loadingBackView = null;
  }
}
