/*
 * Binds TopicWebViewActivity's annotated view fields by looking each id up under a source view,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view,
 * so it must run after the layout is set. A missing id, or a view of the wrong type, makes
 * findRequiredViewAsType throw.
 */
package com.welbeno.comicapp.mvp.webdetail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbeno.comicapp.R;

public class TopicWebViewActivity_ViewBinding implements Unbinder {
  private TopicWebViewActivity target;

  @UiThread
  public TopicWebViewActivity_ViewBinding(TopicWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicWebViewActivity_ViewBinding(TopicWebViewActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_toolbar_back, "field 'imageBack'", ImageButton.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.imgbtn_toolbar_more, "field 'imageRight'", ImageView.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", Toolbar.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicWebViewActivity target = this.target;
    // unbind works once; a second call finds target cleared and throws. Nulling the fields lets
    // the activity's views be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imageBack = null;
    target.imageRight = null;
    target.tbTitle = null;
    target.mLinearLayout = null;
  }
}
