/*
 * Binds the fragment's four view fields to views found in a layout and clears them again on
 * unbind. The constructor looks up each id in the source view and requires it to exist with the
 * stated type. unbind may be called once, after which the fragment's view fields are null.
 */
package com.welbeno.comicapp.mvp.settting.channel;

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

public class AutoUnlockChannelFragment_ViewBinding implements Unbinder {
    private AutoUnlockChannelFragment target;

    @UiThread
    public AutoUnlockChannelFragment_ViewBinding(AutoUnlockChannelFragment target, View source) {
        this.target = target;

        // A missing id or a wrong view type fails here, with the field name in the error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'mTvToast'", TextView.class);
        target.mRlTopToast = Utils.findRequiredViewAsType(source, R.id.rl_top_toast, "field 'mRlTopToast'", RelativeLayout.class);
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AutoUnlockChannelFragment target = this.target;
        // A second unbind throws, since the target reference is dropped on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTvToast = null;
        target.mRlTopToast = null;
        target.mPtrFrameLayout = null;
    }
}
