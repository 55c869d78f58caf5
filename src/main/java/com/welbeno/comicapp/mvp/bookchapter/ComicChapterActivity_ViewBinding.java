/*
 * Binds the chapter reader activity's layout to its view fields and click handlers, and undoes all
 * of it on unbind. The constructor looks up each view by resource id and stores it in the
 * activity's field. For clickable views it attaches a debouncing listener that forwards to
 * onClickView, or to onViewClicked for the network retry button. The twelve clickable views are
 * also kept in this binding's own fields. unbind may run once; afterwards the activity's bound
 * fields are null and every listener set here has been removed.
 */
package com.welbeno.comicapp.mvp.bookchapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.comicapp.R;
import com.solritec.common.client.widget.custom.ReaderMenuLayout;

/**
 * One instance binds one activity; target is the activity whose fields are filled here and later
 * cleared.
 */
public class ComicChapterActivity_ViewBinding implements Unbinder {
  private ComicChapterActivity target;

  /**
   * The twelve views that get click listeners, kept so unbind can remove each one. Four of them
   * (detail page, share, lock close and retry) have no field in the activity.
   */
  private View viewIvBack;

  private View viewRlComment;

  private View viewRlUrge;

  private View viewRlCollect;

  private View viewRlDetail;

  private View viewRlSetting;

  private View viewRlAcChapter;

  private View viewIvAdPiao;

  private View viewTvDetailpage;

  private View viewIvSharetop;

  private View viewIvLockClose;

  private View viewIvNeterrorAg;

