package com.welbeno.comicapp.mvp.aboutus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.welbeno.comicapp.R;

public class MyAboutUsActivity_ViewBinding implements Unbinder {
  private MyAboutUsActivity target;

  @UiThread
  public MyAboutUsActivity_ViewBinding(MyAboutUsActivity target) {
    // The activity form binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAboutUsActivity_ViewBinding(final MyAboutUsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or of another type, naming the field in
    // the message.
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAboutUsActivity target = this.target;
    // A second unbind throws. BaseActivity calls it once, in onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails the check above.
    this.target = null;

    target.backTitle = null;
    target.title = null;
    target.tvVersion = null;
  }
}
