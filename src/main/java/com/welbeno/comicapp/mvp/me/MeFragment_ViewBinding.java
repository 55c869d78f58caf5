/*
 * Binds the me-screen layout to a MeFragment. The constructor looks up each required view by id,
 * type-checks it and stores it in a fragment field, then attaches a debounced click listener to
 * twelve views that all forward to the fragment's onViewClicked. The views that carry listeners
 * are also held here, so unbind can clear every fragment field, detach those listeners and drop
 * its own references. Construction and unbind must each run once, in that order; a second unbind
 * throws.
 */
package com.welbeno.comicapp.mvp.me;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.comicapp.R;
import com.solritec.common.client.widget.cirimage.IdentityImageView;

/**
 * Implements Unbinder so the fragment can release its bindings when its view goes away; after
 * unbind this instance cannot be reused, and rebinding needs a new one.
 */
public class MeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as already cleared and throws.
     */
    private MeFragment target;
    /**
     * Each view* field holds a view that has a click listener and is kept only so unbind can
     * remove that listener; views without listeners are not tracked here.
     */
    private View viewUsericon;
    private View viewVipMe;
    private View viewRecharge;
    private View viewHistory;
    private View viewMynews;
    private View viewSettings;
    private View viewFeedback;
    private View viewMycoupon;
    private View viewSign;
    private View viewUserInfo;
    private View viewMydownload;
    private View viewMychildren;

    @UiThread
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;
        // The description string only feeds the exception message, which names the field or method
        // that needed the view.
        View view = Utils.findRequiredView(source, R.id.iv_usericon, "field 'ivUsericon' and method 'onViewClicked'");
        // castView checks the found view against the given class, so a layout element of another
        // type fails here at bind time rather than later in the fragment.
        target.ivUsericon = Utils.castView(view, R.id.iv_usericon, "field 'ivUsericon'", IdentityImageView.class);
        this.viewUsericon = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier click from
        // any debounced listener is still pending on the main thread, so a quick double tap yields
        // a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All twelve listeners call the same handler, so onViewClicked must tell the
                // source views apart, for example by id; a new clickable view needs its own branch
                // there.
                target.onViewClicked(p0);
            }
        });
        // Fields like these are only looked up and typed: they get no listener, and the binder
        // keeps no reference to them.
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvSpeakContent = Utils.findRequiredViewAsType(source, R.id.tv_speak_content, "field 'tvSpeakContent'", TextView.class);
        target.rlTologin = Utils.findRequiredViewAsType(source, R.id.rl_tologin, "field 'rlTologin'", RelativeLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.btn_vip_me, "field 'btnVipMe' and method 'onViewClicked'");
        target.btnVipMe = Utils.castView(view2, R.id.btn_vip_me, "field 'btnVipMe'", Button.class);
        this.viewVipMe = view2;
        // btnVipMe is both a typed Button field and a click source, like the user icon above.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        // iv_moneynum and iv_couponnum are bound as TextView, so both the fragment fields and the
        // layout elements must be TextView or a subclass.
        target.iv_moneynum = Utils.findRequiredViewAsType(source, R.id.iv_moneynum, "field 'iv_moneynum'", TextView.class);
        target.iv_couponnum = Utils.findRequiredViewAsType(source, R.id.iv_couponnum, "field 'iv_couponnum'", TextView.class);
        target.ivMerecharge = Utils.findRequiredViewAsType(source, R.id.iv_merecharge, "field 'ivMerecharge'", ImageView.class);
        target.rlMylikecard = Utils.findRequiredViewAsType(source, R.id.rl_mylikecard, "field 'rlMylikecard'", RelativeLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.cv_recharge, "field 'cvRecharge' and method 'onViewClicked'");
        target.cvRecharge = Utils.castView(view3, R.id.cv_recharge, "field 'cvRecharge'", CardView.class);
        this.viewRecharge = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivHistory = Utils.findRequiredViewAsType(source, R.id.iv_history, "field 'ivHistory'", ImageView.class);
        // rvHistory is only bound here; the binder sets no adapter or layout manager on it.
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
        target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
        View view4 = Utils.findRequiredView(source, R.id.cv_history, "field 'cvHistory' and method 'onViewClicked'");
        target.cvHistory = Utils.castView(view4, R.id.cv_history, "field 'cvHistory'", CardView.class);
        this.viewHistory = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivMynews = Utils.findRequiredViewAsType(source, R.id.iv_mynews, "field 'ivMynews'", ImageView.class);
        target.rlMynews = Utils.findRequiredViewAsType(source, R.id.rl_mynews, "field 'rlMynews'", RelativeLayout.class);
        View view5 = Utils.findRequiredView(source, R.id.cv_mynews, "field 'cvMynews' and method 'onViewClicked'");
        target.cvMynews = Utils.castView(view5, R.id.cv_mynews, "field 'cvMynews'", CardView.class);
        this.viewMynews = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSettings = Utils.findRequiredViewAsType(source, R.id.iv_settings, "field 'ivSettings'", ImageView.class);
        target.rlSettings = Utils.findRequiredViewAsType(source, R.id.rl_settings, "field 'rlSettings'", RelativeLayout.class);
        View view6 = Utils.findRequiredView(source, R.id.cv_settings, "field 'cvSettings' and method 'onViewClicked'");
        target.cvSettings = Utils.castView(view6, R.id.cv_settings, "field 'cvSettings'", CardView.class);
        this.viewSettings = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivFeedback = Utils.findRequiredViewAsType(source, R.id.iv_feedback, "field 'ivFeedback'", ImageView.class);
        target.rlFeedback = Utils.findRequiredViewAsType(source, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
        View view7 = Utils.findRequiredView(source, R.id.cv_feedback, "field 'cvFeedback' and method 'onViewClicked'");
        target.cvFeedback = Utils.castView(view7, R.id.cv_feedback, "field 'cvFeedback'", CardView.class);
        this.viewFeedback = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as the earlier cards: the view is stored on the fragment and in
        // viewMycoupon so unbind can detach its listener.
        View view8 = Utils.findRequiredView(source, R.id.cv_mycoupon, "field 'cvMycoupon' and method 'onViewClicked'");
        target.cvMycoupon = Utils.castView(view8, R.id.cv_mycoupon, "field 'cvMycoupon'", CardView.class);
        this.viewMycoupon = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.cv_sign, "field 'cvSign' and method 'onViewClicked'");
        target.cvSign = Utils.castView(view9, R.id.cv_sign, "field 'cvSign'", CardView.class);
        this.viewSign = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each lookup is independent of the others, so the order of these bindings inside the
        // constructor does not affect the result.
        target.rlMycouponBalance = Utils.findRequiredViewAsType(source, R.id.rl_mycoupon_balance, "field 'rlMycouponBalance'", RelativeLayout.class);
        target.rlMylikecardBalance = Utils.findRequiredViewAsType(source, R.id.rl_mylikecard_balance, "field 'rlMylikecardBalance'", RelativeLayout.class);
        target.ivVersionnew = Utils.findRequiredViewAsType(source, R.id.iv_versionnew, "field 'ivVersionnew'", ImageView.class);
        target.rlPrompt = Utils.findRequiredViewAsType(source, R.id.rl_prompt, "field 'rlPrompt'", RelativeLayout.class);
        target.tvVipInfo = Utils.findRequiredViewAsType(source, R.id.tv_vip_info, "field 'tvVipInfo'", TextView.class);
        target.ivVipTip = Utils.findRequiredViewAsType(source, R.id.iv_vip_tip, "field 'ivVipTip'", ImageView.class);
        // meAdView is bound as a FrameLayout container; what fills it is left to the fragment.
        target.meAdView = Utils.findRequiredViewAsType(source, R.id.me_ad_view, "field 'meAdView'", FrameLayout.class);
        // rl_user_info, cv_mydownload and cv_mychildren have no fragment field and serve only as
        // click sources, so the binder's own reference is the only handle unbind has to detach
        // them.
        View view10 = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onViewClicked'");
        this.viewUserInfo = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view11 = Utils.findRequiredView(source, R.id.cv_mydownload, "method 'onViewClicked'");
        this.viewMydownload = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.cv_mychildren, "method 'onViewClicked'");
        this.viewMychildren = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first marks the binding as spent before any field is touched.
            this.target = null;
            // After this the fragment's view fields are null, so fragment code that runs after
            // unbind must not use them without a null check.
            target.ivUsericon = null;
            target.tvUsername = null;
            target.tvSpeakContent = null;
            target.rlTologin = null;
            target.btnVipMe = null;
            target.ivVip = null;
            target.iv_moneynum = null;
            target.iv_couponnum = null;
            target.ivMerecharge = null;
            target.rlMylikecard = null;
            target.cvRecharge = null;
            target.ivHistory = null;
            target.rvHistory = null;
            target.rlHistory = null;
            target.cvHistory = null;
            target.ivMynews = null;
            target.rlMynews = null;
            target.cvMynews = null;
            target.ivSettings = null;
            target.rlSettings = null;
            target.cvSettings = null;
            target.ivFeedback = null;
            target.rlFeedback = null;
            target.cvFeedback = null;
            target.cvMycoupon = null;
            target.cvSign = null;
            target.rlMycouponBalance = null;
            target.rlMylikecardBalance = null;
            target.ivVersionnew = null;
            target.rlPrompt = null;
            target.tvVipInfo = null;
            target.ivVipTip = null;
            target.meAdView = null;
            // Each anonymous listener captures target, so leaving it on the view would keep the
            // fragment reachable from the view hierarchy; removing it also stops clicks reaching a
            // released fragment.
            this.viewUsericon.setOnClickListener(null);
            this.viewUsericon = null;
            this.viewVipMe.setOnClickListener(null);
            this.viewVipMe = null;
            this.viewRecharge.setOnClickListener(null);
            this.viewRecharge = null;
            this.viewHistory.setOnClickListener(null);
            this.viewHistory = null;
            this.viewMynews.setOnClickListener(null);
            this.viewMynews = null;
            this.viewSettings.setOnClickListener(null);
            this.viewSettings = null;
            this.viewFeedback.setOnClickListener(null);
            this.viewFeedback = null;
            this.viewMycoupon.setOnClickListener(null);
            this.viewMycoupon = null;
            this.viewSign.setOnClickListener(null);
            this.viewSign = null;
            this.viewUserInfo.setOnClickListener(null);
            this.viewUserInfo = null;
            this.viewMydownload.setOnClickListener(null);
            this.viewMydownload = null;
            // Every listener view set in the constructor is cleared in this block, so a new
            // clickable binding needs its pair of lines added here as well.
            this.viewMychildren.setOnClickListener(null);
            this.viewMychildren = null;
        }
    }
}
