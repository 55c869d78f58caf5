/*
 * Shows the daily sign-in screen (a grid of reward slots, the week's signed-day count and the rule
 * text) and signs the user in automatically once the list arrives. initData checks connectivity
 * and asks SignedPresenter for the list. onSignListResult fills signList, records the reward of
 * today's slot and calls presenter.sign. onSignResult then marks slots as signed in
 * refreshSignState and shows a reward dialog. signedDays, rewardType and rewardNum carry state
 * from the list callback to the sign callback, and errorType decides whether the error layout's
 * retry button reloads the list or repeats the sign request.
 */
package com.welbeno.comicapp.mvp.signed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.SignedAdapter;
import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.bean.comic.SignEntity;
import com.welbeno.comicapp.bean.comic.SignListEntity;
import com.welbeno.comicapp.bean.comic.SignNumEntity;
import com.welbeno.comicapp.mvp.decoration.SpacesItemForNoHeadDecoration;
import com.welbeno.comicapp.utils.AppUtils;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.MyRecycleview;
import com.solritec.common.client.widget.SignedDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到页面
  */
public class SignedActivity extends BaseActivity<SignedPresenter> implements SignedContract.View {
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.toolbar_common)
    RelativeLayout toolbarCommon;
    @BindView(R.id.tv_sign_title)
    TextView tvSignTitle;
    @BindView(R.id.tv_sign_tip)
    TextView tvSignTip;
    @BindView(R.id.rv_sign)
    MyRecycleview rvSign;
    @BindView(R.id.tv_sign_rule_tips)
    TextView tvSignRuleTips;
    @BindView(R.id.tv_sign_rules)
    TextView tvSignRules;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.tv_loading)
    TextView mLoadingText;
    @BindView(R.id.iv_loading)
    ImageView mLoading;
    @BindView(R.id.iv_neterror_ag)
    Button ivNeterrorAg;
    @BindView(R.id.rl_root_nonet)
    RelativeLayout rlRootNonet;
    @BindView(R.id.rl_sign_loading)
    RelativeLayout rlSignLoading;

    /**
     * Only set when the loading image view exists; hideLoadingAnimation checks it for null before
     * stopping it.
     */
    private AnimationDrawable loadingAnimation;
    private SignedAdapter adapter;
    /**
     * The same list object backs the adapter, so refreshSignState can change its items in place
     * and then notify the adapter.
     */
    private List<SignNumEntity> signList;
    /**
     * Kept so that a dialog still on screen is dismissed before a new one is built.
     */
    private SignedDialog signDialog;
    private SignedDialog.onClickListener dialogListener;
    /**
     * Copied from the list response and advanced by refreshSignState as slots are marked signed.
     */
    private Integer signedDays;
    /**
     * Reward of today's slot, taken from the list response before the sign request and read by
     * refreshSignState to build the dialog text; only types 1 and 2 produce a dialog.
     */
    private Integer rewardType;
    private Integer rewardNum;

    /**
     * 错误页面点击类型，1是重新加载列表，2是重新签到
     */
    private Integer errorType= 0;

    /**
     * 返回与错误布局点击事件
     *
     * @param view
     */
    @OnClick({R.id.iv_neterror_ag, R.id.back_title})
    public void onClick(View view) {
        // Both views are routed here by SignedActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.iv_neterror_ag:
                // With errorType 0, the value stored after any success, the retry button does
                // nothing.
                if (errorType == 1) {
                    initData();
                } else if (errorType == 2) {
                    // Repeats only the sign request; the list already on screen is kept.
                    presenter.sign(Tools.getDeviceId(this), AppUtils.getVersionName(this));
                }
                break;
        }
    }


    /**
     * 入口
     *
     * @param activity
     */
    public static void start(Activity activity) {
        // No extras are passed; the screen loads everything itself.
        Intent i = new Intent(activity, SignedActivity.class);
        activity.startActivity(i);
    }

    /**
     * 依赖注入器绑定组件
     */
    @Override
    public void initDagger() {
        activityComponent.inject(this);
    }

    /**
     * 设置布局
     */
    @Override
    public void injectDependencies() {
        setContentView(R.layout.activity_signed);
    }

    /**
     * 绑定视图
     */
    @Override
    public void initViewsAndListener() {
        signList = new ArrayList<>();

        rightTitle.setText("每日签到");
        // The loading overlay must be running before initSignList builds the list; initData later
        // hides it via showNetworkState or the list callbacks.
        showLoadingAnimation();
        initSignList();
    }

    /**
     * Offline, both loading layers are hidden and the error layout is shown. Online, only the sign
     * overlay and the error layout are hidden, so the list loading animation keeps running until a
     * list callback stops it.
     */
    void showNetworkState() {
        //网络异常
        if (!Tools.isConnected(this)) {
            if (rlLoading != null) {
                rlLoading.setVisibility(View.GONE);
            }
            if (rlSignLoading != null) {
                rlSignLoading.setVisibility(View.GONE);
            }
            if (rlRootNonet != null) {
                rlRootNonet.setVisibility(View.VISIBLE);
            }

        } else {
            if (rlSignLoading != null) {
                rlSignLoading.setVisibility(View.GONE);
            }
            if (rlRootNonet != null) {
                rlRootNonet.setVisibility(View.GONE);
            }

        }
    }


    /**
     * 加载数据
     */
    @Override
    public void initData() {
        showNetworkState();
        // The connectivity check repeats the one in showNetworkState so no request is sent offline.
        // errorType is set to 1 here, so retry after this warning reloads the list.
        if (!Tools.isConnected(this)) {
            errorType = 1;
            showWarning("网络加载失败");
            return;
        }
        // The response or failure comes back through onSignListResult or onSignListError.
        presenter.loadSignList(Tools.getDeviceId(this), AppUtils.getVersionName(this));
    }

    /**
     * 初始化标题
     */
    @Override
    public void initToolbar() {
        adjustToolbarPadding();
    }

    /**
     * 根据状态栏高度调整标题栏
     */
    private void adjustToolbarPadding() {
        int statusBarHeight = Tools.getStatusHeight(this);
        //获取toolbar布局参数
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) toolbarCommon.getLayoutParams();
        // Pushes the toolbar content below the status bar and grows its height by the same amount,
        // so the visible bar keeps its size; a 72px status bar gives 72px top padding and 72px
        // extra height. When the reported height is 0 or less, 40dp is used for both.
        if (statusBarHeight > 0) {
            //设置toolbar属性
            toolbarCommon.setPadding(0, statusBarHeight, 0, 0);
            //重新赋值，增加相等的状态栏高度
            params.height += statusBarHeight;
            toolbarCommon.setLayoutParams(params);
        } else {
            toolbarCommon.setPadding(0, Tools.dip2px(this, 40), 0, 0);
            params.height += Tools.dip2px(this, 40);
            toolbarCommon.setLayoutParams(params);
        }
    }

    /**
     * 显示加载动画
     */
    private void showLoadingAnimation() {
        if (rlLoading != null) {
            rlLoading.setVisibility(View.VISIBLE);
        }
        if (mLoadingText != null) {
            mLoadingText.setText("正在加载,请稍后...");
        }
        if (mLoading != null) {
            mLoading.setImageResource(R.drawable.header_animator);
            // The cast assumes header_animator is an animation-list drawable; the reference is
            // kept so hideLoadingAnimation can stop it.
            loadingAnimation = (AnimationDrawable) mLoading.getDrawable();
            loadingAnimation.start();
        }

    }

    /**
     * 初始化签到列表
     */
    private void initSignList() {
        // The adapter wraps signList, which is still empty here and is filled by onSignListResult.
        adapter = new SignedAdapter(signList, this);
        //间距处理
        int headerDp = Tools.dip2px(this, 20);
        int cellDp = Tools.dip2px(this, 8);
        // Spacing of 20dp and 8dp, converted to pixels for the decoration.
        rvSign.addItemDecoration(new SpacesItemForNoHeadDecoration(headerDp,cellDp));

        // Eight spans per row: ordinary slots take 2 and the last two take 3 each. With 7 items,
        // items 0 to 3 fill the first row (4 × 2 = 8), and item 4 plus items 5 and 6 fill the
        // second (2 + 3 + 3 = 8).
        GridLayoutManager manager = new GridLayoutManager(this, 8);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Counted on each call, so the rule follows the current list size; with a single
                // item, that item takes 3 spans.
                int count = adapter.getItemCount();
                if (position == count - 1) {
                    //最后一个3个位置展示
                    return 3;
                } else if (position == count - 2) {
                    //倒数第二个3个位置展示
                    return 3;
                } else {
                    //普通cell 展示2个位置
                    return 2;
                }
            }
        });
        rvSign.setLayoutManager(manager);
        rvSign.setAdapter(adapter);
        // Child clicks are accepted but do nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * 消除加载动画.
     * */
    private void hideLoadingAnimation() {
        if (rlLoading != null) {
            rlLoading.setVisibility(View.GONE);
        }
        // Stops the drawable only if it is running, so repeated calls do nothing further.
        if (loadingAnimation != null && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
        }
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * 签到回调数据
     *
     * @param response
     */
    @Override
    public void onSignResult(ResponseDateT<SignEntity> response) {
        // The sign overlay is hidden on every outcome, before the result is checked.
        setSignLoadingVisible(View.GONE);
        if (response != null && response.getData() != null) {
            setErrorState(View.GONE, 0);
            // Status 2 is treated as a new sign-in; any other status is reported as already signed
            // today and leaves the grid unchanged.
            if (response.getData().getStatus() == 2) {
                refreshSignState(response.getData());
            } else {
                showWarning("今天已经签到");
            }
        } else {
            // A null response or payload shows the error layout with errorType 2, so retry resends
            // the sign request.
            setErrorState(View.VISIBLE, 2);
        }
    }

    /**
     * 查询数据回调
     *
     * @param response
     */
    @Override
    public void onSignListResult(ResponseDateT<SignListEntity> response) {
        // The list spinner stops whether or not the response is usable.
        hideLoadingAnimation();
        // A missing response, a null code, or a code that Tools.isNetSuccess rejects all end in
        // the error layout with errorType 1, so retry reloads the list.
        if (response == null || response.getCode() == null || !Tools.isNetSuccess(response)) {
            setErrorState(View.VISIBLE, 1);
            return;
        }
        if (response.getData() != null && response.getData().getSigndaynum() != null) {
            // signedDays is the index of today's slot in the list: with 3 days signed, item 3, the
            // fourth, supplies today's reward. If the server omits signdaynum it stays null and
            // no sign request is sent.
            signedDays = response.getData().getSigndaynum();
            if (tvSignTitle != null) {
                tvSignTitle.setText("本周累计签到" + response.getData().getSigndaynum() + "天");
            }
        }

        if (response.getData() != null && response.getData().getTitle() != null) {
            if (tvSignRuleTips != null) {
                tvSignRuleTips.setText(response.getData().getTitle());

            }
        }

        if (response.getData() != null && response.getData().getContent() != null) {
            if (tvSignRules != null) {
                tvSignRules.setText(response.getData().getContent());
            }
        }
        // An empty or absent list is treated as a failure, even if the title and rules above were
        // filled.
        if (response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
            setErrorState(View.GONE, 0);
            // Items are appended to the list the adapter already holds; setNewData hands that same
            // list back to the adapter.
            signList.addAll(response.getData().getList());
            adapter.setNewData(signList);
            // Today's slot exists only while signedDays is below the list size; with 7 of 7 days
            // signed, no request is sent and the week-complete warning appears.
            if (signedDays != null && signedDays < response.getData().getList().size()) {
                rewardType = response.getData().getList().get(signedDays).getType();
                rewardNum = response.getData().getList().get(signedDays).getNum();
                // Sent on every successful list load that has an open slot; the outcome returns
                // through onSignResult or onSignError.
                presenter.sign(Tools.getDeviceId(this), AppUtils.getVersionName(this));
            } else if (signedDays != null) {
                showWarning("本周已全部签到");
            }

        } else {
            setErrorState(View.VISIBLE, 1);
        }
    }

    @Override
    public void onSignError() {
        // On a failed sign request, the error layout's retry resends only the sign request.
        setSignLoadingVisible(View.GONE);
        setErrorState(View.VISIBLE, 2);
    }

    @Override
    public void onSignListError() {
        // Clears both loading layers so only the error layout remains.
        hideLoadingAnimation();
        setSignLoadingVisible(View.GONE);
        setErrorState(View.VISIBLE, 1);
    }

    /**
     * Updates the grid after a new sign-in and then shows the reward dialog; nothing happens, not
     * even the dialog, when the list is empty.
     */
    private void refreshSignState(SignEntity signEntity) {
        String reward = "";
        if (signList != null && signList.size() > 0) {
            if (tvSignTitle != null) {
                int dayNum = 0;
                if (signEntity.getSigndaynum() > signList.size()) {
                    dayNum = signList.size();
                } else {
                    dayNum = signEntity.getSigndaynum();
                }
                // The header shows the count returned by the sign response.
                tvSignTitle.setText("本周累计签到" +signEntity.getSigndaynum() + "天");
            }
            //list当前位置
            for (int i = 0; i < signList.size(); i++) {
                //签到天数 < list长度
                if (signedDays < signList.size()) {
                    // 签到天数< 后台返回的签到天数
                    if (signedDays < signEntity.getSigndaynum()) {
                        //当前未签到
                        if (signList.get(i).getIfsign() == 0) {
                            // The loop marks unsigned slots in list order and advances signedDays,
                            // stopping once it reaches the server's count or the list size. With 7
                            // slots, signedDays 3 and a server count of 4, the first slot with
                            // ifsign 0 is marked, signedDays becomes 4, and nothing more is
                            // marked.
                            signList.get(i).setIfsign(1);
                            signedDays = signedDays + 1;

                        }

                    }
                }
            }
            // One full refresh after the loop redraws every marked slot.
            adapter.notifyDataSetChanged();
            // Types other than 1 and 2 leave reward empty, so no dialog is shown.
            if (rewardType == 1) {
                reward = "获得阅读券+" + rewardNum;
            } else if (rewardType == 2) {
                reward = "获得免广告特权" + rewardNum + "天";
            }
            if (!Tools.isEmptyString(reward)) {
                showRewardDialog(rewardType, reward);
            }
        }

    }

    /**
     *
     * @param type 奖励类型，1是阅读券，2是免广告特权
     * @param rewardContent 奖励内容
     */
    private void showRewardDialog(int type, String rewardContent) {
        // Any exception while building or showing the dialog is caught, and the screen stays as it
        // is without a dialog.
        try {
            dialogListener = new SignedDialog.onClickListener() {
                @Override
                public void OnClickConfirm() {

                }

                @Override
                public void OnClickCancel() {
                    // Cancel closes the dialog; confirm does nothing.
                    signDialog.dismiss();
                }
            };
            // A dialog still showing from an earlier call is dismissed first, so at most one is on
            // screen.
            if (signDialog != null && signDialog.isShowing()) {
                signDialog.dismiss();
                signDialog = null;
            }
            signDialog = new SignedDialog.Builder(this)
                    .setContent(rewardContent)
                    .setType(type)
                    .setOnClickListener(dialogListener)
                    .build();
            // Touching outside does not close it; only the cancel callback does.
            signDialog.setCanceledOnTouchOutside(false);
            // Not shown once the activity is finishing.
            if (!isFinishing()) {
                signDialog.showDialog();
            }

        } catch (Exception e) {

        }

    }

    /**
     *
     * @param state 加载状态
     * @param errorType 错误类型，错误页面的分类，1是页面错误，2是功能错误
     */
    private void setErrorState(int state, int errorType) {
        // The parameter shadows the field, hence this; the stored value decides what the retry
        // button in onClick does.
        this.errorType = errorType;
        if (rlRootNonet != null) {
            rlRootNonet.setVisibility(state);
        }

    }

    private void setSignLoadingVisible(int state) {
        // Bound views are null after unbind, hence the check.
        if (rlSignLoading != null) {
            rlSignLoading.setVisibility(state);
        }
    }
}
