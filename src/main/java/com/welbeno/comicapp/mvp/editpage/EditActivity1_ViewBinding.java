/*
 * Binds EditActivity1's annotated fields to views in its layout and attaches click listeners to
 * back_title and btn_login that forward to onViewClicked. The constructor looks up each required
 * view by id, casts it to the field's declared type, and keeps the two clickable views. unbind
 * uses those kept views to detach the listeners and nulls every bound field. unbind may run only
 * once, because it clears target first and a later call then throws IllegalStateException.
 */
package com.welbeno.comicapp.mvp.editpage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class EditActivity1_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks a binding that has already
   * been released.
   */
  private EditActivity1 target;

  /**
   * Kept only so unbind can remove the click listener from this view; loginView below plays the
   * same role for btn_login.
   */
  private View backTitleView;

  private View loginView;

  @UiThread
  public EditActivity1_ViewBinding(EditActivity1 target) {
    // Uses the window's decor view as the root, so every id looked up below must already be in the
    // layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditActivity1_ViewBinding(final EditActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is absent,
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onViewClicked'");
    // castView checks that the view really is an ImageView and fails with the field's name if the
    // layout uses another widget type.
    target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
    backTitleView = view;
    // DebouncingOnClickListener drops a second click posted before the first is handled, so a quick
    // double tap on submit sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is declared final in the constructor so this anonymous listener can call back
        // into the activity.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in a single findRequiredViewAsType call.
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.editUser = Utils.findRequiredViewAsType(source, R.id.edit_user, "field 'editUser'", TextView.class);
    target.deletePhoto = Utils.findRequiredViewAsType(source, R.id.delete_photo, "field 'deletePhoto'", TextView.class);
    target.rightTitleImage = Utils.findRequiredViewAsType(source, R.id.right_title_image, "field 'rightTitleImage'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // ib_gotochangepic is cast to TextView here, so the layout used by EditActivity1 must declare
    // a TextView, or a subclass of it, under that id.
    target.ibGotochangepic = Utils.findRequiredViewAsType(source, R.id.ib_gotochangepic, "field 'ibGotochangepic'", TextView.class);
    target.rlMyInfo = Utils.findRequiredViewAsType(source, R.id.rl_myInfo, "field 'rlMyInfo'", RelativeLayout.class);
    target.cMyInfo = Utils.findRequiredViewAsType(source, R.id.c_myInfo, "field 'cMyInfo'", CardView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvNickContent = Utils.findRequiredViewAsType(source, R.id.tv_nick_content, "field 'tvNickContent'", TextView.class);
    target.tvUseridContent = Utils.findRequiredViewAsType(source, R.id.tv_userid_content, "field 'tvUseridContent'", TextView.class);
    target.rlMyname = Utils.findRequiredViewAsType(source, R.id.rl_myname, "field 'rlMyname'", RelativeLayout.class);
    target.cUsernick = Utils.findRequiredViewAsType(source, R.id.c_usernick, "field 'cUsernick'", CardView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvSpeakContent = Utils.findRequiredViewAsType(source, R.id.tv_speak_content, "field 'tvSpeakContent'", TextView.class);
    target.rlSpeakcontent = Utils.findRequiredViewAsType(source, R.id.rl_speakcontent, "field 'rlSpeakcontent'", CardView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPhonenum = Utils.findRequiredViewAsType(source, R.id.tv_phonenum, "field 'tvPhonenum'", TextView.class);
    target.rlPhonenumber = Utils.findRequiredViewAsType(source, R.id.rl_phonenumber, "field 'rlPhonenumber'", CardView.class);
    target.tvIsBind = Utils.findRequiredViewAsType(source, R.id.tv_is_bind, "field 'tvIsBind'", TextView.class);
    target.cvBind = Utils.findRequiredViewAsType(source, R.id.cv_bind, "field 'cvBind'", CardView.class);
    target.tvIsEmail = Utils.findRequiredViewAsType(source, R.id.tv_is_email, "field 'tvIsEmail'", EditText.class);
    // btn_login serves as both a field and a click source, so it is looked up once and the same
    // view is used for both purposes.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    loginView = view;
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
    EditActivity1 target = this.target;
    // Checking before clearing makes a second unbind fail with an exception instead of silently
    // nulling fields on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first drops this binding's reference to the activity before the fields are
    // nulled.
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
    target.tvUseridContent = null;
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
    target.tvIsEmail = null;
    target.btnLogin = null;

    // Removing the listeners releases the anonymous listeners, each of which holds a reference to
    // the activity through target.
    backTitleView.setOnClickListener(null);
    backTitleView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
