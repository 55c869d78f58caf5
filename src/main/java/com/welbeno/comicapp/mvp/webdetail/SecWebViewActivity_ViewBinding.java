/*
 * Fills the activity's four @BindView fields and clears them. The one-argument constructor
 * searches the window's decor view, and each lookup fails if its id is missing or has the wrong
 * view type. unbind sets the fields to null.
 */
package com.welbeno.comicapp.mvp.webdetail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbeno.comicapp.R;

public class SecWebViewActivity_ViewBinding implements Unbinder {
  private SecWebViewActivity target;

  @UiThread
  public SecWebViewActivity_ViewBinding(SecWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecWebViewActivity_ViewBinding(SecWebViewActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field \'tvTitle\'", TextView.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_toolbar_back, "field \'imageBack\'", ImageButton.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field \'tbTitle\'", Toolbar.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.container, "field \'mLinearLayout\'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecWebViewActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imageBack = null;
    target.tbTitle = null;
    target.mLinearLayout = null;
  }
}
