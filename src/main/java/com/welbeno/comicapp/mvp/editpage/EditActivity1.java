/*
 * Shows the logged-in user's profile as read-only labels and lets the user submit an email
 * address. initViewsAndListener fills the labels from the login info held by LocalDataManager. It
 * also shows or hides the icon label based on an ActStatus read from the application cache. The
 * submit button passes the typed email, the uid and the access token to the presenter's bindEmail.
 * The presenter reports the outcome back through showWarning.
 */
package com.welbeno.comicapp.mvp.editpage;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.AlertDialogForMuti_SelectPhotoWay;
import com.solritec.common.client.widget.KeyMapDailog;

/**
 * Typing BaseActivity on EditPresenterImpl gives the inherited presenter field that concrete type,
 * so the click handler can call bindEmail on it directly.
 */
public class EditActivity1 extends BaseActivity<EditPresenterImpl> implements EditContract.EditView {

    @BindView(R.id.back_title)
    ImageView backTitle;//返回键
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.title)
    TextView title;//标题名
    @BindView(R.id.edit_user)
    TextView editUser;//编辑我的信息
    @BindView(R.id.delete_photo)
    TextView deletePhoto;//删除头像
    @BindView(R.id.right_title_image)
    ImageView rightTitleImage;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ib_gotochangepic)
    TextView ibGotochangepic;//头像
    @BindView(R.id.rl_myInfo)
    RelativeLayout rlMyInfo;
    @BindView(R.id.c_myInfo)
    CardView cMyInfo;
    @BindView(R.id.tv_nick)
    TextView tvNick;//昵称TV
    @BindView(R.id.tv_nick_content)
    TextView tvNickContent;//昵称
    @BindView(R.id.tv_userid_content)
    TextView tvUseridContent;//id号码
    @BindView(R.id.rl_myname)
    RelativeLayout rlMyname;
    @BindView(R.id.c_usernick)
    CardView cUsernick;
    @BindView(R.id.tv_sign)
    TextView tvSign;//个性签名
    @BindView(R.id.tv_speak_content)
    TextView tvSpeakContent;//签名内容
    @BindView(R.id.rl_speakcontent)
    CardView rlSpeakcontent;
    @BindView(R.id.tv_phone)
    TextView tvPhone;//手机号码
    @BindView(R.id.tv_phonenum)
    TextView tvPhonenum;//性别内容
    @BindView(R.id.rl_phonenumber)
    CardView rlPhonenumber;
    @BindView(R.id.tv_is_bind)
    TextView tvIsBind;//手机号码内容
    @BindView(R.id.cv_bind)
    CardView cvBind;
    @BindView(R.id.tv_is_email)
    EditText tvIsEmail;//绑定EditText
    @BindView(R.id.btn_login)
    Button btnLogin;//提交绑定邮箱
    private KeyMapDailog keyMapDialog;//keyMap弹窗
    private AlertDialogForMuti_SelectPhotoWay photoWayDialog;//选择图片方式弹窗
    private String tempText;//临时内容

    @Override
    public void initToolbar() {

    }

    @Override
    public void injectDependencies() {
        // The layout is set in this hook, and the @BindView fields can only be bound once these
        // views exist.
        setContentView(R.layout.activity_userinfo1);


    }

    @Override
    public void initDagger() {
        // activityComponent is inherited from BaseActivity; injecting this activity is what lets
        // Dagger supply its dependencies.
        activityComponent.inject(this);
    }

    @Override
    public void initViewsAndListener() {
        title.setText("个人信息下载");
        Tools.changeStatusBarTextColor(this, true);
        // Uid, nick, signature, sex and phone are read from the stored login info on every call.
        // Note that tvPhonenum receives the sex value and tvIsBind receives the phone number.
        tvUseridContent.setText(LocalDataManager.getInstance().getLoginInfo().getUid());
        tvNickContent.setText(LocalDataManager.getInstance().getLoginInfo().getNick());
        tvSpeakContent.setText(LocalDataManager.getInstance().getLoginInfo().getSignature());
        tvPhonenum.setText(LocalDataManager.getInstance().getLoginInfo().getSex());
        tvIsBind.setText(LocalDataManager.getInstance().getLoginInfo().getPhone());//手机号码
        // The icon label is shown only when the cache holds an ActStatus under act_key whose
        // getNewicon() is 1. For example, 0 hides it with GONE. A missing cache, entry or value
        // leaves the visibility the layout gave it.
        if (NEWSApplication.getInstance().getCache() != null && NEWSApplication.getInstance().getCache().get("act_key") != null) {
            // The cast is unchecked, so any other type stored under act_key throws
            // ClassCastException here.
            ActStatus act = (ActStatus) NEWSApplication.getInstance().getCache().get("act_key");
            if (act != null && act.getNewicon() != null) {
                if (ibGotochangepic != null) {
                    ibGotochangepic.setVisibility(act.getNewicon() == 1 ? View.VISIBLE : View.GONE);
                }
            }
        }
        // Sets the icon string as the label's text only when both the login info and its icon are
        // non-null; refreshIconText then applies the same write.
        if (LocalDataManager.getInstance().getLoginInfo() != null && LocalDataManager.getInstance().getLoginInfo().getIcon() != null){
            ibGotochangepic.setText(LocalDataManager.getInstance().getLoginInfo().getIcon());
        }
        refreshIconText();
    }

    /**
     * Copies the login info's icon into the icon label, doing nothing when the manager, the login
     * info, the icon or the bound view is null.
     */
    private void refreshIconText() {
        if (LocalDataManager.getInstance() != null && LocalDataManager.getInstance().getLoginInfo() != null && LocalDataManager.getInstance().getLoginInfo().getIcon() != null) {
            if(ibGotochangepic!=null){
                ibGotochangepic.setText(LocalDataManager.getInstance().getLoginInfo().getIcon());
            }
        }

    }

    /**
     * The presenter reports through showWarning, so this callback and the two below leave the
     * screen unchanged.
     */
    @Override
    public void showResult(Object result) {
    }

    @Override
    public void showError(String msgResId) {

    }

    @Override
    public void showErrorResult(Object msgResId) {
    }

    @Override
    public void initData() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * Receives clicks from the two views whose DebouncingOnClickListener the generated binding
     * registers, and tells them apart by view id.
     */
    @OnClick({R.id.back_title, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.btn_login:
                // A request is sent only when the field is bound and its text is non-empty;
                // otherwise a warning is shown instead. There is no format check, so any non-empty
                // text, such as "abc", is sent.
                if (tvIsEmail != null && !TextUtils.isEmpty(tvIsEmail.getText().toString())) {
                    String email = tvIsEmail.getText().toString();
                    // EditPresenterImpl.bindEmail passes these three values on to
                    // requestInfoDownload and shows its own success or failure warning.
                    presenter.bindEmail(email, LocalDataManager.getInstance().getLoginInfo().getUid(), LocalDataManager.getInstance().getLoginInfo().getAccessToken());

                } else {
                    showWarning("请输入邮箱");
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
