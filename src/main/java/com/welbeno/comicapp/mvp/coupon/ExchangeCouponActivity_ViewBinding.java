/*
 * Binds ExchangeCouponActivity's view fields to its layout and connects the back icon and the
 * exchange button to the activity's single onViewClicked(View). The constructor finds each
 * required view by id in a source view, checks its type and stores it in the activity's field.
 * Both clickable views get a listener that passes the clicked view along, so the activity can
 * switch on its id. unbind nulls every field and detaches both listeners, and it may run only
 * once.
 */
package com.welbeno.comicapp.mvp.coupon;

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

public class ExchangeCouponActivity_ViewBinding implements Unbinder {
  /**
   * A null here means unbind has already run.
   */
  private ExchangeCouponActivity target;

  /**
   * The back icon is kept so unbind can detach its listener.
   */
  private View backClickView;

  /**
   * The exchange button is kept for the same reason.
   */
  private View exchangeClickView;

  @UiThread
  public ExchangeCouponActivity_ViewBinding(ExchangeCouponActivity target) {
    // Searches the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeCouponActivity_ViewBinding(final ExchangeCouponActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onViewClicked'");
    target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is forwarded, and the activity's switch reads its id to choose between
        // finishing and redeeming.
        target.onViewClicked(clickedView);
      }
    });
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.editUser = Utils.findRequiredViewAsType(source, R.id.edit_user, "field 'editUser'", TextView.class);
    target.deletePhoto = Utils.findRequiredViewAsType(source, R.id.delete_photo, "field 'deletePhoto'", TextView.class);
    target.rightTitleImage = Utils.findRequiredViewAsType(source, R.id.right_title_image, "field 'rightTitleImage'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    // The view must really be an EditText, because the activity reads its typed text, and another
    // type throws here.
    target.edtExchangecoupon = Utils.findRequiredViewAsType(source, R.id.edt_exchangecoupon, "field 'edtExchangecoupon'", EditText.class);
    target.tvExchangeerror = Utils.findRequiredViewAsType(source, R.id.tv_exchangeerror, "field 'tvExchangeerror'", TextView.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_toexchange, "field 'btnToexchange' and method 'onViewClicked'");
    target.btnToexchange = Utils.castView(view, R.id.btn_toexchange, "field 'btnToexchange'", Button.class);
    exchangeClickView = view;
    // The second debouncing listener calls the same method, so a quick double tap sends the code
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeCouponActivity target = this.target;
    // Calling unbind twice throws instead of failing silently.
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
    target.tvExchange = null;
    target.edtExchangecoupon = null;
    target.tvExchangeerror = null;
    target.llLogin = null;
    target.btnToexchange = null;
    target.activityMain = null;

    // Both listeners are removed so neither button keeps a reference to the destroyed activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    exchangeClickView.setOnClickListener(null);
    exchangeClickView = null;
  }
}
