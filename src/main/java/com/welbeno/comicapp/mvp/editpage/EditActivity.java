/*
 * Shows and edits the signed-in user's profile: avatar, nickname, signature, gender and
 * phone-binding state, all read from LocalDataManager's stored login info. initViewsAndListener
 * fills the views from that login info and from the "act_key" ActStatus in the app cache.
 * refreshUserInfo runs again on every onResume, so a binding or avatar change made in an activity
 * started from here shows up on return. Clicks go through onViewClicked to dialogs, and each edit
 * sends the new value to the presenter, then at once writes it into the stored LoginEntity and the
 * matching TextView without waiting for a reply.
 */
package com.welbeno.comicapp.mvp.editpage;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.comicapp.NEWSApplication;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.bean.comic.ActStatus;
import com.welbeno.comicapp.mvp.login.login.BindPhoneActivity;
import com.welbeno.comicapp.mvp.selectPhoto.SelectPhotoActivity;
import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.inter.SelectDialogClickLinster;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.AlertDialogForMuti_SelectPhotoWay;
import com.solritec.common.client.widget.KeyMapDailog;
import com.solritec.common.client.widget.cirimage.IdentityImageView;

public class EditActivity extends BaseActivity<EditPresenterImpl> implements EditContract.EditView {

    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.right_title_image)
    ImageView rightTitleImage;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ib_gotochangepic)
    IdentityImageView ibGotochangepic;
    @BindView(R.id.tv_phonenum)
    TextView tvPhonenum;
    @BindView(R.id.rl_phonenumber)
    CardView rlPhonenumber;
    @BindView(R.id.tv_is_bind)
    TextView tvIsBind;
    @BindView(R.id.cv_bind)
    CardView cvBind;

    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_nick_content)
    TextView tvNickContent;
    @BindView(R.id.c_usernick)
    CardView cUsernick;
    @BindView(R.id.tv_speak_content)
    TextView tvSpeakContent;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.rl_speakcontent)
    CardView rlSpeakcontent;
    @BindView(R.id.edit_user)
    TextView editUser;
    @BindView(R.id.rl_myname)
    RelativeLayout rlMyname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_myInfo)
    RelativeLayout rlMyInfo;
    @BindView(R.id.delete_photo)
    TextView deletePhoto;
    @BindView(R.id.c_myInfo)
    CardView cMyInfo;
    /**
     * Shared by the nickname and signature edits: each show call replaces it with a fresh dialog,
     * and the listener reads this field to dismiss it.
     */
    private KeyMapDailog dialog;
    /**
     * Hint for the next KeyMapDailog, set just before each dialog is built.
     */
    private String dialogHint;
    /**
     * Gender picker, created on first use and then reused.
     */
    private AlertDialogForMuti_SelectPhotoWay sexDialog;

    @Override
    public void injectDependencies() {
        // Sets the activity_userinfo layout that the @BindView fields and @OnClick ids refer to.
        setContentView(R.layout.activity_userinfo);
    }

    @Override
    public void initDagger() {
        activityComponent.inject(this);
    }


    @Override
    public void initToolbar() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewsAndListener() {
        // The title is set here because initToolbar is empty.
        title.setText("个人信息编辑");
        Tools.changeStatusBarTextColor(this, true);

        tvNickContent.setText(LocalDataManager.getInstance().getLoginInfo().getNick());
        tvSpeakContent.setText(LocalDataManager.getInstance().getLoginInfo().getSignature());
        // tvPhonenum shows the stored gender, not a phone number; showGenderDialog writes to the
        // same view.
        tvPhonenum.setText(LocalDataManager.getInstance().getLoginInfo().getSex());//性别

        // The "new" badge on the avatar is shown only when the cached ActStatus has newicon equal
        // to 1. A null cache, missing key, null status or null newicon leaves the badge as the
        // layout set it.
        if (NEWSApplication.getInstance().getCache() != null) {
            if (NEWSApplication.getInstance().getCache().get("act_key") != null) {
                ActStatus status = (ActStatus) NEWSApplication.getInstance().getCache().get("act_key");
                if (status != null) {
                    if (status.getNewicon() != null) {
                        if (ibGotochangepic != null) {
                            ibGotochangepic.getSmallCircleImageView().setVisibility(status.getNewicon() == 1 ? View.VISIBLE : View.GONE);
                            if (status.getNewicon() == 1) {
                                ibGotochangepic.getSmallCircleImageView().setImageResource(R.mipmap.new_label_icon);
                            }
                        }
                    }
                }
            }
        }

        // Loads the avatar into the big circle; refreshUserInfo below loads it again and also sets
        // the bind label.
        if (LocalDataManager.getInstance().getLoginInfo() != null && LocalDataManager.getInstance().getLoginInfo().getIcon() != null) {
            ImageLoaderUtil.LoadImage(this, LocalDataManager.getInstance().getLoginInfo().getIcon(), ibGotochangepic.getBigCircleImageView());

        }

        refreshUserInfo();
    }

    /**
     * The presenter callbacks do nothing, so a failed update is not reported and the value already
     * saved locally stays.
     */
    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showErrorResult(Object result) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Refreshing on every resume picks up a phone binding or avatar change made in
        // BindPhoneActivity or SelectPhotoActivity.
        refreshUserInfo();
        super.onResume();
    }



    @OnClick({R.id.back_title,R.id.c_myInfo, R.id.cv_bind, R.id.c_usernick, R.id.rl_speakcontent, R.id.rl_phonenumber})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            // openBindPhone opens the phone binding flow.
            case R.id.cv_bind:
                openBindPhone();
                break;
            case R.id.c_usernick:
                // showNicknameDialog edits the nickname and showSignatureDialog edits the
                // signature.
                showNicknameDialog();//修改昵称
                break;
            case R.id.rl_speakcontent:
                showSignatureDialog();//修改签名
                break;

            // The avatar is changed in SelectPhotoActivity, and the new icon appears through
            // refreshUserInfo when this activity resumes.
            case R.id.c_myInfo:
                startActivity(new Intent(this, SelectPhotoActivity.class));
                break;
            case R.id.rl_phonenumber:
                // showGenderDialog opens the gender picker.
                showGenderDialog();
                break;
        }
    }

    /**
     * Every level is null-checked, so with no login info nothing changes and the bind label keeps
     * its layout text.
     */
    private void refreshUserInfo() {
        if (LocalDataManager.getInstance() != null) {
            if (LocalDataManager.getInstance().getLoginInfo() != null) {
                if (LocalDataManager.getInstance().getLoginInfo().getIcon() != null) {
                    if (ibGotochangepic != null) {

                        ImageLoaderUtil.LoadImage(this, LocalDataManager.getInstance().getLoginInfo().getIcon(), ibGotochangepic.getBigCircleImageView());

                    }

                }

                // The null check runs first, so unboxing for == 1 cannot fail. Only 1 counts as
                // bound and shows 已绑定 ("bound"); null or any other value shows 立即绑定 ("bind now").
                if (LocalDataManager.getInstance().getLoginInfo().getIfBindPhone() != null && LocalDataManager.getInstance().getLoginInfo().getIfBindPhone() == 1) {
                    if (tvIsBind != null) {
                        tvIsBind.setText("已绑定");
                    }
                } else {
                    if (tvIsBind != null) {
                        tvIsBind.setText("立即绑定");
                    }
                }
            }
        }
    }

    /**
     * Opens BindPhoneActivity when ifBindPhone is null or not 1; when it is 1, a warning appears instead of opening
     * BindPhoneActivity.
     */
    private void openBindPhone() {
        if (LocalDataManager.getInstance() != null) {
            if (LocalDataManager.getInstance().getLoginInfo() != null) {
                // The || short-circuits, so the != 1 comparison unboxes getIfBindPhone only when
                // it is non-null.
                if (LocalDataManager.getInstance().getLoginInfo().getIfBindPhone() == null || LocalDataManager.getInstance().getLoginInfo().getIfBindPhone() != 1) {
                    Intent intent = new Intent(this, BindPhoneActivity.class);
                    startActivity(intent);
                } else {
                    showWarning("已绑定");
                }
            }
        }
    }

    private void showSignatureDialog() {

        // Each call builds a new KeyMapDailog, so the hint and the listener belong to this edit
        // only.
        dialogHint = "输入签名";
        dialog = new KeyMapDailog(
                dialogHint, new KeyMapDailog.SendBackListener() {
            @Override
            public void sendBack(String mapName) {
                // The dialog is closed first, and the local save below runs without waiting for
                // any presenter reply.
                dialog.dismiss();
                dialog.hideProgressdialog();
                // The uid and access token come from the stored login info, and the request's
                // outcome only reaches the empty showResult and showError.
                mPresenter.updateSignature(LocalDataManager.getInstance().getLoginInfo().getUid(), LocalDataManager.getInstance().getLoginInfo().getAccessToken(), mapName);
                LoginEntity entity = LocalDataManager.getInstance().getLoginInfo();
                entity.setSignature(mapName);
                // Saving the edited entity makes the new signature visible to later getLoginInfo
                // calls, and the TextView is then read back from storage.
                LocalDataManager.getInstance().saveLoginInfo(entity);
                tvSpeakContent.setText(LocalDataManager.getInstance().getLoginInfo().getSignature());
            }
        });
        // The dialog is shown only when a fragment manager exists, under the tag "dialog", which
        // the nickname dialog also uses.
        if (getSupportFragmentManager() != null) {
            dialog.show(getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Same flow as showSignatureDialog, except it updates the nickname.
     */
    private void showNicknameDialog() {
        dialogHint = "输入昵称";
        dialog = new KeyMapDailog(
                dialogHint, new KeyMapDailog.SendBackListener() {
            @Override
            public void sendBack(String mapName) {
                dialog.dismiss();
                dialog.hideProgressdialog();
                // Same uid and token source as the signature update; the nickname is saved locally
                // right after the request is issued.
                mPresenter.updateNickname(LocalDataManager.getInstance().getLoginInfo().getUid(), LocalDataManager.getInstance().getLoginInfo().getAccessToken(), mapName);
                LoginEntity entity = LocalDataManager.getInstance().getLoginInfo();
                entity.setNick(mapName);
                LocalDataManager.getInstance().saveLoginInfo(entity);
                tvNickContent.setText(LocalDataManager.getInstance().getLoginInfo().getNick());

            }
        });
        if (getSupportFragmentManager() != null) {
            dialog.show(getSupportFragmentManager(), "dialog");
        }
    }

    private void showGenderDialog() {
        if (sexDialog == null) {
            sexDialog = new AlertDialogForMuti_SelectPhotoWay(EditActivity.this);
        }
        // CreateDialog runs on every call, before the texts and icons are set and show displays
        // the dialog.
        sexDialog.CreateDialog();

        sexDialog.setFirstText("男");
        sexDialog.setSencondText("女");
        sexDialog.setFirstDrawable(R.mipmap.icon_male);
        sexDialog.setSecondDrawable(R.mipmap.icon_female);

        sexDialog.show();
        // The listener is attached after show(). watchOne handles the first option 男 (male) and
        // report handles the second 女 (female), while cancelWatchOne and noInteresting do nothing.
        sexDialog.setSelectDialogClickLinster(new SelectDialogClickLinster() {
            @Override
            public void watchOne() {
                // Each choice sends the gender string itself, saves it into the stored LoginEntity
                // and shows it in tvPhonenum.
                mPresenter.updateGender(LocalDataManager.getInstance().getLoginInfo().getUid(), LocalDataManager.getInstance().getLoginInfo().getAccessToken(), "男");
                LoginEntity entity = LocalDataManager.getInstance().getLoginInfo();
                entity.setSex("男");
                LocalDataManager.getInstance().saveLoginInfo(entity);
                tvPhonenum.setText(LocalDataManager.getInstance().getLoginInfo().getSex());
            }

            @Override
            public void cancelWatchOne() {

            }

            @Override
            public void report() {
               // Mirrors watchOne with 女 as the gender value.
               mPresenter.updateGender(LocalDataManager.getInstance().getLoginInfo().getUid(), LocalDataManager.getInstance().getLoginInfo().getAccessToken(), "女");
                LoginEntity entity = LocalDataManager.getInstance().getLoginInfo();
                entity.setSex("女");
                LocalDataManager.getInstance().saveLoginInfo(entity);
               tvPhonenum.setText(LocalDataManager.getInstance().getLoginInfo().getSex());
            }

            @Override
            public void noInteresting() {

            }
        });

    }
}
