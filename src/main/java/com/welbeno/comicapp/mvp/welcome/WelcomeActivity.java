/*
 * Splash screen that picks where the app starts and leaves only once. With children mode on, it
 * opens the children home. Offline, it goes straight to the main screen. Otherwise it asks the
 * server for an open-screen image for this app version. A non-empty image is shown with a
 * three-second skip countdown driven by a main-looper Handler; a missing image or a failed request
 * falls back to the SDK splash ad in the container. Every exit after that check goes through
 * goMain, whose leaving flag turns later calls into no-ops.
 */
package com.welbeno.comicapp.mvp.welcome;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.comicapp.R;
import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.bean.comic.AdsEntity;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.welbeno.comicapp.mvp.main.MainActivity;
import com.welbeno.comicapp.mvpchildren.childrenhome.ChildHomeActivity;
import com.welbeno.comicapp.utils.AppUtils;
import com.sdk.ad.AdSdk;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.listener.ISplashAdStateListener;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.data.sharedpreference.ChildrenModeUtils;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.Tools;

import ad.sdk.AdConfigProvider;

/**
 * 启动页: 儿童模式开启时直接进入儿童模式首页; 否则先展示开屏广告(服务端配置的开屏图优先,
 * 没有时用广告 SDK 的 "splash_1" 场景), 结束后进入主界面。点击了服务端开屏图时, 把它作为
 * "ad" 传给主界面打开。
 */
public class WelcomeActivity extends BaseActivity {

    /**
     * 服务端开屏图的展示时长
     */
    private static final int OPEN_AD_SECONDS = 3;

    @BindView(R.id.fl_splash_container)
    FrameLayout splashContainer;
    @BindView(R.id.iv_open_ad)
    ImageView ivOpenAd;
    @BindView(R.id.tv_skip)
    TextView tvSkip;

    /**
     * Bound to the main looper, so countDown runs on the UI thread and can update tvSkip.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdsEntity openAd;
    private int secondsLeft;
    /**
     * Set by the first goMain. Countdown end, skip, image tap and SDK callbacks can all arrive,
     * and only the first one starts MainActivity.
     */
    private boolean leaving = false;

    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            // Each tick is one second. Starting from 3, the label shows 2, then 1, and the third
            // tick reaches 0 and leaves, about three seconds after showOpenAd.
            secondsLeft--;
            if (secondsLeft <= 0) {
                goMain(null);
            } else {
                tvSkip.setText("跳过 " + secondsLeft);
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void injectDependencies() {
        setContentView(R.layout.activity_welcome);
    }

    @Override
    public void initDagger() {
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initViewsAndListener() {
        // Both stay hidden until a server image arrives, so the SDK splash path never shows the
        // skip label.
        ivOpenAd.setVisibility(View.GONE);
        tvSkip.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Children mode skips both ads and MainActivity and does not go through goMain.
        if (ChildrenModeUtils.getInstance().getIsOpenChild()) {
            startActivity(new Intent(this, ChildHomeActivity.class));
            finish();
            return;
        }
        // Without a network, neither the server request nor the SDK ad is tried.
        if (!Tools.isConnected(this)) {
            goMain(null);
            return;
        }
        // Lifecycle binding drops the response if the activity is destroyed first. Otherwise the
        // reply chooses between the server image and the SDK fallback.
        ApiClient.getApi(ComicApi.class).fetchOpenAds(AppUtils.getVersionName(this))
                .compose(RxSchedulers.<ResponseDateT<AdsEntity>>getSchedulersTransformer())
                .compose(this.<ResponseDateT<AdsEntity>>bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<AdsEntity>>() {
                    @Override
                    public void onNextValue(ResponseDateT<AdsEntity> value) {
                        // A response with null data or an empty pic counts as having no
                        // open-screen image.
                        if (value != null && value.getData() != null && !Tools.isEmptyString(value.getData().getPic())) {
                            showOpenAd(value.getData());
                        } else {
                            loadSplashAd();
                        }
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        loadSplashAd();
                    }
                });
    }

    private void showOpenAd(AdsEntity ad) {
        openAd = ad;
        ImageLoaderUtil.LoadImage(this, ad.getPic(), ivOpenAd);
        ivOpenAd.setVisibility(View.VISIBLE);
        secondsLeft = OPEN_AD_SECONDS;
        tvSkip.setText("跳过 " + secondsLeft);
        tvSkip.setVisibility(View.VISIBLE);
        // The first tick fires one second later, because the label already shows the full count.
        handler.postDelayed(countDown, 1000);
    }

    private void loadSplashAd() {
        // Dismiss, skip and error all leave; load, show, click and time-over do nothing here.
        AdSdk.loadSplashAd(this, AdConfigProvider.SPLASH_SCENE, splashContainer, new ISplashAdStateListener() {
            @Override
            public void onAdLoad(IAdRequestNative adapter, View view) {
            }

            @Override
            public void onADClicked(IAdRequestNative adapter) {
            }

            @Override
            public void onADDismissed(IAdRequestNative adapter) {
                goMain(null);
            }

            @Override
            public void onAdShow(IAdRequestNative adapter, View view) {
            }

            @Override
            public void onAdSkip(IAdRequestNative adapter) {
                goMain(null);
            }

            /**
             * 倒计时结束后 SDK 还会回调 onADDismissed, 在那里离开
             */
            @Override
            public void onAdTimeOver(IAdRequestNative adapter) {
            }

            @Override
            public void onError(IAdRequestNative adapter, int code, String message) {
                goMain(null);
            }
        });
    }

    @OnClick({R.id.iv_open_ad, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_open_ad:
                // Tapping the image passes it on, so the main screen can open it from the "ad"
                // extra. openAd is set before the image becomes visible, so it is never null here.
                goMain(openAd);
                break;
            case R.id.tv_skip:
                goMain(null);
                break;
        }
    }

    /**
     * 只走一次
     *
     * @param clickedAd 被点击的开屏图, 主界面按 "ad" 打开它; 没有时为 null
     */
    private void goMain(AdsEntity clickedAd) {
        if (leaving) {
            return;
        }
        leaving = true;
        // Cancels a pending tick, so no label update runs after the activity finishes.
        handler.removeCallbacks(countDown);
        Intent intent = new Intent(this, MainActivity.class);
        if (clickedAd != null) {
            intent.putExtra("ad", clickedAd);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    protected void onDestroy() {
        // Covers destruction by other routes, such as a back press, so no tick fires on a
        // destroyed activity.
        handler.removeCallbacks(countDown);
        super.onDestroy();
    }
}
