/*
 * Runs the prize-wheel screen. initData checks the connection and asks the presenter for the
 * lottery info. showLotteryInfo loads the header and background images and updates the draw count
 * and texts. It also starts a worker thread that loads nine prize images and posts them to the
 * handler, which shows the wheel. When the user starts the wheel, onStart requests a draw if the
 * user is logged in and draws remain. showLotteryItems stores the winning item, sets the stop
 * position and spins, and when the wheel stops, showPrizeDialog shows a dialog chosen by the item
 * type. remainingDraws is shared state, updated by both responses.
 */
package com.welbeno.comicapp.mvp.lucky;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.bean.comic.LotteryEntity;
import com.welbeno.comicapp.bean.comic.LotteryItemEntity;
import com.welbeno.comicapp.mvp.login.login.LoginByPasswordActivity;
import com.welbeno.comicapp.mvp.myaddress.AddressActivity;
import com.welbeno.comicapp.utils.AppUtils;
import com.task.tasklibrary.view.LuckyDrawItem;
import com.task.tasklibrary.view.LuckyDrawView;
import com.umeng.analytics.MobclickAgent;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.ToastUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.LuckyDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/*
* 大转盘抽奖页面
* */
public class LuckyDrawActivity extends BaseActivity<LuckyDrawPresenter> implements LuckyDrawContract.View2 {

