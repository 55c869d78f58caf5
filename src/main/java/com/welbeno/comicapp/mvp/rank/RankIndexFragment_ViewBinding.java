/*
 * Binds RankIndexFragment's view fields to views in its inflated layout using ButterKnife's Utils
 * lookups. Each lookup throws if the id is missing or the view has the wrong type. It also routes
 * the retry button's clicks to onViewClicked. unbind undoes this exactly once: it clears the
 * fields and the click listener, and a second call throws IllegalStateException.
 */
package com.welbeno.comicapp.mvp.rank;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.comicapp.R;
import com.google.android.material.tabs.TabLayout;

public class RankIndexFragment_ViewBinding implements Unbinder {
    private RankIndexFragment target;

    private View ivNeterrorAgView;

    @UiThread
    public RankIndexFragment_ViewBinding(final RankIndexFragment target, View source) {
        this.target = target;

        View view;
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.btn_tag = Utils.findRequiredViewAsType(source, R.id.btn_tag, "field 'btn_tag'", Button.class);
        target.rlRootNonet = Utils.findRequiredViewAsType(source, R.id.rl_root_nonet, "field 'rlRootNonet'", RelativeLayout.class);
        // The retry button is first found as a plain View, so one reference can carry the click
        // listener and be kept for unbind. The message names both the field and the method that
        // depend on it.
        view = Utils.findRequiredView(source, R.id.iv_neterror_ag, "field 'ivNeterrorAg' and method 'onViewClicked'");
        target.ivNeterrorAg = Utils.castView(view, R.id.iv_neterror_ag, "field 'ivNeterrorAg'", Button.class);
        ivNeterrorAgView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to
        // onViewClicked, so a quick double tap does not start two retries.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankIndexFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind hits the check above. After
        // this the fragment's view fields are null, which is why RankIndexFragment null-checks
        // rlRootNonet.
        this.target = null;

        target.mViewpager = null;
        target.tablayout = null;
        target.rlSearch = null;
        target.btn_tag = null;
        target.rlRootNonet = null;
        target.ivNeterrorAg = null;
        target.llRoot = null;

        ivNeterrorAgView.setOnClickListener(null);
        ivNeterrorAgView = null;
    }
}
