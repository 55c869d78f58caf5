/*
 * Wires the code-login screen's views into fields of LoginByCodeActivity and sends clicks on the
 * back icon, the submit button and the "receive again" link to its onViewClicked. The one-argument
 * constructor roots the lookups at the window's decor view and hands off to the two-argument
 * constructor, which finds, type-checks and assigns each view. The clickable views are also kept
 * in private fields, so unbind can remove their listeners after it has nulled the activity's
 * fields. A binding can be unbound only once.
 */
package com.welbeno.comicapp.mvp.login.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.comicapp.R;

public class LoginByCodeActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which marks the binding as cleared and makes any later unbind
     * throw.
     */
    private LoginByCodeActivity target;

    private View viewIvBack;
    private View viewBtnGetcode;
    /**
     * The receiveagain view is kept here because the activity toggles its visibility and also
     * takes clicks on it.
     */
    private View viewReceiveagain;

    @UiThread
    public LoginByCodeActivity_ViewBinding(LoginByCodeActivity target) {
        // All ids are looked up under the window's decor view, so each one must exist in the
        // window's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginByCodeActivity_ViewBinding(final LoginByCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is absent, so a layout without
        // the view fails at bind time.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // The type check is kept apart from the lookup, because the untyped view is also needed to
        // attach the listener below.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener lets through one click per short window, so double taps do not
        // call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the final constructor parameter captured by the anonymous class. unbind
                // removes this listener.
                target.onViewClicked(v);
            }
        });
        // Views without click handlers use findRequiredViewAsType, which combines the lookup and
        // the type check.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPhonecodehassend = Utils.findRequiredViewAsType(source, R.id.tv_phonecodehassend,
                "field 'tvPhonecodehassend'", TextView.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onViewClicked'");
        target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", Button.class);
        viewBtnGetcode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.notreceive = Utils.findRequiredViewAsType(source, R.id.notreceive, "field 'notreceive'",
                TextView.class);
        // Bound as a field and a click target, which matches the receiveagain case in the
        // activity's onViewClicked.
        view = Utils.findRequiredView(source, R.id.receiveagain, "field 'receiveagain' and method 'onViewClicked'");
        target.receiveagain = Utils.castView(view, R.id.receiveagain, "field 'receiveagain'",
                TextView.class);
        viewReceiveagain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'",
                RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginByCodeActivity target = this.target;
        // Copying this.target to a local and checking it lets a second unbind fail at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvPhonecodehassend = null;
        target.edtPhone = null;
        target.llLogin = null;
        target.btnGetcode = null;
        target.notreceive = null;
        target.receiveagain = null;
        target.activityMain = null;

        // Each listener holds the activity, so it is removed before the view reference is dropped.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewBtnGetcode.setOnClickListener(null);
        viewBtnGetcode = null;
        viewReceiveagain.setOnClickListener(null);
        viewReceiveagain = null;
    }
}