  /**
   * Marked for the main thread, since it reads and changes views.
   */
  @UiThread
  public ComicChapterActivity_ViewBinding(ComicChapterActivity target) {
    // Searches the activity's whole window through its decor view. It must therefore run after the
    // content view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComicChapterActivity_ViewBinding(ComicChapterActivity target, View source) {
    this.target = target;

    View view;
    // mRecycleView comes from rv_chapters; a second RecyclerView, from swipe_target, is bound
    // later as chapterRecycleView, so the layout must contain both.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_chapters, "field 'mRecycleView'", RecyclerView.class);
    // Clickable views follow one pattern: find the view as a View, cast it into the activity's
    // field, keep the uncast view here, then attach a debouncing listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickView'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The listener captures the constructor's target parameter, not the field, so it keeps the
    // activity reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Eleven views share this one handler and each passes itself as v, which is the only way
        // onClickView can tell them apart.
        target.onClickView(v);
      }
    });
    // ivMore, mTitle and rlTop are bound for display only; no listener is attached to them here.
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.ivRewardComment = Utils.findRequiredViewAsType(source, R.id.iv_reward_comment, "field 'ivRewardComment'", ImageView.class);
    // Only the rlComment container forwards clicks; its icons ivComment and ivRewardComment get no
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onClickView'");
    target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    viewRlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.ivUrge = Utils.findRequiredViewAsType(source, R.id.iv_urge, "field 'ivUrge'", ImageView.class);
    target.tvUrge = Utils.findRequiredViewAsType(source, R.id.tv_urge, "field 'tvUrge'", TextView.class);
    // ivUrge and tvUrge get no listener; only the rlUrge container does.
    view = Utils.findRequiredView(source, R.id.rl_urge, "field 'rlUrge' and method 'onClickView'");
    target.rlUrge = Utils.castView(view, R.id.rl_urge, "field 'rlUrge'", RelativeLayout.class);
    viewRlUrge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The field name ivCollect differs from its id iv_topcollect; the lookup uses the id.
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_topcollect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onClickView'");
    target.rlCollect = Utils.castView(view, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    viewRlCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_detail, "field 'rlDetail' and method 'onClickView'");
    target.rlDetail = Utils.castView(view, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
    viewRlDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onClickView'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    viewRlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // ivChapterLeft, ivChapterRight and tvCatalogue get no listener; only their neighbour
    // rlAcChapter is clickable through this binding.
    target.ivChapterLeft = Utils.findRequiredViewAsType(source, R.id.iv_chapter_left, "field 'ivChapterLeft'", ImageView.class);
    target.ivChapterRight = Utils.findRequiredViewAsType(source, R.id.iv_chapter_right, "field 'ivChapterRight'", ImageView.class);
    target.tvCatalogue = Utils.findRequiredViewAsType(source, R.id.tv_catalogue, "field 'tvCatalogue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ac_chapter, "field 'rlAcChapter' and method 'onClickView'");
    target.rlAcChapter = Utils.castView(view, R.id.rl_ac_chapter, "field 'rlAcChapter'", RelativeLayout.class);
    viewRlAcChapter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The views from mBottom through rlAdPiao are bound without listeners, so any behaviour on
    // them is set up outside this binding.
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mBottom'", RelativeLayout.class);
    // No change listener is attached to the seek bar in this binding.
    target.mSeekbar_Light = Utils.findRequiredViewAsType(source, R.id.sb_light_seekbar, "field 'mSeekbar_Light'", SeekBar.class);
    target.rlChapterLightBottom = Utils.findRequiredViewAsType(source, R.id.rl_chapter_light_bottom, "field 'rlChapterLightBottom'", RelativeLayout.class);
    // The view under rl_menu must be a ReaderMenuLayout, or the typed lookup throws.
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'menuLayout'", ReaderMenuLayout.class);
    target.tvToptitle = Utils.findRequiredViewAsType(source, R.id.tv_toptitle, "field 'tvToptitle'", TextView.class);
    target.tvTopgengxin = Utils.findRequiredViewAsType(source, R.id.tv_topgengxin, "field 'tvTopgengxin'", TextView.class);
    // iv_oreder2, tv_chapterorder, rl_chapterorder, rl_chapter and swipe_target are ids that the
    // chapter dialog's binding also looks up.
    target.ivOreder2 = Utils.findRequiredViewAsType(source, R.id.iv_oreder2, "field 'ivOreder2'", ImageView.class);
    target.tvChapterorder = Utils.findRequiredViewAsType(source, R.id.tv_chapterorder, "field 'tvChapterorder'", TextView.class);
    // Here rl_chapterorder gets only a field, whereas the chapter dialog's binding also attaches
    // onClick to the same id.
    target.rlChapterorder = Utils.findRequiredViewAsType(source, R.id.rl_chapterorder, "field 'rlChapterorder'", RelativeLayout.class);
    target.rlChapter = Utils.findRequiredViewAsType(source, R.id.rl_chapter, "field 'rlChapter'", RelativeLayout.class);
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
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoading'", ImageView.class);
    target.mLoadingText = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mLoadingText'", TextView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.mRLloading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRLloading'", RelativeLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_unlockchapter, "field 'frameLayout'", FrameLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // rl_root_nonet is also bound by the chapter dialog, which pairs it with the same
    // iv_neterror_ag retry button.
    target.rlRootNonet = Utils.findRequiredViewAsType(source, R.id.rl_root_nonet, "field 'rlRootNonet'", RelativeLayout.class);
    target.rlRootPiao = Utils.findRequiredViewAsType(source, R.id.rl_root_piao, "field 'rlRootPiao'", RelativeLayout.class);
    target.rlAdPiao = Utils.findRequiredViewAsType(source, R.id.rl_ad_piao, "field 'rlAdPiao'", RelativeLayout.class);
    // The only clickable view in this later block; its click reaches onClickView like the earlier
    // items.
    view = Utils.findRequiredView(source, R.id.iv_ad_piao, "field 'ivAdPiao' and method 'onClickView'");
    target.ivAdPiao = Utils.castView(view, R.id.iv_ad_piao, "field 'ivAdPiao'", ImageView.class);
    viewIvAdPiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // tv_detailpage, iv_sharetop and iv_lock_close are bound only for clicks and have no activity
    // field, so unbind removes their listeners but has no field to null.
    view = Utils.findRequiredView(source, R.id.tv_detailpage, "method 'onClickView'");
    viewTvDetailpage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sharetop, "method 'onClickView'");
    viewIvSharetop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lock_close, "method 'onClickView'");
    viewIvLockClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The retry button calls onViewClicked with no argument, unlike the dialog's binding of the
    // same id, which passes the view.
    view = Utils.findRequiredView(source, R.id.iv_neterror_ag, "method 'onViewClicked'");
    viewIvNeterrorAg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * May run once. It clears target first, nulls every activity field the constructor set, then
   * removes all twelve listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ComicChapterActivity target = this.target;
    // A second call finds target null and throws rather than touching the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order the constructor assigned them; any view added to the
    // constructor needs a matching line here.
    target.mRecycleView = null;
    target.ivBack = null;
    target.ivMore = null;
    target.mTitle = null;
    target.rlTop = null;
    target.ivComment = null;
    target.ivRewardComment = null;
    target.rlComment = null;
    target.ivUrge = null;
    target.tvUrge = null;
    target.rlUrge = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.rlCollect = null;
    target.ivDetail = null;
    target.rlDetail = null;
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
    target.frameLayout = null;
    target.rlRoot = null;
    target.rlRootNonet = null;
    target.rlRootPiao = null;
    target.rlAdPiao = null;
    // ivAdPiao is the last field; the four click-only views have no activity field to clear.
    target.ivAdPiao = null;

    // Each listener is set to null before the reference is dropped, so the views no longer keep
    // callbacks that reach the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlComment.setOnClickListener(null);
    viewRlComment = null;
    viewRlUrge.setOnClickListener(null);
    viewRlUrge = null;
    viewRlCollect.setOnClickListener(null);
    viewRlCollect = null;
    viewRlDetail.setOnClickListener(null);
    viewRlDetail = null;
    viewRlSetting.setOnClickListener(null);
    viewRlSetting = null;
    viewRlAcChapter.setOnClickListener(null);
    viewRlAcChapter = null;
    viewIvAdPiao.setOnClickListener(null);
    viewIvAdPiao = null;
    viewTvDetailpage.setOnClickListener(null);
    viewTvDetailpage = null;
    viewIvSharetop.setOnClickListener(null);
    viewIvSharetop = null;
    viewIvLockClose.setOnClickListener(null);
    viewIvLockClose = null;
    viewIvNeterrorAg.setOnClickListener(null);
    viewIvNeterrorAg = null;
  }
}
