/*
 * Wires ChildChapterActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches debounced click listeners that forward to the
 * activity's handlers; unbind undoes all of this. Nine clickable views call onClickView with the
 * clicked view, and iv_neterror_ag calls onViewClicked with no argument. Views that only carry a
 * listener are kept in this object's own fields so unbind can detach them. A binding must be
 * unbound exactly once, because a second unbind throws.
 */
package com.welbeno.comicapp.mvpchildren.childrenChapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.comicapp.R;
import com.solritec.common.client.verpasscode.SeparatedEditTimeText;
import com.solritec.common.client.widget.custom.ReaderMenuLayout;

public class ChildChapterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity: set in the constructor and cleared by unbind, which also uses null here to
   * detect a repeated call.
   */
  private ChildChapterActivity target;

  /**
   * Views that carry a listener are kept here so unbind can clear their listeners, including the
   * six that have no field on the activity.
   */
  private View ivBackView;

  private View rlSettingView;

  private View rlAcChapterView;

  private View acOuttimeBtnView;

  private View ivChQbackView;

  private View ivChTbackView;

  private View tvDetailpageView;

  private View acTimeqBtnView;

  private View acOuttimeForgView;

  private View ivNeterrorAgView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public ChildChapterActivity_ViewBinding(ChildChapterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildChapterActivity_ViewBinding(final ChildChapterActivity target, View source) {
    this.target = target;

    // Each findRequired lookup throws an IllegalStateException naming the quoted field if the id
    // is missing from the layout. The cast variants also throw if the view has another type, so a
    // layout change fails here rather than later.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_chapters, "field 'mRecycleView'", RecyclerView.class);
    View view;
    // Views that are both a field and a click source are looked up once untyped, cast for the
    // field, and then kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickView'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // the main thread re-enables them after this one, so a quick double tap reaches onClickView
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    // Views without a listener are looked up and cast in a single call.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onClickView'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.ivChapterLeft = Utils.findRequiredViewAsType(source, R.id.iv_chapter_left, "field 'ivChapterLeft'", ImageView.class);
    target.ivChapterRight = Utils.findRequiredViewAsType(source, R.id.iv_chapter_right, "field 'ivChapterRight'", ImageView.class);
    target.tvCatalogue = Utils.findRequiredViewAsType(source, R.id.tv_catalogue, "field 'tvCatalogue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ac_chapter, "field 'rlAcChapter' and method 'onClickView'");
    target.rlAcChapter = Utils.castView(view, R.id.rl_ac_chapter, "field 'rlAcChapter'", RelativeLayout.class);
    rlAcChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mBottom'", RelativeLayout.class);
    target.mSeekbar_Light = Utils.findRequiredViewAsType(source, R.id.sb_light_seekbar, "field 'mSeekbar_Light'", SeekBar.class);
    target.rlChapterLightBottom = Utils.findRequiredViewAsType(source, R.id.rl_chapter_light_bottom, "field 'rlChapterLightBottom'", RelativeLayout.class);
    // menuLayout must be a ReaderMenuLayout; a plain layout under rl_menu would fail the cast.
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'menuLayout'", ReaderMenuLayout.class);
    target.tvToptitle = Utils.findRequiredViewAsType(source, R.id.tv_toptitle, "field 'tvToptitle'", TextView.class);
    target.tvTopgengxin = Utils.findRequiredViewAsType(source, R.id.tv_topgengxin, "field 'tvTopgengxin'", TextView.class);
    target.ivOreder2 = Utils.findRequiredViewAsType(source, R.id.iv_oreder2, "field 'ivOreder2'", ImageView.class);
    target.tvChapterorder = Utils.findRequiredViewAsType(source, R.id.tv_chapterorder, "field 'tvChapterorder'", TextView.class);
    target.rlChapterorder = Utils.findRequiredViewAsType(source, R.id.rl_chapterorder, "field 'rlChapterorder'", RelativeLayout.class);
    target.rlChapter = Utils.findRequiredViewAsType(source, R.id.rl_chapter, "field 'rlChapter'", RelativeLayout.class);
    // Two RecyclerViews are bound: rv_chapters to mRecycleView above and swipe_target to
    // chapterRecycleView here.
    target.chapterRecycleView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'chapterRecycleView'", RecyclerView.class);
    target.rlChapterBottom = Utils.findRequiredViewAsType(source, R.id.rl_chapter_bottom, "field 'rlChapterBottom'", RelativeLayout.class);
    target.tvChapterinfonum = Utils.findRequiredViewAsType(source, R.id.tv_chapterinfonum, "field 'tvChapterinfonum'", TextView.class);
    target.rlChapterInfo = Utils.findRequiredViewAsType(source, R.id.rl_chapter_info, "field 'rlChapterInfo'", RelativeLayout.class);
    target.tvNetStatus = Utils.findRequiredViewAsType(source, R.id.tv_net_status, "field 'tvNetStatus'", TextView.class);
    target.rlNetStatus = Utils.findRequiredViewAsType(source, R.id.rl_net_status, "field 'rlNetStatus'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    target.rlPower = Utils.findRequiredViewAsType(source, R.id.rl_power, "field 'rlPower'", RelativeLayout.class);
    target.ivBatter = Utils.findRequiredViewAsType(source, R.id.iv_batter, "field 'ivBatter'", ImageView.class);
    target.ivBattercharge = Utils.findRequiredViewAsType(source, R.id.iv_battercharge, "field 'ivBattercharge'", ImageView.class);
    target.rlPowerimage = Utils.findRequiredViewAsType(source, R.id.rl_powerimage, "field 'rlPowerimage'", RelativeLayout.class);
    target.rlBottomStatus = Utils.findRequiredViewAsType(source, R.id.rl_bottom_status, "field 'rlBottomStatus'", RelativeLayout.class);
    // The loading group binds its image, text, error image and container separately, and each id
    // must exist in the layout even when the group is hidden.
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoading'", ImageView.class);
    target.mLoadingText = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mLoadingText'", TextView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.mRLloading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRLloading'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.rlRootNonet = Utils.findRequiredViewAsType(source, R.id.rl_root_nonet, "field 'rlRootNonet'", RelativeLayout.class);
    // These two roots are ConstraintLayouts, unlike the RelativeLayout roots above, so changing
    // their type in the layout means changing these casts.
    target.csRootTimeq = Utils.findRequiredViewAsType(source, R.id.cs_root_timeq, "field 'csRootTimeq'", ConstraintLayout.class);
    target.csRootOutt = Utils.findRequiredViewAsType(source, R.id.cs_root_outt, "field 'csRootOutt'", ConstraintLayout.class);
    // The field is named "timeEditText" on the activity; the lookup uses id ac_outtime_esolid.
    target.timeEditText = Utils.findRequiredViewAsType(source, R.id.ac_outtime_esolid, "field 'timeEditText'", SeparatedEditTimeText.class);
    // ac_outtime_btn is bound both as a Button field and as a click source.
    view = Utils.findRequiredView(source, R.id.ac_outtime_btn, "field 'acOuttimeBtn' and method 'onClickView'");
    target.acOuttimeBtn = Utils.castView(view, R.id.ac_outtime_btn, "field 'acOuttimeBtn'", Button.class);
    acOuttimeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    // The next six views have no field on the activity; only their listener is bound, and the view
    // is kept solely so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.iv_ch_qback, "method 'onClickView'");
    ivChQbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ch_tback, "method 'onClickView'");
    ivChTbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detailpage, "method 'onClickView'");
    tvDetailpageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_timeq_btn, "method 'onClickView'");
    acTimeqBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_outtime_forg, "method 'onClickView'");
    acOuttimeForgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    // This listener alone ignores the clicked view and calls onViewClicked, so that handler
    // receives no view argument.
    view = Utils.findRequiredView(source, R.id.iv_neterror_ag, "method 'onViewClicked'");
    ivNeterrorAgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildChapterActivity target = this.target;
    // A second call finds target null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops holding the activity even if a later step
    // throws.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be collected even if the activity
    // object lives on.
    target.mRecycleView = null;
    target.ivBack = null;
    target.mTitle = null;
    target.ivSetting = null;
    target.rlSetting = null;
    target.ivChapterLeft = null;
    target.ivChapterRight = null;
    target.tvCatalogue = null;
    target.rlAcChapter = null;
    target.mBottom = null;
    target.mSeekbar_Light = null;
    target.rlChapterLightBottom = null;
    target.menuLayout = null;
    target.tvToptitle = null;
    target.tvTopgengxin = null;
    target.ivOreder2 = null;
    target.tvChapterorder = null;
    target.rlChapterorder = null;
    target.rlChapter = null;
    target.chapterRecycleView = null;
    target.rlChapterBottom = null;
    target.tvChapterinfonum = null;
    target.rlChapterInfo = null;
    target.tvNetStatus = null;
    target.rlNetStatus = null;
    target.tvTime = null;
    target.rlTime = null;
    target.tvPower = null;
    target.rlPower = null;
    target.ivBatter = null;
    target.ivBattercharge = null;
    target.rlPowerimage = null;
    target.rlBottomStatus = null;
    target.mLoading = null;
    target.mLoadingText = null;
    target.ivError = null;
    target.mRLloading = null;
    target.rlRoot = null;
    target.rlRootNonet = null;
    target.csRootTimeq = null;
    target.csRootOutt = null;
    target.timeEditText = null;
    target.acOuttimeBtn = null;

    // Each listener is removed before its stored view is dropped. The listeners capture the
    // activity, so leaving them set would keep it reachable from the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    rlAcChapterView.setOnClickListener(null);
    rlAcChapterView = null;
    acOuttimeBtnView.setOnClickListener(null);
    acOuttimeBtnView = null;
    ivChQbackView.setOnClickListener(null);
    ivChQbackView = null;
    ivChTbackView.setOnClickListener(null);
    ivChTbackView = null;
    tvDetailpageView.setOnClickListener(null);
    tvDetailpageView = null;
    acTimeqBtnView.setOnClickListener(null);
    acTimeqBtnView = null;
    acOuttimeForgView.setOnClickListener(null);
    acOuttimeForgView = null;
    ivNeterrorAgView.setOnClickListener(null);
    ivNeterrorAgView = null;
  }
}
