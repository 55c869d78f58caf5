/*
 * Binds AdFreeActivity's views from a root view, sends clicks on the back icon and the upload
 * button to the activity's onViewClicked, and undoes all of it in unbind. The one-argument
 * constructor uses the window's decor view as the root. The two-argument constructor looks up each
 * required id, stores the views on the target, and keeps the two clickable views so unbind can
 * detach their listeners. unbind works once; a second call throws.
 */
package com.welbeno.comicapp.mvp.adFree;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.welbeno.comicapp.R;

public class AdFreeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value is how unbind knows the bindings are already gone.
   */
  private AdFreeActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewBackTitle;

  private View viewBtnUpload;

  @UiThread
  public AdFreeActivity_ViewBinding(AdFreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdFreeActivity_ViewBinding(final AdFreeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent from the layout, so
    // binding fails fast instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onViewClicked'");
    target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
    viewBackTitle = view;
    // The debouncing listener ignores a second click until the first has been handled, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_adfree_status, "field 'tvStatus'", TextView.class);
    target.pbUpload = Utils.findRequiredViewAsType(source, R.id.pb_upload, "field 'pbUpload'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onViewClicked'");
    // btnUpload is declared as a plain View, so it is stored without a cast.
    target.btnUpload = view;
    viewBtnUpload = view;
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
    AdFreeActivity target = this.target;
    // Reading target before clearing it makes a second unbind throw instead of touching stale
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTitle = null;
    target.title = null;
    target.tvStatus = null;
    target.pbUpload = null;
    target.btnUpload = null;

    // Listeners are removed so the views no longer call into the released activity.
    viewBackTitle.setOnClickListener(null);
    viewBackTitle = null;
    viewBtnUpload.setOnClickListener(null);
    viewBtnUpload = null;
  }
}
