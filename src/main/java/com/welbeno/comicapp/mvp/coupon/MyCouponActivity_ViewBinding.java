/*
 * Binds MyCouponActivity's views by id on construction and clears them in unbind. Each required
 * view is looked up in the source tree and cast to its field type. The back button, the right
 * title image and the coupon change area also get click listeners that all call onViewClicked with
 * the clicked view, and these three are kept in fields so unbind can remove their listeners. One
 * binding serves one unbind: afterwards the target is null, and a second unbind throws.
 */
package com.welbeno.comicapp.mvp.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.comicapp.R;
import com.welbeno.comicapp.widget.FloatEditLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCouponActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private MyCouponActivity target;

    /**
     * Kept only so unbind can detach the listener set on it; the two fields below serve the same
     * purpose.
     */
    private View viewBackTitle;

    private View viewGoChangeCoupon;

    private View viewRightTitleImage;

    @UiThread
    public MyCouponActivity_ViewBinding(MyCouponActivity target) {
        // Uses the window's decor view as the search root, so the activity must have set its
        // content view before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onViewClicked'");
        target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
        viewBackTitle = view;
        // DebouncingOnClickListener drops a second click that comes before the first has been
        // handled, so a double tap calls onViewClicked once.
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
        view = Utils.findRequiredView(source, R.id.right_title_image, "field 'rightTitleImage' and method 'onViewClicked'");
        target.rightTitleImage = Utils.castView(view, R.id.right_title_image, "field 'rightTitleImage'", ImageView.class);
        viewRightTitleImage = view;
        // Routes to the same onViewClicked as the back button, so the activity has to branch on
        // the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // This field is found through the id swipe_target, so renaming that id in the layout
        // breaks the lookup.
        target.rvDetailinfo = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvDetailinfo'", RecyclerView.class);
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", SmartRefreshLayout.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
        target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
        target.rlEditBottom = Utils.findRequiredViewAsType(source, R.id.rl_edit_bottom, "field 'rlEditBottom'", FloatEditLayout.class);
        target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
        target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'tvToast'", TextView.class);
        target.rlTopToast = Utils.findRequiredViewAsType(source, R.id.rl_top_toast, "field 'rlTopToast'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.cl_gochangecoupon, "field 'cl_gochangecoupon' and method 'onViewClicked'");
        target.cl_gochangecoupon = Utils.castView(view, R.id.cl_gochangecoupon, "field 'cl_gochangecoupon'", ConstraintLayout.class);
        viewGoChangeCoupon = view;
        // This is the third listener that feeds the shared onViewClicked; a new clickable view
        // needs its own branch there.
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
        MyCouponActivity target = this.target;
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
        target.rvDetailinfo = null;
        target.mPtrFrameLayout = null;
        target.ivSelect = null;
        target.tvSelectAll = null;
        target.rlSelect = null;
        target.ivDelete = null;
        target.tvDelete = null;
        target.rlDelete = null;
        target.rlEditBottom = null;
        target.rlEdit = null;
        target.tvToast = null;
        target.rlTopToast = null;
        target.cl_gochangecoupon = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures the activity.
        viewBackTitle.setOnClickListener(null);
        viewBackTitle = null;
        viewRightTitleImage.setOnClickListener(null);
        viewRightTitleImage = null;
        viewGoChangeCoupon.setOnClickListener(null);
        viewGoChangeCoupon = null;
    }
}