    private static final String TAG = "LuckyDrawActivity";
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.LuckyDrawLayout)
    RelativeLayout luckyDrawLayout;
    @BindView(R.id.LuckyDrawView)
    LuckyDrawView luckyDrawView;
    @BindView(R.id.rv_lucky_root)
    ImageView rvLuckyRoot;
    @BindView(R.id.tv_rule_tips)
    TextView tvRuleTips;
    /**
     * The dialog is kept so a showing one is dismissed before a new one is built, and so the
     * cancel callback can dismiss it.
     */
    private LuckyDialog.onClickListener dialogListener;
    private LuckyDialog dialog;

    //  剩余抽奖机会次数
    private int remainingDraws = 0;
    private List<Bitmap> prizeBitmaps;
    private List<String> prizeNames;
    /**
     * Replaced by the list that arrives in handler message 1.
     */
    private List<LuckyDrawItem> prizes;
    /**
     * Set by each draw response and read when the wheel stops; it stays null until the first draw.
     */
    private LotteryItemEntity winningItem;//中奖物品

    /**
     * Created with no Looper on the thread that builds the activity, so handleMessage runs on that
     * thread and can update views. Message 1 carries the loaded prize list; message 2 shows the
     * no-network view.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            // Message 1 hides the loading and no-network views, shows the wheel and redraws it
            // with the nine prizes.
            if (msg.what == 1) {
                prizes = (List<LuckyDrawItem>) msg.obj;
                if (rlLoading != null) rlLoading.setVisibility(View.GONE);
                if (rlRootNonet != null) rlRootNonet.setVisibility(View.GONE);
                if (luckyDrawLayout != null) luckyDrawLayout.setVisibility(View.VISIBLE);
                if (luckyDrawView != null) {
                    luckyDrawView.setPrizes(prizes);
                    luckyDrawView.redraw();
                }
            } else if (msg.what == 2) {
                // Message 2 only shows the no-network view; the loading view is not hidden here.
                if (rlRootNonet != null) rlRootNonet.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Overwritten in initViewsAndListener; getStringExtra returns null when no "source" extra was
     * given. Sent with every presenter call.
     */
    private String source = "";

    /**
     * 启动
     */
    public static void start3(Context context,String source) {
        Intent intent = new Intent(context, LuckyDrawActivity.class);
        // Read back under the same key in initViewsAndListener.
        intent.putExtra("source", source);
        ((Activity) context).startActivity(intent);
    }

    /**
     * 加载页
     */
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.rl_root_nonet)
    RelativeLayout rlRootNonet;
    private AnimationDrawable loadingAnimation;
    @BindView(R.id.tv_luck_num)
    TextView tvLuckNum;
    @BindView(R.id.tv_luck_tips1)
    TextView tvLuckTips1;
    @BindView(R.id.rv_bg)
    RelativeLayout rvBg;

    /**
     * 获取开片动画
     */
    private void startLoadingAnimation() {
        // Assumes the iv_loading drawable is an AnimationDrawable; any other drawable throws
        // ClassCastException.
        loadingAnimation = (AnimationDrawable) ivLoading.getDrawable();
        loadingAnimation.start();

    }
    /**
     * 无网络状态
     */
    void showNetworkState() {
        // Only changes visibility; the caller decides whether to continue with a request.
        if (!Tools.isConnected(this)) {
            if (rlLoading != null) rlLoading.setVisibility(View.GONE);
            if (rlRootNonet != null) rlRootNonet.setVisibility(View.VISIBLE);
        } else {
            if (rlRootNonet != null) rlRootNonet.setVisibility(View.GONE);
        }
    }

    @Override
    public void initDagger() {
        activityComponent.inject(this);
    }

    @Override
    public void initViewsAndListener() {
        source = getIntent().getStringExtra("source");
        prizes = new ArrayList<>();
        prizeBitmaps = new ArrayList<>();
        startLoadingAnimation();
        // The wheel reports three events here: onStart when the user presses start, onStop when
        // the spin ends, and onError, which is ignored.
        luckyDrawView.setOnTransferWinningListener(new LuckyDrawView.WinningListener() {
            @Override
            public void onStop(int index) {
                // A stop before any draw response leaves winningItem null, and no dialog appears.
                if (winningItem != null) {
                    showPrizeDialog(winningItem.getType(), winningItem.getDescription(), winningItem.getPic2());
                }
            }

            @Override
            public void onError(Integer code) {

            }

            @Override
            public void onStart() {
                //用户已经登陆
                if (LocalDataManager.getInstance().isLogin()) {
                    // remainingDraws is the last count from the server; it is 0 until the info
                    // response sets it, so an early press only shows the no-draws toast.
                    if (remainingDraws > 0) {
                        presenter.loadLotteryItems(Tools.getDeviceId(LuckyDrawActivity.this), AppUtils.getClientInfo(LuckyDrawActivity.this),source);
                    } else {
                        ToastUtil.showToast(LuckyDrawActivity.this, "今天已经没有抽奖次数了哦～");
                    }
                } else {
                    // A user who is not logged in is sent to the password login screen and no draw
                    // is requested.
                    LoginByPasswordActivity.start(LuckyDrawActivity.this);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume so the analytics SDK records time spent on this
        // page.
        MobclickAgent.onPageEnd("LuckyDrawActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LuckyDrawActivity");
    }

    @OnClick({R.id.back_title, R.id.img_nonet_back, R.id.iv_neterror_ag, R.id.iv_loading_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title:
            case R.id.img_nonet_back:
            case R.id.iv_loading_back:
                finish();
                break;
            case R.id.iv_neterror_ag:
                // Retry runs the whole load again, including the connection check.
                initData();
                break;
        }
    }

    @Override
    public void injectDependencies() {
        setContentView(R.layout.activity_lucky_draw_view);
    }

    @Override
    public void initData() {
        showNetworkState();
        // Checked again because showNetworkState() only changes visibility and does not stop the
        // request.
        if (!Tools.isConnected(this)) {
            showWarning("网络加载失败");
            return;
        }
        // The source value is sent with the request so the server knows where the screen was
        // opened from.
        presenter.loadLotteryInfo(Tools.getDeviceId(this), AppUtils.getClientInfo(this),source);
    }

    //抽奖获取中奖物品
    @Override
    public void showLotteryItems(ResponseDateT<LotteryItemEntity> responseData) {
        // A response with data starts a spin. For example, user_num 2 and pos 5 update the counter
        // to "剩余抽奖次数2", and the wheel stops at position 5.
        if (responseData != null && responseData.getData() != null) {
            // A null user_num keeps the previous count.
            if (responseData.getData().getUser_num() != null)
                remainingDraws = responseData.getData().getUser_num();
            if (tvLuckNum != null) tvLuckNum.setText("剩余抽奖次数" + remainingDraws);
            winningItem = responseData.getData();
            if (luckyDrawView != null) {
                // The server picks the landing position; the prize dialog waits for onStop.
                luckyDrawView.setStopPosition(responseData.getData().getPos());
                luckyDrawView.startSpin();//开始抽奖动画
            }
        } else {
            // A failed draw shows the server message if there is one; otherwise nothing happens
            // and the wheel does not spin.
            if (responseData != null && responseData.getMsg() != null)
                ToastUtil.showToast(this, responseData.getMsg());
        }

    }

    //根据类型判断，弹出弹框
    private void showPrizeDialog(int type, String strContent1, String url) {

        try {
            String strContent = strContent1;
            String btn_text = "";
            // Type decides the text: 1 shows a consolation message; 2 adds a note about the
            // reading coupon; 3 adds a note about shipping details; 4 shows no dialog. Any other
            // type shows the plain description with an empty button label.
            if (type == 1) {
                strContent = "谢谢，再接再厉～";
                btn_text = "在来一次";
            }
            // Type 4 returns before a dialog exists, so the wheel is not reset by the cancel
            // handler.
            if (type == 4) {
                return;
            }
            if (type == 2) {
                strContent = strContent1 + "\n请在“我的阅读券”中查看哦~";
                btn_text = "开心收下";
            } else if (type == 3) {
                strContent = strContent1 + "\n请在“我的-设置”里填写收货信息~";
                btn_text = "填写收货信息";
            }
            final String finalBtn_text = btn_text;

            dialogListener = new LuckyDialog.onClickListener() {
                @Override
                public void OnClickConfirm() {
                }
                @Override
                public void OnClickCancel() {
                    // The wheel is reset after dismissal so it can spin again. Type 3 then opens
                    // the address screen.
                    dialog.dismiss();
                    // 重置UI
                    if (luckyDrawView != null) {
                        luckyDrawView.reset();
                    }
                    if (type == 3) {//填写收货信息
                        Intent intent = new Intent(LuckyDrawActivity.this, AddressActivity.class);
                        startActivity(intent);
                    }
                }
            };
            // An earlier dialog still showing is closed so only one is on screen.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog=null;
            }
            dialog = new LuckyDialog.Builder(LuckyDrawActivity.this).setContent(strContent).seturl(url).setBtnText(finalBtn_text).setOnClickListener(dialogListener).build();
            dialog.setCanceledOnTouchOutside(false);
            // The dialog is not shown on a finishing activity, where it could fail to attach.
            if (!isFinishing()) {
                dialog.showDialog();
            }
        } catch (Exception ignored) { }
    }


    @Override
    public void showLotteryInfo(ResponseDateT<LotteryEntity> responseData) {
        if (responseData != null && responseData.getData() != null) {

            if (!Tools.isEmptyString(responseData.getData().getHeadpic())) {
                ImageLoaderUtil.LoadImage(this, responseData.getData().getHeadpic(), rvLuckyRoot);
            }

            //大转盘背景图
            if (!Tools.isEmptyString(responseData.getData().getBgpic())) {
                // The bitmap arrives asynchronously, so rvBg is checked again inside the callback.
                ImageLoaderUtil.getBitmap(this, responseData.getData().getBgpic(), new ImageLoaderUtil.GlideLoadBitmapCallback() {
                    @Override
                    public void getBitmapCallback(Bitmap bitmap) {
                        if (rvBg != null) {
                            BitmapDrawable bd = new BitmapDrawable(getResources(), bitmap);
                            rvBg.setBackground(bd);

                        }
                    }
                });
            }

            // The wheel layout is shown right away, before the prize images load.
            if (luckyDrawLayout != null)         luckyDrawLayout.setVisibility(View.VISIBLE);//显示大转盘
            /*
             * 获取大转盘物品列表
             * */
            if (responseData.getData().getItem() != null && responseData.getData().getItem().size() > 0) {
                final List<LotteryItemEntity> items = responseData.getData().getItem();
                // Glide's submit().get() blocks until the image is ready, so the images are
                // fetched on a separate thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        // Exactly nine entries are read; a list with fewer shows the no-network
                        // view and the wheel is never shown.
                        if (items.size() < 9) {
                            handler.sendEmptyMessage(2);
                            return;
                        }
                        final List<LuckyDrawItem> loaded = new ArrayList<>();
                        for (int i = 0; i < 9; i++) {
                            LuckyDrawItem prizeItem = new LuckyDrawItem();
                            prizeItem.setText(items.get(i).getName());
                            // The wheel item fields hold other data: type goes in as weight, id as
                            // index and the picture URL as description.
                            prizeItem.setWeight(items.get(i).getType());
                            prizeItem.setIndex(items.get(i).getId());
                            prizeItem.setDescription(items.get(i).getPic());
                            // The selected-state image is decoded again for each of the nine
                            // items.
                            prizeItem.setSelectedImage(BitmapFactory.decodeResource(getResources(), R.mipmap.bg_luck_con));
                            Bitmap bitmap = null;
                            try {
                                // A failed load sends message 2 but the loop goes on with a null
                                // image, so message 1 still follows and the wheel appears after
                                // the no-network view.
                                bitmap = Glide.with(LuckyDrawActivity.this).asBitmap().load(ImageLoaderUtil.buildGlideUrl(items.get(i).getPic())).submit().get();
                            } catch (InterruptedException | ExecutionException e1) {
                                handler.sendEmptyMessage(2);
                            }
                            prizeItem.setImage(bitmap);
                            // The list is filled on this worker thread and handed to the main
                            // thread with message 1.
                            loaded.add(prizeItem);
                        }
                        // Only the first nine items are posted; any extra entries are ignored.
                        handler.obtainMessage(1, loaded).sendToTarget();
                    }
                }).start();
            }

            // A null user_num keeps the previous count.
            if (responseData.getData().getUser_num() != null)
                remainingDraws = responseData.getData().getUser_num();
            if (tvLuckNum != null) tvLuckNum.setText("剩余抽奖次数" + remainingDraws);

            // The daily limit text appears only when num is present, e.g. num 3 gives "每日3次抽奖机会…".
            if (tvLuckTips1 != null && responseData.getData().getNum() != null)
                tvLuckTips1.setText("每日" + responseData.getData().getNum() + "次抽奖机会，当日有效，记得使用哦");
            if (tvRuleTips != null && responseData.getData().getRule() != null)
                tvRuleTips.setText(responseData.getData().getRule());
        } else {
            // A null response or missing data hides the loading view and shows the no-network
            // view, which offers retry.
            if (rlLoading != null) rlLoading.setVisibility(View.GONE);
            if (rlRootNonet != null) rlRootNonet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String error) { }

    @Override
    public void initToolbar() { }
}
