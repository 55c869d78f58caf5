/*
 * Links LogOffActivity's annotated fields to views found under a root view and sends clicks on the
 * back icon and the log-off button to onViewClicked. unbind() reverses this: it clears the fields
 * and detaches both listeners, and it can run only once.
 */
package com.welbeno.comicapp.mvp.logoff;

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
import com.solritec.common.client.widget.cirimage.CircleImageView;

public class LogOffActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which also marks the bindings as cleared.
     */
    private LogOffActivity target;

    /**
     * Both clickable views are kept so unbind() can remove their listeners.
     */
    private View backTitleView;
    private View logoffButtonView;

    @UiThread
    public LogOffActivity_ViewBinding(LogOffActivity target) {
        // The activity's window decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogOffActivity_ViewBinding(final LogOffActivity target, View source) {
        this.target = target;



        View view;
        // findRequiredView throws when the id is missing, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onViewClicked'");
        target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
        backTitleView = view;
        // A debouncing listener, so a burst of rapid taps triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.editUser = Utils.findRequiredViewAsType(source, R.id.edit_user, "field 'editUser'", TextView.class);
        target.deletePhoto = Utils.findRequiredViewAsType(source, R.id.delete_photo, "field 'deletePhoto'", TextView.class);
        target.rightTitleImage = Utils.findRequiredViewAsType(source, R.id.right_title_image, "field 'rightTitleImage'", ImageView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.activity_logoff = Utils.findRequiredViewAsType(source, R.id.activity_logoff, "field 'activity_logoff'", RelativeLayout.class);
        target.ivLogoggIcon = Utils.findRequiredViewAsType(source, R.id.iv_logogg_icon, "field 'ivLogoggIcon'", CircleImageView.class);
        target.tvLogoffName = Utils.findRequiredViewAsType(source, R.id.tv_logoff_name, "field 'tvLogoffName'", TextView.class);
        // The log-off button has no field on the activity, only a click handler, so it is looked
        // up without a cast.
        view = Utils.findRequiredView(source, R.id.btn_logoff, "method 'onViewClicked'");
        logoffButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LogOffActivity target = this.target;
        // A second call to unbind() throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.backTitle = null;
        target.rightTitle = null;
        target.title = null;
        target.editUser = null;
        target.deletePhoto = null;
        target.rightTitleImage = null;
        target.rlTitle = null;
        target.activity_logoff = null;
        target.ivLogoggIcon = null;
        target.tvLogoffName = null;

        // Listeners are removed so the views no longer reference the activity after unbinding.
        backTitleView.setOnClickListener(null);
        backTitleView = null;

        logoffButtonView.setOnClickListener(null);
        logoffButtonView = null;

    }
}
