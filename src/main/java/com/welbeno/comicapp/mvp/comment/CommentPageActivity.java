/*
 * Shows a paged comment list for a chapter or user, lets a logged-in reader like comments and post
 * new ones, and offers a coupon dialog after a rewarded post. The three static start methods put
 * the chapter id, user id, optional detail entity and source into the intent, and
 * initViewsAndListener reads them back and builds the list. initData then asks the presenter for
 * page 1. Results come back through showComments, which replaces the list, and showReplies, which
 * appends to it, while nextPage tracks the next page to fetch. Refresh, load-more, like taps and
 * publishing all go through the shared presenter.
 */
package com.welbeno.comicapp.mvp.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbeno.comicapp.NEWSApplication;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.CommentsMuliteStateDetailAdapter;
import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.bean.comic.ActStatus;
import com.welbeno.comicapp.bean.comic.CommentListEntity;
import com.welbeno.comicapp.bean.comic.CouponRewardEntity;
import com.welbeno.comicapp.bean.comic.NewsDataEntity;
import com.welbeno.comicapp.mvp.login.login.LoginByPasswordActivity;
import com.welbeno.comicapp.rxbus.RxBus;
import com.welbeno.comicapp.utils.AppUtils;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.KLog;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.CommentCouponDialog;
import com.solritec.common.client.widget.KeyMapDailog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CommentPageActivity extends BaseActivity<CommentPagePresenter> implements CommentContract.CommentView{

    /**
     * Intent key for the chapter id, shared by startWithChapter and initViewsAndListener so writer
     * and reader use the same string; the other extras use literal keys.
     */
    private final static String CHAPTER_ID_EXTRA = "chapterId";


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
    @BindView(R.id.toolbar_common)
    RelativeLayout toolbarCommon;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.mPtrFrameLayout)
    SmartRefreshLayout mPtrFrameLayout;
    @BindView(R.id.edt_showcomment)
    TextView edtShowcomment;
    @BindView(R.id.iv_pub_top)
    ImageView ivPubTop;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.rl_root_nocontent)
    RelativeLayout rlRootNocontent;
    CollapsingToolbarLayout collapsingToolbar;
    CoordinatorLayout coordinatorLayout;

    /**
     * Page sent on first load, on pull-to-refresh and after a post; nothing in this class changes
     * it, so those requests always fetch page 1.
     */
    private  int currentPage =1;
    /**
     * Next page for load-more. showComments sets it back to 2 and showReplies raises it only
     * when a page comes back with data, so an empty page is asked for again on the next pull.
     */
    private int nextPage = 2;

    private CommentPageActivity activity;

    private LinearLayoutManager layoutManager;
    private CommentsMuliteStateDetailAdapter adapter;
    private String from;
    /**
     * Backing list handed to the adapter at construction; later loads go through
     * adapter.setNewData and addData rather than through this field.
     */
    private List<CommentListEntity> commentList;


    private String chapterId;
    private String userId;



    /**
     * 总计多少评论
     */
    private NewsDataEntity detailEntity;

    /**
     * Reward dialog from the last publish, kept so a newer reward can dismiss the old one and
     * onPause can close it when the activity finishes.
     */
    private CommentCouponDialog couponDialog;



    @Inject
    RxBus mRxBus;

    private String flag;


    /**
     * Opens the list for a user only, so chapterId stays null; the context must be an Activity,
     * since it is cast before startActivity.
     */
    public static void startWithUser(Context context, String userId) {
        Intent intent = new Intent(context, CommentPageActivity.class);
        intent.putExtra("UserId", userId);
        ((Activity) context).startActivity(intent);
    }


    /**
     * Passes both ids; this is the start path that fills chapterId for loadComments and
     * publishComment.
     */
    public static void  startWithChapter(Context context,  String chapterId, String userId) {
        Intent intent = new Intent(context, CommentPageActivity.class);
        intent.putExtra(CHAPTER_ID_EXTRA, chapterId);
        intent.putExtra("UserId", userId);
        context.startActivity(intent);
    }

    /**
     * The entity travels as a Serializable extra and is read back with getSerializableExtra in
     * initViewsAndListener.
     */
    public static void startWithEntity(Context context, String userId, NewsDataEntity entity, String from) {
        Intent intent = new Intent(context, CommentPageActivity.class);
        intent.putExtra("detailEntity", entity);
        intent.putExtra("UserId", userId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        activity = this;
    }

    @Override
    public void injectDependencies() {
        setContentView(R.layout.activity_comment);

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initDagger() {
        activityComponent.inject(this);
    }

    @Override
    public void initData() {
        title.setText("评论");
        // Needs chapterId and userId from initViewsAndListener, which are null until it has run.
        // Page size is 20, and "default" is the mode also used by refresh and after a publish,
        // while load-more sends "up". A null uid is concatenated with "" and so is sent as the
        // text "null".
        presenter.loadComments(chapterId, userId, Tools.getDeviceId(this), "" + Tools.getUidorNull(), "" + currentPage, "20", "default");
    }


    @Override
    public void initViewsAndListener() {
        Tools.changeStatusBarTextColor(this, true);
        tvLoading.setText("还没有评论，快留下你的精彩评论哦");
        // Every later request depends on these fields, so this method must run before any load; a
        // missing extra leaves its field null.
        userId = getIntent().getStringExtra("UserId");
        from = getIntent().getStringExtra("from");
        chapterId = getIntent().getStringExtra(CHAPTER_ID_EXTRA);
        detailEntity = (NewsDataEntity) getIntent().getSerializableExtra("detailEntity");
        flag = "1";

        commentList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new CommentsMuliteStateDetailAdapter(commentList, this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Item at the tapped position; taps on the nickname, the text or the row all open
                // the detail screen with it.
                CommentListEntity item = (CommentListEntity) adapter.getItem(position);

                switch (view.getId()) {
                    case R.id.tv_nick:
                    case R.id.tv_commentinfo:
                    case R.id.ll_root:
                        KLog.e("tv_commentinfo");

                        CommentDetailPageActivity.start(CommentPageActivity.this,"",item);
                        break;

                    case R.id.iv_good:
                        KLog.e("iv_good");
                        if (LocalDataManager.getInstance().isLogin()) {
                            // The count view is found among the like icon's siblings, so the icon
                            // and tv_zan_num must share a parent in the item layout; if it is not
                            // found, the shown count stays as it is.
                            TextView zan =(TextView) ((ViewGroup)view.getParent()).findViewById(R.id.tv_zan_num);
                            // The icon's selected state marks a liked row. The first tap raises
                            // the shown count by one, e.g. "12" becomes "13", flags the item with
                            // has_like 1 and sends the like. Later taps only show a warning.
                            if(!view.isSelected()){
                                if(zan!=null){
                                    zan.setText(""+(Integer.parseInt(zan.getText().toString())+1));
                                }
                                view.setSelected(true);
                                ((CommentListEntity) adapter.getItem(position)).setHas_like(1);
                                presenter.likeComment(Tools.getUidorNull(), Tools.getTokenorNull(), "" + item.getId());
                            }else{
                                showWarning("已经赞过了");
                            }

                        } else {
                            // Without a login the tap opens password login instead of liking.
                            Intent intent = new Intent(CommentPageActivity.this, LoginByPasswordActivity.class);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setAdapter(adapter);
        initRefreshListeners();
        /**
         * 暂未用
         */
        swipeTarget.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        });


        // 根据活动状态设置评论入口提示
        if (NEWSApplication.getInstance().getCache() != null) {
            if (NEWSApplication.getInstance().getCache().get("act_key") != null) {
                ActStatus actStatus = (ActStatus) NEWSApplication.getInstance().getCache().get("act_key");
                // A comment flag of 1 in the cached activity status switches the prompt text and
                // icon to the coupon-offer version; any other value, including a null status or
                // flag, gives the plain prompt. If the cache or its act_key entry is missing,
                // neither branch runs and the layout's own text and icon stay.
                if (actStatus != null && actStatus.getComment()!=null&& actStatus.getComment() == 1) {
                    if (edtShowcomment != null) {
                        edtShowcomment.setText("写评论送阅读券免费看全场…");
                    }
                    if (ivPubTop != null) {
                        ivPubTop.setImageResource(R.mipmap.icon_read_comment01);
                    }
                }else {
                    if (edtShowcomment != null) {
                        edtShowcomment.setText("写评论");
                    }
                    if (ivPubTop != null) {
                        ivPubTop.setImageResource(R.mipmap.icon_edit_red);
                    }
                }
            }
        }

    }
    /**
     * Refresh reloads page 1 in "default" mode and load-more asks for nextPage in "up" mode; their
     * spinners are stopped in hideLoading, showComments and showReplies.
     */
    private void initRefreshListeners() {
        mPtrFrameLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshComments();
            }
        });
        mPtrFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreComments();
            }
        });
    }


    public void loadMoreComments() {
        presenter.loadComments(chapterId, userId, Tools.getDeviceId(this), "" + Tools.getUidorNull(), "" + nextPage, "20", "up");
    }

    public void refreshComments() {
        //默认
        presenter.loadComments(chapterId, userId, Tools.getDeviceId(this), "" + Tools.getUidorNull(), "" + currentPage, "20", "default");
    }
    @Override
    public void showError(String message) {

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // mPtrFrameLayout is set to null when the view binding is cleared, so this guard keeps a
        // late callback from crashing.
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishRefresh();
            mPtrFrameLayout.finishLoadMore();
        }
    }

    @Override
    public void showComments(List<CommentListEntity> commentListEntities) {
        //重置下一页数据为2
        nextPage = 2;
        // A null or empty result shows the empty-state layout and leaves the adapter's current
        // items as they are; a non-empty result hides that layout and replaces the whole list.
        if (commentListEntities == null || commentListEntities.size() == 0) {
            mPtrFrameLayout.finishRefresh();
            rlRootNocontent.setVisibility(View.VISIBLE);
        } else {
            rlRootNocontent.setVisibility(View.GONE);
            adapter.setNewData(commentListEntities);
            mPtrFrameLayout.finishRefresh();
        }
    }

    @Override
    public void showReplies(List<CommentListEntity> commentListEntities) {
        // 有数据增加页数
        if(commentListEntities!=null&&commentListEntities.size()!=0){
            // Example: after pages 2 and 3 arrive, nextPage is 4; an empty page then shows the
            // no-more-data warning and leaves it at 4, so the next pull asks for page 4 again.
            nextPage++;
            adapter.addData(commentListEntities);
            mPtrFrameLayout.finishLoadMore();
        }else {
            showWarning("没有更多数据");
            mPtrFrameLayout.finishLoadMore();
        }
    }


    @Override
    public void showPublishResult(Object entity) {
        // The reward dialog needs a CouponRewardEntity whose coupon equals 1 and whose
        // coupon_putnum is above 0. For example, coupon 1, putnum 2 and coupon_num 5 give a text
        // naming 2 new coupons and a balance of 5.
        if (entity instanceof CouponRewardEntity) {
            CouponRewardEntity couponRewardEntity = (CouponRewardEntity) entity;
            if (couponRewardEntity.getCoupon() != null && couponRewardEntity.getCoupon() > 0) {
                // 显示Dailog
                if (couponRewardEntity != null && couponRewardEntity.getCoupon() != null && couponRewardEntity.getCoupon() == 1) {
                    // 获得数量>0
                    if (couponRewardEntity.getCoupon_putnum() > 0) {

                        String rewardNum = "恭喜写评论\n获得" + couponRewardEntity.getCoupon_putnum() + "张阅读券";
                        String couponNum = "我的阅读券" + couponRewardEntity.getCoupon_num() + "张";
                        // A dialog still open from an earlier post is dismissed first, so only one
                        // is ever on screen.
                        if (couponDialog != null) {
                            couponDialog.dismiss();
                            couponDialog = null;
                        }
                        couponDialog = new CommentCouponDialog(CommentPageActivity.this, rewardNum, couponNum);
                        // Touches outside do not close the dialog, so the cancel callback below is
                        // what dismisses it.
                        couponDialog.setCanceledOnTouchOutside(false);
                        couponDialog.setListener(new CommentCouponDialog.onClickListener() {
                            @Override
                            public void OnClickCancel() {
                                couponDialog.dismiss();
                            }

                            @Override
                            public void OnClickConfirm() {
                            }
                        });
                        // Showing a dialog on a finishing activity is skipped, since its window is
                        // going away.
                        if (!isFinishing()) {
                            couponDialog.show();
                        }
                    }
                }
            }
        }
        // The passed-in entity's comment count goes up by one after any publish result, rewarded
        // or not, and the list is then reloaded from page currentPage.
        if(detailEntity!=null){
            detailEntity.setNum_comment(detailEntity.getNum_comment()+1);
        }
        // 不管奖励不奖励页面已经评论了，刷新列表，刷一遍
        presenter.loadComments(chapterId, userId, Tools.getDeviceId(this), "" + Tools.getUidorNull(), "" + currentPage, "20", "default");
    }



    @Override
    public void onPause() {
        super.onPause();

        // Stops any running refresh or load-more animation when leaving the screen. The reward
        // dialog is closed only when the activity is actually finishing, so it stays open across a
        // plain pause.
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishLoadMore();
            mPtrFrameLayout.finishRefresh();
        }

        if (isFinishing()) {
            if (couponDialog != null && couponDialog.isShowing()) {
                couponDialog.dismiss();
                couponDialog = null;
            }

        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
         // Only the first back-key event finishes the activity; repeats from holding the key, and
         // all other keys, go to the default handling.
         if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick(R.id.back_title)
    public void onViewClicked() {
        finish();
    }

    private String dialogHint;
    /**
     * Handles both the back arrow and the comment bar; the binding class also wires back_title to
     * the no-argument overload above.
     */
    @OnClick({R.id.back_title, R.id.rl_comment_b})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;

            case R.id.rl_comment_b:
                if (LocalDataManager.getInstance().isLogin()) {
                    dialogHint = "输入评论";
                    // Posting needs a login. The input dialog is created anew on each tap and
                    // stored in keyMapDialog so that sendBack can reach it.
                    keyMapDialog = new KeyMapDailog(dialogHint, new KeyMapDailog.SendBackListener() {
                        @Override
                        public void sendBack(String data) {

                            keyMapDialog.hideProgressdialog();

                            // 发布前校验评论长度
                            if (data != null && data.length() < 8) {
                                // Text shorter than 8 characters keeps the dialog open with a
                                // warning. For example, "nice" (4) is rejected and "good job" (8)
                                // passes. Text that passes closes the dialog and is published with
                                // the logged-in uid, the token and the app info.
                                showWarning("请输入8位数以上评论");
                            } else {
                                keyMapDialog.dismiss();
                                presenter.publishComment(chapterId, userId, data, "" + LocalDataManager.getInstance().getLoginInfo().getUid(), Tools.getTokenorNull(), AppUtils.getAppInfo(CommentPageActivity.this));
                            }
                        }
                    });
                    if (getSupportFragmentManager() != null) {
                        keyMapDialog.show(getSupportFragmentManager(), "dialog");
                    }
                } else {
                    Intent intent = new Intent(this, LoginByPasswordActivity.class);
                    startActivity(intent);
                }
                break;
        }


    }



    /**
     * Input dialog from the last comment-bar tap, replaced on every tap.
     */
    KeyMapDailog keyMapDialog;


}
