/*
 * Wires AddressActivity's view fields and click handler to its layout. The constructor finds each
 * view by id inside the source view, casts it to the field's type, and gives the back and submit
 * buttons debouncing listeners that both call onViewClicked, which switches on the view id. unbind
 * reverses this by clearing the fields and listeners, and it may run only once.
 */
package com.welbeno.comicapp.mvp.myaddress;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.comicapp.R;

public class AddressActivity_ViewBinding implements Unbinder {
    private AddressActivity target;

    private View backTitleView;
    private View submitView;

    @UiThread
    public AddressActivity_ViewBinding(AddressActivity target) {
        // Searches the window's decor view, so the layout must already be set on the activity or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressActivity_ViewBinding(final AddressActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView fails with this description if the layout lacks the id.
        view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onViewClicked'");
        target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
        this.backTitleView = view;
        // The debouncing listener drops a repeat click that arrives before the main thread resets
        // it, which stops a fast double tap from sending two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvAddName = Utils.findRequiredViewAsType(source, R.id.tv_add_name, "field 'tvAddName'", EditText.class);
        target.tvAddPhone = Utils.findRequiredViewAsType(source, R.id.tv_add_phone_tips, "field 'tvAddPhone'", EditText.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_tips, "field 'tvAddress'", EditText.class);
        // The submit button has no field on the activity, so its view is kept here only to remove
        // its listener in unbind.
        view = Utils.findRequiredView(source, R.id.btn_address, "method 'onViewClicked'");
        this.submitView = view;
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
        AddressActivity target = this.target;
        // Clearing target marks the binding as released, so a second unbind throws instead of
        // running twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.backTitle = null;
            target.rightTitle = null;
            target.title = null;
            target.tvAddName = null;
            target.tvAddPhone = null;
            target.tvAddress = null;
            // Removing the listeners drops the views' references to the activity's click handler.
            this.backTitleView.setOnClickListener(null);
            this.backTitleView = null;
            this.submitView.setOnClickListener(null);
            this.submitView = null;
        }
    }
}
