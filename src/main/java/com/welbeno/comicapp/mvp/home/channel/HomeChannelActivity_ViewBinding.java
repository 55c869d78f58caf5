/*
 * Binds HomeChannelActivity's views with ButterKnife. The constructor finds each view by id inside
 * the source view, casts it to the field's type and stores it on the activity, then wires a
 * debounced click on the back button to onViewClicked. A missing or wrongly typed view throws, and
 * the message names the field. unbind nulls every field and removes the listener so the views no
 * longer point back to the activity.
 */
package com.welbeno.comicapp.mvp.home.channel;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbeno.comicapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeChannelActivity_ViewBinding implements Unbinder {
    private HomeChannelActivity target;

    private View clickView;

    @UiThread
    public HomeChannelActivity_ViewBinding(HomeChannelActivity target) {
        // The decor view covers the whole window content, so this must run after the layout has
        // been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeChannelActivity_ViewBinding(final HomeChannelActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'mTvToast'", TextView.class);
        target.mRlTopToast = Utils.findRequiredViewAsType(source, R.id.rl_top_toast, "field 'mRlTopToast'", RelativeLayout.class);
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", SmartRefreshLayout.class);
        // back_title is both a field and a click target; the raw View is kept in clickView so
        // unbind can clear its listener.
        View view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onViewClicked'");
        target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
        clickView = view;
        // ButterKnife's debouncing listener ignores extra clicks that arrive in quick succession,
        // so a double tap calls finish only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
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
        HomeChannelActivity target = this.target;
        // Clearing target on the next line is what makes a second unbind reach this throw instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTvToast = null;
        target.mRlTopToast = null;
        target.mPtrFrameLayout = null;
        target.backTitle = null;
        target.title = null;

        // Dropping the listener removes its reference to the activity through the captured target.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
