/*
 * Shows one comment and its replies. The launching intent carries the comment entity, and the
 * header is filled from the server's summary of that comment; below it a paged RecyclerView lists
 * replies fetched through the presenter. initViewsAndListener reads the extras, builds the
 * adapter, attaches the header and wires pull-to-refresh and load-more, and initData then asks for
 * page 1. The presenter answers through the ReplyView callbacks: onCommentsLoaded replaces the
 * rows and rebinds the header, onMoreCommentsLoaded appends rows, and showCouponReward reloads
 * page 1. Liking and writing a reply need a login; without one the password login screen opens.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbeno.comicapp.NEWSApplication;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.CommentsMuliteStateDetailAdapter;
import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.bean.comic.ActStatus;
import com.welbeno.comicapp.bean.comic.CommentListEntity;
import com.welbeno.comicapp.bean.comic.CommentReplyDetailEntity;
import com.welbeno.comicapp.bean.comic.CouponRewardEntity;
import com.welbeno.comicapp.mvp.login.login.LoginByPasswordActivity;
import com.welbeno.comicapp.rxbus.RxBus;
import com.welbeno.comicapp.utils.AppUtils;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.CommentCouponDialog;
import com.solritec.common.client.widget.KeyMapDailog;
import com.solritec.common.client.widget.cirimage.IdentityImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The presenter used throughout is typed by the CommentDetailPresenter parameter, and
 * ReplyContract.ReplyView is the set of callbacks that presenter calls back into.
 */
