/*
 * Binds RankChannelFragment's list, refresh layout and banner fields to views in its inflated
 * layout with ButterKnife's Utils lookups. Each lookup throws if an id is missing or has the wrong
 * type. unbind clears these fields once.
 */
package com.welbeno.comicapp.mvp.rank.channel;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbeno.comicapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RankChannelFragment_ViewBinding implements Unbinder {
    private RankChannelFragment target;

    @UiThread
    public RankChannelFragment_ViewBinding(RankChannelFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'mTvToast'", TextView.class);
        target.mRlTopToast = Utils.findRequiredViewAsType(source, R.id.rl_top_toast, "field 'mRlTopToast'", RelativeLayout.class);
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankChannelFragment target = this.target;
        // A second unbind throws here because target was already set to null. After the first, the
        // fragment's view fields are null, which is why hideLoading and onPause check
        // mPtrFrameLayout.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTvToast = null;
        target.mRlTopToast = null;
        target.mPtrFrameLayout = null;
    }
}
