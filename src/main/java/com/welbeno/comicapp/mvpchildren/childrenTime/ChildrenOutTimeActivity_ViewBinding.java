/*
 * Connects ChildrenOutTimeActivity's annotated fields and click method to its views. The
 * constructor looks up each required view under a source view, casts it to the field's type and
 * stores it in the target. The back_title and ac_outtime_btn views also get debouncing click
 * listeners that forward to onViewClicked. unbind reverses all of this once and refuses to run a
 * second time.
 */
package com.welbeno.comicapp.mvpchildren.childrenTime;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.comicapp.R;
import com.solritec.common.client.verpasscode.SeparatedEditText;

public class ChildrenOutTimeActivity_ViewBinding implements Unbinder {
    private ChildrenOutTimeActivity target;

    /**
     * Kept so unbind can remove the click listeners from the same view objects.
     */
    private View backTitleView;
    private View acOutTimeBtnView;

    @UiThread
    public ChildrenOutTimeActivity_ViewBinding(ChildrenOutTimeActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChildrenOutTimeActivity_ViewBinding(final ChildrenOutTimeActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes the lookup fail with this description, which names both the field and
        // the method that need the view.
        view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onViewClicked'");
        target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
        backTitleView = view;
        // The debouncing listener ignores clicks that arrive before its reset runs on the main
        // thread, then passes each accepted click to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.ac = Utils.findRequiredViewAsType(source, R.id.ac_outtime_esolid, "field 'ac'", SeparatedEditText.class);
        view = Utils.findRequiredView(source, R.id.ac_outtime_btn, "field 'acOutTimeBtn' and method 'onViewClicked'");
        target.acOutTimeBtn = Utils.castView(view, R.id.ac_outtime_btn, "field 'acOutTimeBtn'", Button.class);
        acOutTimeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChildrenOutTimeActivity target = this.target;
        // A null target marks bindings already cleared, so a second unbind throws instead of
        // touching views that are gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backTitle = null;
        target.rightTitle = null;
        target.title = null;
        target.ac = null;
        target.acOutTimeBtn = null;

        // The listeners capture target, so they are removed before the references are dropped.
        backTitleView.setOnClickListener(null);
        backTitleView = null;
        acOutTimeBtnView.setOnClickListener(null);
        acOutTimeBtnView = null;
    }
}