public class CommentDetailPageActivity  extends  BaseActivity<CommentDetailPresenter>
       implements ReplyContract.ReplyView{

    /**
     * 仅带用户ID打开评论详情页
     * @param context
     * @param uuid
     */
    public static void startWithUser(Context context, String uuid) {
        // Only UserId is set, so detailEntity stays null, and initData, refresh, load-more and the
        // header like all skip their work.
        Intent intent = new Intent(context, CommentDetailPageActivity.class);
        intent.putExtra("UserId", uuid);
        ((Activity) context).startActivity(intent);
    }

    /**
     * 跳转到指定评论详情页码
     * @param context
     * @param uuid
     * @param detailEntity
     */
    public static void start(Context context, String uuid, CommentListEntity detailEntity) {
        Intent intent = new Intent(context, CommentDetailPageActivity.class);
        // Read back in initViewsAndListener with getSerializableExtra under the same key.
        intent.putExtra("detailEntity", detailEntity);
        intent.putExtra("UserId", uuid);
        context.startActivity(intent);
    }
    /**
     * These fields are filled by CommentDetailPageActivity_ViewBinding from the activity_comment
     * layout and set to null again by its unbind.
     */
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

    @BindView(R.id.iv_pub_top)
    ImageView ivPubTop;
    @BindView(R.id.edt_showcomment)
    TextView edtShowcomment;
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

    /**
     * Filled by activityComponent.inject in initDagger.
     */
    @Inject
    RxBus mRxBus;
    /**
     * At most one coupon dialog is kept; showCouponReward dismisses the old one before it builds a
     * new one.
     */
    private CommentCouponDialog couponDialog;
    /**
     * The adapter is built over this list; later pages reach it through the adapter's setNewData
     * and addData calls.
     */
    private List<CommentListEntity> replyList;
    private String commentMode;

    /**
     * The header widgets are looked up in initCommentHeader and stay null until then;
     * bindCommentHeader uses them without null checks.
     */
    IdentityImageView headIcon ;
    TextView nickName ;
    TextView commentNum;
    ImageView commentIcon;
    TextView zanNum;
    ImageView goodIcon;
    TextView timeText ;
    TextView contentText;
    TextView deleteText;
    TextView allCommentText;
    CollapsingToolbarLayout collapsingToolbar;
    CoordinatorLayout coordinatorLayout;
    /**
     * Rebuilt on each tap of the comment box; the send callback reaches the dialog through this
     * field to hide its progress and dismiss it.
     */
    KeyMapDailog keyMapDialog;
    private String inputHint;

    LinearLayout footerLayout;
    private CommentDetailPageActivity self;
    private View headerView;


    /**
     * 评论主界面头部
     */
    static class CommentHeaderHolder {

        CommentHeaderHolder(View itemView) {
            ButterKnife.bind(this,itemView);
        }
    }

    private LinearLayoutManager layoutManager ;
    private CommentsMuliteStateDetailAdapter adapter;
    private String pageSize="20";
    /**
     * Never changes from 1: refresh asks for page 1, load-more for nextPage.
     */
    private int currentPage=1;
    /**
     * Reset to 2 on a full load and incremented on each non-empty load-more; load-more sends it.
     */
    private int nextPage=2;


    /**
     * The comment this page is about, taken from the intent. Its did and id key every reply
     * request, and the header like toggle writes its has_like flag. It is null when the page is
     * opened through startWithUser.
     */
    private CommentListEntity detailEntity;

    /**
     * Inflates the header with no parent, caches its widgets in the fields above and installs the
     * like toggle. The header-count check keeps a second call from stacking a second header onto
     * the adapter.
     */
    private void initCommentHeader(){
        headerView = View.inflate(this, R.layout.head_comment_withall, null);
       headIcon = headerView.findViewById(R.id.iv_headicon);

       nickName = headerView.findViewById(R.id.tv_nick);
       commentNum = headerView.findViewById(R.id.tv_comment_num);
       commentIcon = headerView.findViewById(R.id.iv_commment);
       goodIcon = headerView.findViewById(R.id.iv_good);
       zanNum = headerView.findViewById(R.id.tv_zan_num);
       timeText = headerView.findViewById(R.id.tv_time);
       contentText = headerView.findViewById(R.id.tv_commentinfo);
       deleteText = headerView.findViewById(R.id.tv_delete);
       allCommentText = headerView.findViewById(R.id.tv_commentall);
       goodIcon.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               //请求服务器更新点赞
               if(LocalDataManager.getInstance().isLogin()){
                   if(detailEntity==null){
                       return;
                   }
                   // The icon's selected state decides the direction: unselected sends likeReply,
                   // selected sends clearRequest to undo the like. The count and the icon change
                   // at once, before any server reply.
                   if(!v.isSelected()){
                       if(zanNum!=null){
                           // The new count comes from the displayed text, which bindCommentHeader
                           // sets from like_count; for example "12" becomes "13". Integer.parseInt
                           // throws if the text is not an integer.
                           zanNum.setText(""+(Integer.parseInt(zanNum.getText().toString())+1));
                       }
                       v.setSelected(true);
                       // detailEntity is known to be non-null here; without it the tap is
                       // ignored above.
                       detailEntity.setHas_like(1);
                       presenter.likeReply(Tools.getUidorNull(),Tools.getTokenorNull(),""+detailEntity.getId());
                   }else{
                       if(zanNum!=null){
                           zanNum.setText(""+(Integer.parseInt(zanNum.getText().toString())-1));
                       }
                       v.setSelected(false);
                       detailEntity.setHas_like(0);
                       presenter.clearRequest(Tools.getUidorNull(),Tools.getTokenorNull(),""+detailEntity.getId());
                   }
               }else{
                   // When not logged in, the tap opens the login screen and leaves the icon and
                   // count unchanged.
                   Intent intent = new Intent(CommentDetailPageActivity.this,LoginByPasswordActivity.class);
                   CommentDetailPageActivity.this.startActivity(intent);
               }
           }
       });
       if(adapter.getHeaderLayoutCount()<1){
           adapter.addHeaderView(headerView);
       }
    }

    /**
     * Both gestures call methods that send the same request and differ only in the page number and
     * the mode string.
     */
    private void initRefreshListeners() {
        // 支持下拉刷新和上拉加载
        mPtrFrameLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshReplies();
            }
        });
        mPtrFrameLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreReplies();
            }
        });
    }

    /**
     * Load-more request; the last argument "up" is what sets it apart from refreshReplies.
     */
    public void loadMoreReplies(){
        // With nextPage at 2 after a full load, the first load-more asks for page 2; after two
        // non-empty load-mores it asks for page 4.
        if(detailEntity!=null){
            presenter.loadReplies(""+detailEntity.getDid(),""+detailEntity.getId(),Tools.getDeviceId(this),""+Tools.getUidorNull()
                    ,""+nextPage,"20","up");
        }
    }

    /**
     * Always asks for page 1 in mode "default", the same request that initData and
     * showCouponReward send.
     */
    public void refreshReplies(){
        if(detailEntity!=null){
            presenter.loadReplies(""+detailEntity.getDid(),""+detailEntity.getId(),Tools.getDeviceId(this),""+Tools.getUidorNull()
                    ,""+currentPage,"20","default");
        }
    }

    @Override
    public void initDagger() {
        // Runs the injection for this activity.
        activityComponent.inject(this);
    }

    @Override
    public void initData() {
        // When there is no detailEntity nothing is requested, so the list stays empty and the
        // header stays unbound.
        if(detailEntity!=null){
            presenter.loadReplies(""+detailEntity.getDid(),""+detailEntity.getId(),Tools.getDeviceId(this),""+Tools.getUidorNull()
                    ,""+currentPage,"20","default");
        }
    }

    /**
     * Left empty; the page title is set in initViewsAndListener.
     */
    @Override
    public void initToolbar() {

    }

    @Override
    public void initViewsAndListener() {

        Tools.changeStatusBarTextColor(this,true);
        title.setText("评论详情");
        // Extras must be read before initCommentHeader and the list setup; initData relies on
        // detailEntity having been set here.
        userId = getIntent().getStringExtra("UserId");
        detailEntity = (CommentListEntity) getIntent().getSerializableExtra("detailEntity");
        commentMode = "1";
        tvLoading.setText("还没有回复内容");
        replyList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,false);
        // Besides the bound view, the adapter is given this activity.
        adapter = new CommentsMuliteStateDetailAdapter(replyList,this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This local detailEntity is the tapped reply and shadows the page's comment
                // field, so the like is sent for the reply's own id.
                CommentListEntity detailEntity = (CommentListEntity) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_good:
                        //请求服务器更新点赞
                        if(LocalDataManager.getInstance().isLogin()){
                            ViewGroup parent = (ViewGroup) view.getParent();
                            TextView zanNum = (TextView) parent.findViewById(R.id.tv_zan_num);
                            // Unlike the header toggle, a reply like only goes one way: tapping an
                            // already selected icon shows a toast and sends nothing.
                            if (!view.isSelected()) {
                                if(zanNum!=null){
                                    zanNum.setText(""+(Integer.parseInt(zanNum.getText().toString())+1));
                                }
                                view.setSelected(true);
                                ((CommentListEntity)adapter.getItem(position)).setHas_like(1);
                                presenter.likeReply(Tools.getUidorNull(),Tools.getTokenorNull(),""+detailEntity.getId());
                            }else{
                                showToast("已经赞过了");
                            }
                        }else{
                            Intent intent = new Intent(CommentDetailPageActivity.this,LoginByPasswordActivity.class);
                            CommentDetailPageActivity.this.startActivity(intent);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Must come after the adapter is built; initCommentHeader calls adapter.getHeaderLayoutCount and
        // addHeaderView.
        initCommentHeader();

        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setAdapter(adapter);
        initRefreshListeners();
        swipeTarget.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }
            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }

        });

        // Chooses the comment box prompt from the cached ActStatus under "act_key". A comment flag
        // of 1 shows the reading-coupon prompt and icon; any other value shows the plain prompt.
        // When the cache or the key is missing, the layout's own text and icon stay.
        if (NEWSApplication.getInstance().getCache() == null || NEWSApplication.getInstance().getCache().get("act_key") == null) {
        } else {
            ActStatus actcache = (ActStatus) NEWSApplication.getInstance().getCache().get("act_key");
            if (actcache != null && actcache.getComment() != null && actcache.getComment() == 1) {
                if (edtShowcomment != null) {
                    edtShowcomment.setText("写评论送阅读券免费看全场…");
                }
                if (ivPubTop != null) {
                    ivPubTop.setImageResource(R.mipmap.icon_read_comment01);
                }
            } else {
                if (edtShowcomment != null) {
                    edtShowcomment.setText("写评论");
                }
                if (ivPubTop != null) {
                    ivPubTop.setImageResource(R.mipmap.icon_edit_red);
                }
            }
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void onMoreCommentsLoaded(CommentReplyDetailEntity data) {
        // An empty page shows "no more data" and leaves nextPage as it is, so the next pull asks
        // for the same page again; for example, if page 3 comes back empty, page 3 is requested
        // again.
        List<CommentListEntity> results = data.getList();
        if (results == null || results.size() == 0) {
                showToast("没有更多数据");
                mPtrFrameLayout.finishLoadMore();

        } else {
            // Counts successful pages, so the next load-more asks for the page after.
            nextPage++;
            adapter.addData(results);
            mPtrFrameLayout.finishLoadMore();
        }
    }

    @Override
    public void hideLoading() {
        // Also stops both spinners. The null check covers calls that arrive after the bindings
        // have been cleared.
        super.hideLoading();
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishLoadMore();
            mPtrFrameLayout.finishRefresh();
        }
    }
    /**
     * Both ids are routed here by the binding class. For back_title the binding also calls the
     * no-argument onViewClicked, and each path calls finish.
     */
    @OnClick({R.id.back_title, R.id.edt_showcomment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.edt_showcomment:
                if (LocalDataManager.getInstance().isLogin()) {
                    inputHint = "输入评论";
                    keyMapDialog = new KeyMapDailog(inputHint, new KeyMapDailog.SendBackListener() {
                        @Override
                        public void sendBack(String inputText) {
                            // The progress indicator is hidden whatever the input.
                            keyMapDialog.hideProgressdialog();
                            // Text shorter than 8 characters shows a toast and keeps the dialog
                            // open. A 7-character reply is refused and an 8-character one is sent;
                            // null text skips this check.
                            if (inputText!=null && inputText.length()<8) {
                                showToast("请输入8位数以上评论");
                            } else {
                                keyMapDialog.dismiss();
                                if (detailEntity == null) {
                                    return;
                                }
                                // Sends the reply against the page comment's did2, did and id,
                                // using the uid from the stored login info rather than
                                // Tools.getUidorNull.
                                presenter.submitComment("" + detailEntity.getDid2(), "" + detailEntity.getDid(), "" + detailEntity.getId(), inputText, "" + LocalDataManager.getInstance().getLoginInfo().getUid(), Tools.getTokenorNull(), AppUtils.getClientInfo(CommentDetailPageActivity.this));
                            }
                        }
                    });
                    if (getSupportFragmentManager()!=null)
                        keyMapDialog.show(getSupportFragmentManager(), "dialog");
                } else {
                    startActivity(new Intent(this, LoginByPasswordActivity.class));
                }
                break;
        }
    }

    @Override
    public void onCommentsLoaded(CommentReplyDetailEntity detailEntity) {
        // A full load starts paging again, so the next load-more asks for page 2.
        nextPage = 2;
        // The header is bound from the server's summary, and the parameter shadows the
        // detailEntity field. The field itself is not replaced, so the header like keeps using the
        // id from the intent.
        CommentListEntity summaryEntity = detailEntity.getComment();
        bindCommentHeader(summaryEntity);

        List<CommentListEntity> results = detailEntity.getList();
        // An empty reply list shows the no-content overlay; a non-empty one replaces the adapter's
        // rows and hides the overlay.
        if (results == null || results.size() == 0) {
            mPtrFrameLayout.finishRefresh();
            rlRootNocontent.setVisibility(View.VISIBLE);
        } else {
            adapter.setNewData(results);
            mPtrFrameLayout.finishRefresh();
            rlRootNocontent.setVisibility(View.GONE);
        }
    }

    /**
     * A null summary leaves the header as it was. Of the header widgets cached in
     * initCommentHeader, timeText and deleteText are never set here.
     */
    private void bindCommentHeader(CommentListEntity detailEntity) {
        if (detailEntity != null) {
            ImageLoaderUtil.LoadImage(CommentDetailPageActivity.this, detailEntity.getUhead(), headIcon.getBigCircleImageView());
            // has_like == 1 selects the like icon, and the header toggle reads that state to
            // decide between like and undo.
            goodIcon.setSelected(detailEntity.getHas_like()==1?true:false);
            nickName.setText(detailEntity.getUname());
            allCommentText.setText("全部评论："+detailEntity.getReply_count()+"条");
            zanNum.setText(""+detailEntity.getLike_count());
            commentNum.setText(""+detailEntity.getReply_count());
            contentText.setText(detailEntity.getContent());
        }
    }

    @Override
    public void showCouponReward(Object results) {
        // The dialog appears only when coupon is exactly 1 and coupon_putnum is greater than 0.
        // For example, coupon 1, putnum 2 and coupon_num 5 give "恭喜写评论\n获得2张阅读券" and "我的阅读券5张".
        // Any other result skips the dialog, but page 1 is reloaded either way.
        if(results instanceof  CouponRewardEntity){
            CouponRewardEntity couponRewardEntity = (CouponRewardEntity) results;
            String msg = "恭喜写评论";
            if(couponRewardEntity.getCoupon()!=null && couponRewardEntity.getCoupon().intValue()>0) {
                if ( couponRewardEntity!=null
                        && couponRewardEntity.getCoupon()!=null
                        && couponRewardEntity.getCoupon()==1) {
                    msg = msg + "\n获得" + couponRewardEntity.getCoupon_putnum() + "张阅读券";
                    if(couponRewardEntity.getCoupon_putnum()>0){
                        String tolast = "我的阅读券" + couponRewardEntity.getCoupon_num() + "张";

                        if (couponDialog != null) {
                            couponDialog.dismiss();
                            couponDialog = null;
                        }
                        // The dialog cannot be closed by touching outside it; only the cancel
                        // callback dismisses it.
                        couponDialog = new CommentCouponDialog(CommentDetailPageActivity.this, msg, tolast);
                        couponDialog.setCanceledOnTouchOutside(false);
                        couponDialog.setListener(new CommentCouponDialog.onClickListener() {
                                                     @Override
                                                     public void OnClickCancel() {
                                                         couponDialog.dismiss();
                                                     }

                                                     @Override
                                                     public void OnClickConfirm() {
                                                     }
                                                 }
                        );
                        // The dialog is not shown once the activity is finishing.
                        if (!isFinishing()) {
                            couponDialog.show();
                        }
                    }
                }
            }
        }
        // Reloads page 1 for the page comment, with no check on the result above.
        presenter.loadReplies(""+detailEntity.getDid(),""+detailEntity.getId(),Tools.getDeviceId(this),""+Tools.getUidorNull()
                ,""+currentPage,"20","default");

    }

    private String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press of the back key finishes the activity; repeated key events go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume under the same page name.
        MobclickAgent.onPageEnd("CommentDetailPageActivity");
        // Stops any refresh or load-more animation that is still running when the page leaves the
        // foreground.
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishLoadMore();
            mPtrFrameLayout.finishRefresh();
        }
    }

    @Override
    public void injectDependencies() {
        // Sets the activity_comment layout, which holds every view bound by
        // CommentDetailPageActivity_ViewBinding.
        setContentView(R.layout.activity_comment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CommentDetailPageActivity"); //统计页面
    }

    /**
     * The binding class calls this overload for back_title as well as onViewClicked(View).
     */
    @OnClick(R.id.back_title)
    public void onViewClicked() {
        finish();
    }
}
