/*
 * ButterKnife binding for UnlockChapterFragment: the constructor looks up the views of the
 * inflated layout, assigns them to the fragment's fields and attaches a debouncing click listener
 * to five of them, each forwarding to onViewClicked. Clickable views are also kept in this object
 * so unbind can detach their listeners. unbind clears both the fragment's fields and these
 * references, and may run only once per binding.
 */
package com.welbeno.comicapp.mvp.bookchapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.comicapp.R;

public class UnlockChapterFragment_ViewBinding implements Unbinder {
    private UnlockChapterFragment target;
    /**
     * Kept only so unbind can remove the click listener later.
     */
    private View viewChapterUnlockBottom;
    private View viewSelectCoupon;
    private View viewUnSign;
    private View viewGotRecharge;
    private View viewExchange;

    @UiThread
    public UnlockChapterFragment_ViewBinding(final UnlockChapterFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception naming the field when the id is missing or the
        // view has another type.
        target.tvNumhua = Utils.findRequiredViewAsType(source, R.id.tv_numhua, "field 'tvNumhua'", TextView.class);
        target.rlUnlocklayout = Utils.findRequiredViewAsType(source, R.id.rl_unlocklayout, "field 'rlUnlocklayout'", RelativeLayout.class);
        // Views that are both a field and a click target are found first, then cast, so one lookup
        // serves both uses; the description string appears in any error.
        view = Utils.findRequiredView(source, R.id.rl_chapter_unlockbottom, "field 'rlChapterUnlockbottom' and method 'onViewClicked'");
        target.rlChapterUnlockbottom = Utils.castView(view, R.id.rl_chapter_unlockbottom, "field 'rlChapterUnlockbottom'", RelativeLayout.class);
        viewChapterUnlockBottom = view;
        // The debouncing listener drops rapid repeated clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_selectcoupon, "field 'rlSelectcoupon' and method 'onViewClicked'");
        target.rlSelectcoupon = Utils.castView(view, R.id.rl_selectcoupon, "field 'rlSelectcoupon'", RelativeLayout.class);
        viewSelectCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        target.rlUnlockSign = Utils.findRequiredViewAsType(source, R.id.rl_unlock_sign, "field 'rlUnlockSign'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_un_sign, "field 'tvUnSign' and method 'onViewClicked'");
        target.tvUnSign = Utils.castView(view, R.id.tv_un_sign, "field 'tvUnSign'", TextView.class);
        viewUnSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Recharge and exchange buttons have no field in the fragment; only their listener is
        // bound, through the kept reference.
        view = Utils.findRequiredView(source, R.id.btn_gotrecharge, "method 'onViewClicked'");
        viewGotRecharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_exchange, "method 'onViewClicked'");
        viewExchange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copies target before nulling it, so a second unbind finds null and throws instead of
        // clearing twice.
        UnlockChapterFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these fields is what the fragment's null checks rely on, for instance the
        // delayed image callback that sets the unlock button background.
        target.tvNumhua = null;
        target.rlUnlocklayout = null;
        target.rlChapterUnlockbottom = null;
        target.rlSelectcoupon = null;
        target.rlCoupon = null;
        target.tvCoupon = null;
        target.rlUnlockSign = null;
        target.tvUnSign = null;

        // Listeners are detached because each anonymous listener holds the fragment; dropping them
        // lets the views stop referencing it.
        viewChapterUnlockBottom.setOnClickListener(null);
        viewChapterUnlockBottom = null;
        viewSelectCoupon.setOnClickListener(null);
        viewSelectCoupon = null;
        viewUnSign.setOnClickListener(null);
        viewUnSign = null;
        viewGotRecharge.setOnClickListener(null);
        viewGotRecharge = null;
        viewExchange.setOnClickListener(null);
        viewExchange = null;
    }
}
