/*
 * Wires the forgot-password screen's views into fields of ForgetPasswordActivity and sends clicks
 * on the back icon, the code-request label and the submit button to its onViewClicked. The
 * one-argument constructor roots the lookups at the window's decor view and hands off to the
 * two-argument constructor, which finds, type-checks and assigns each view. The clickable views
 * are also kept privately, so unbind can remove their listeners after nulling the activity's
 * fields. A second unbind throws.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. That null is the "already cleared" marker that the guard in unbind
     * checks.
     */
    private ForgetPasswordActivity target;

    private View viewIvBack;
    /**
     * The code-request label is clickable here, which matches the tv_getphonecode case in the
     * activity's onViewClicked.
     */
    private View viewTvGetphonecode;
    private View viewBtnGetcode;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // Every bound id must appear somewhere under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this description if the id is missing from source, so a layout mismatch
        // shows up when binding.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener lets only one click through in a short window, so a double tap
        // does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPhonecodehassend = Utils.findRequiredViewAsType(source, R.id.tv_phonecodehassend,
                "field 'tvPhonecodehassend'", TextView.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        // Looked up as a plain View first, because it needs both a typed field and a click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_getphonecode, "field 'tvGetphonecode' and method 'onViewClicked'");
        target.tvGetphonecode = Utils.castView(view, R.id.tv_getphonecode, "field 'tvGetphonecode'",
                TextView.class);
        viewTvGetphonecode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Non-clickable views use findRequiredViewAsType, one call for the lookup and the type
        // check.
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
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
        target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'",
                RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // A second unbind fails here, because the first one has already nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvPhonecodehassend = null;
        target.edtPhone = null;
        target.tvGetphonecode = null;
        target.edtCode = null;
        target.llLogin = null;
        target.btnGetcode = null;
        target.activityMain = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        // Each listener holds the activity, so it is removed before the view reference is dropped.
        viewTvGetphonecode.setOnClickListener(null);
        viewTvGetphonecode = null;
        viewBtnGetcode.setOnClickListener(null);
        viewBtnGetcode = null;
    }
}
