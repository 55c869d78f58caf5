/*
 * Lets the user write a comment on a topic. The topic id comes from the launching intent, and the
 * confirm button checks the text length before asking CommentPagePresenter to publish.
 * showPublishResult then shows a warning and either opens a coupon reward dialog or finishes. The
 * dialog is dismissed and its reference cleared on back and in onPause when finishing, so it
 * closes together with the screen.
 */
package com.welbeno.comicapp.mvp.comment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.comicapp.R;
import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.bean.comic.CommentListEntity;
import com.welbeno.comicapp.bean.comic.CouponRewardEntity;
import com.welbeno.comicapp.utils.AppUtils;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.CommentCouponDialog;

import java.util.List;

public class PublishTopicActivity extends BaseActivity<CommentPagePresenter> implements CommentContract.CommentView {

    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_user)
    TextView editUser;
    @BindView(R.id.delete_photo)
    TextView deletePhoto;
    @BindView(R.id.right_title_image)
    ImageView rightTitleImage;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_feedback)
    EditText edtFeedback;
    @BindView(R.id.tv_contect)
    TextView tvContect;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.btn_sure)
    Button btnSure;


    /**
     * Read from the "did" extra in initViewsAndListener and sent in publishComment's type slot; it
     * is null if the launch intent lacked that extra.
     */
    String topicId;


    /**
     * Holds the latest reward dialog; showPublishResult dismisses any previous one before creating
     * another, so two dialogs never stack.
     */
    private CommentCouponDialog couponDialog;

    @Override
    public void injectDependencies() {
        setContentView(R.layout.activity_topicpublish);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewsAndListener() {
        Tools.changeStatusBarTextColor(this, true);
        title.setText(R.string.topicpublish);
        Intent intent = getIntent();
        topicId = intent.getStringExtra("did");
    }

    @Override
    public void showError(String err) {

    }

    @Override
    public void showComments(List<CommentListEntity> comments) {

    }

    @Override
    public void showReplies(List<CommentListEntity> replies) {

    }

    @Override
    public void showPublishResult(Object result) {
        // The success warning appears on every call, before the reward check.
        showWarning("发送成功");
        if (result instanceof CouponRewardEntity) {
            final CouponRewardEntity rewardEntity = ((CouponRewardEntity) result);
            // Example: coupon 1, coupon_putnum 3 and coupon_num 10 build a dialog showing 3 earned
            // and 10 owned, while coupon 0 or coupon_putnum 0 finishes at once. A result that is
            // not a CouponRewardEntity, such as null, leaves the screen open.
            if (rewardEntity != null && rewardEntity.getCoupon() != null && rewardEntity.getCoupon() == 1 && rewardEntity.getCoupon_putnum() > 0) {
                String content = "恭喜写评论\n获得" + rewardEntity.getCoupon_putnum() + "张阅读券";
                String myCoupon = "我的阅读券" + rewardEntity.getCoupon_num() + "张";
                if (couponDialog != null) {
                    couponDialog.dismiss();
                    couponDialog = null;
                }
                couponDialog = new CommentCouponDialog(PublishTopicActivity.this, content, myCoupon);
                couponDialog.setCanceledOnTouchOutside(false);
                couponDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Finishes on the first back press but returns false, so the dialog still
                        // runs its own back handling as well.
                        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                            finish();
                        }
                        return false;
                    }
                });
                couponDialog.setListener(new CommentCouponDialog.onClickListener() {
                    @Override
                    public void OnClickCancel() {
                        couponDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void OnClickConfirm() {


                    }
                });
                // Skips showing when the activity is already finishing, so no dialog is opened on
                // a closing screen.
                if (!isFinishing()) {
                    couponDialog.show();
                }
            } else {
                finish();
            }
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key: it dismisses a showing dialog, clears the reference and finishes;
        // repeat events from a held key fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (couponDialog != null && couponDialog.isShowing()) {
                couponDialog.dismiss();
                couponDialog = null;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only when finishing, so a dialog survives a plain pause but is dismissed before the
        // activity goes away.
        if (isFinishing()) {
            if (couponDialog != null && couponDialog.isShowing()) {
                couponDialog.dismiss();
                couponDialog = null;
            }
        }
    }


    @OnClick({R.id.back_title, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.btn_sure:
                // Example: empty text gets the empty-content warning, 5 characters gets the
                // minimum-length warning, and 8 or more sends the request; the length is not
                // trimmed, so 8 spaces pass.
                if (edtFeedback.getText().length() == 0) {
                    showWarning("请输入发布内容");
                    return;
                } else if (edtFeedback.getText().length() < 8) {
                    showWarning("请输入8个字以上评论");
                    return;
                }
                // Arguments follow publishComment's order (id, type, content, did, photo,
                // platform): id is null, topicId goes in as type, and the uid and token helpers
                // fill did and photo.
                mPresenter.publishComment(null, topicId, edtFeedback.getText().toString(), Tools.getUidorNull(), Tools.getTokenorNull(), AppUtils.getPlatform(PublishTopicActivity.this));
                break;

        }
    }

    /**
     * Stores topicId under "did", the same key initViewsAndListener reads back.
     */
    public static void start(Context mContext, String topicId) {
        Intent intent = new Intent(mContext, PublishTopicActivity.class);
        intent.putExtra("did", topicId);

        mContext.startActivity(intent);
    }
}
