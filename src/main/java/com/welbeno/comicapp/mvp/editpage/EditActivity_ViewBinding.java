/*
 * Binds EditActivity's annotated fields to views and registers click listeners on six views. Those
 * views are back_title, c_myInfo, c_usernick, rl_speakcontent, rl_phonenumber and cv_bind, and all
 * of them forward to the activity's onViewClicked. Compared with the EditActivity1 binding, there
 * is no lookup for tv_userid_content, tv_is_email or btn_login, and ib_gotochangepic is cast to
 * IdentityImageView. The constructor stores each clickable view so unbind can detach its listener.
 * unbind nulls the 22 bound fields and throws IllegalStateException if it is called a second time.
 */
package com.welbeno.comicapp.mvp.editpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.comicapp.R;
import com.solritec.common.client.widget.cirimage.IdentityImageView;

public class EditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as a binding that has already been
   * released.
   */
  private EditActivity target;

  /**
   * Each of these six view fields is read back only by unbind, which removes the listener
   * registered on that view.
   */
  private View backTitleView;

  private View cMyInfoView;

  private View cUsernickView;

  private View speakContentView;

  private View phoneNumberView;

  private View cvBindView;

  @UiThread
  public EditActivity_ViewBinding(EditActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditActivity_ViewBinding(final EditActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView fail with a message naming both the field and
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onViewClicked'");
    target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
    backTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.editUser = Utils.findRequiredViewAsType(source, R.id.edit_user, "field 'editUser'", TextView.class);
    target.deletePhoto = Utils.findRequiredViewAsType(source, R.id.delete_photo, "field 'deletePhoto'", TextView.class);
    target.rightTitleImage = Utils.findRequiredViewAsType(source, R.id.right_title_image, "field 'rightTitleImage'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // ib_gotochangepic is cast to IdentityImageView here, unlike the TextView cast in
    // EditActivity1's binding, so the two layouts must differ under this id.
    target.ibGotochangepic = Utils.findRequiredViewAsType(source, R.id.ib_gotochangepic, "field 'ibGotochangepic'", IdentityImageView.class);
    target.rlMyInfo = Utils.findRequiredViewAsType(source, R.id.rl_myInfo, "field 'rlMyInfo'", RelativeLayout.class);
    // c_myInfo is clickable, so it takes the two-step findRequiredView and castView path. That
    // path keeps the raw view reference needed for the listener.
    view = Utils.findRequiredView(source, R.id.c_myInfo, "field 'cMyInfo' and method 'onViewClicked'");
    target.cMyInfo = Utils.castView(view, R.id.c_myInfo, "field 'cMyInfo'", CardView.class);
    cMyInfoView = view;
    // Each clickable view gets its own DebouncingOnClickListener instance, and all of them call
    // the same onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvNickContent = Utils.findRequiredViewAsType(source, R.id.tv_nick_content, "field 'tvNickContent'", TextView.class);
    target.rlMyname = Utils.findRequiredViewAsType(source, R.id.rl_myname, "field 'rlMyname'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.c_usernick, "field 'cUsernick' and method 'onViewClicked'");
    target.cUsernick = Utils.castView(view, R.id.c_usernick, "field 'cUsernick'", CardView.class);
    cUsernickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvSpeakContent = Utils.findRequiredViewAsType(source, R.id.tv_speak_content, "field 'tvSpeakContent'", TextView.class);
    // The listener view for rl_speakcontent is stored as speakContentView rather than under the
    // field's name; unbind clears this same field.
    view = Utils.findRequiredView(source, R.id.rl_speakcontent, "field 'rlSpeakcontent' and method 'onViewClicked'");
    target.rlSpeakcontent = Utils.castView(view, R.id.rl_speakcontent, "field 'rlSpeakcontent'", CardView.class);
    speakContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPhonenum = Utils.findRequiredViewAsType(source, R.id.tv_phonenum, "field 'tvPhonenum'", TextView.class);
    // rl_phonenumber's listener view is kept in phoneNumberView for the same reason.
    view = Utils.findRequiredView(source, R.id.rl_phonenumber, "field 'rlPhonenumber' and method 'onViewClicked'");
    target.rlPhonenumber = Utils.castView(view, R.id.rl_phonenumber, "field 'rlPhonenumber'", CardView.class);
    phoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIsBind = Utils.findRequiredViewAsType(source, R.id.tv_is_bind, "field 'tvIsBind'", TextView.class);
    // cv_bind is the last clickable view, and cvBindView is the last listener that unbind
    // detaches.
    view = Utils.findRequiredView(source, R.id.cv_bind, "field 'cvBind' and method 'onViewClicked'");
    target.cvBind = Utils.castView(view, R.id.cv_bind, "field 'cvBind'", CardView.class);
    cvBindView = view;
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
    EditActivity target = this.target;
    // A second unbind finds target null and throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTitle = null;
    target.rightTitle = null;
    target.title = null;
    target.editUser = null;
    target.deletePhoto = null;
    target.rightTitleImage = null;
    target.rlTitle = null;
    target.ibGotochangepic = null;
    target.rlMyInfo = null;
    target.cMyInfo = null;
    target.tvNick = null;
    target.tvNickContent = null;
    target.rlMyname = null;
    target.cUsernick = null;
    target.tvSign = null;
    target.tvSpeakContent = null;
    target.rlSpeakcontent = null;
    target.tvPhone = null;
    target.tvPhonenum = null;
    target.rlPhonenumber = null;
    target.tvIsBind = null;
    target.cvBind = null;

    // Adding a new clickable view requires both a stored-view field above and a matching pair of
    // lines here, or its listener keeps the activity reachable.
    backTitleView.setOnClickListener(null);
    backTitleView = null;
    cMyInfoView.setOnClickListener(null);
    cMyInfoView = null;
    cUsernickView.setOnClickListener(null);
    cUsernickView = null;
    speakContentView.setOnClickListener(null);
    speakContentView = null;
    phoneNumberView.setOnClickListener(null);
    phoneNumberView = null;
    cvBindView.setOnClickListener(null);
    cvBindView = null;
  }
}
