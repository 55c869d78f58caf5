/*
 * Links a ChildHomeChannelActivity to the views of its layout and later undoes that link. The
 * constructor finds six views by id under the source view, casts each one to its field's type and
 * stores it on the activity. It also wires the back button to onViewClicked. unbind clears those
 * fields and the click listener, and it can run only once.
 */
package com.welbeno.comicapp.mvpchildren.childrenhome.channel;

import android.view.View;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChildHomeChannelActivity_ViewBinding implements Unbinder {
    private ChildHomeChannelActivity target;

    private View backTitleView;

    @UiThread
    public ChildHomeChannelActivity_ViewBinding(ChildHomeChannelActivity target) {
        // With no explicit root, the window's decor view is searched, so setContentView must have
        // run before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChildHomeChannelActivity_ViewBinding(final ChildHomeChannelActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the quoted field in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'mTvToast'", TextView.class);
        target.mRlTopToast = Utils.findRequiredViewAsType(source, R.id.rl_top_toast, "field 'mRlTopToast'", RelativeLayout.class);
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onViewClicked'");
        target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
        backTitleView = view;
        // DebouncingOnClickListener ignores repeated taps that arrive too close together, so a
        // double tap does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChildHomeChannelActivity target = this.target;
        if (target == null) {
            // A second unbind fails fast instead of quietly clearing an already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.mTvToast = null;
        target.mRlTopToast = null;
        target.mPtrFrameLayout = null;
        target.backTitle = null;
        target.title = null;

        backTitleView.setOnClickListener(null);
        backTitleView = null;
    }
}
