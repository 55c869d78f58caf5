package com.sdk.ad.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.sdk.ad.AdManager;
import com.sdk.ad.base.AdConstant;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.IAdSdkImplement;
import com.sdk.ad.base.listener.AdViewListener;
import com.sdk.ad.base.listener.IAdDataListener;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.proxy.stat.StatProxy;
import com.sdk.ad.base.util.LogUtils;
import com.sdk.ad.view.AdViewFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the provider chosen by each config to load ads, and delivers rendered views or an error to
 * mAdViewListener. Configs of render type 1 return ad data, which this class turns into views
 * through AdViewFactory. Other configs return views directly, and their state events are relayed
 * to the state listener wrapper. Load failures on either path lead to retryRequest, posted to the
 * main looper, until reachMaxRequestCount is true. App recommendation configs first go through
 * loadAppAdDatas, which reloads the same config several times, removes duplicates and tops up the
 * result before using the same data callback.
 */
public class AdRequestWrapper extends AdRequestManager {

    private AdViewListener mAdViewListener;
    /**
     * The same object as mBaseListenerWrapper, kept under its concrete type so the state methods
     * can be called on it.
     */
    private AdStateListenerWrapper mAdStateListenerWrapper;
    private IAdDownloadListener mAdDownloadListener;


    public AdRequestWrapper(Context context, String sceneId, AdViewListener viewListener, IAdStateListener statListener, IAdDownloadListener downloadListener) {
        super(context, sceneId, new AdStateListenerWrapper(statListener));
        mAdViewListener = viewListener;
        mAdDownloadListener = downloadListener;
        // The cast holds because the super call above always passes a new AdStateListenerWrapper.
        mAdStateListenerWrapper = (AdStateListenerWrapper) mBaseListenerWrapper;
    }


    /**
     * 处理应用推荐类广告
     * 递归实现
     */
    private void loadAppAdDatas(IAdSdkImplement adSdkImplement, AdSourceConfigBase config, List<IAdDataBinder> apps, List<IAdDataBinder> openAds, IAdDataListener dataListener) {
        // requestAdImpl already reports the "request" stat for the first load, so this method
        // reports it only for reloads (count 2 and up).
        if (mRequestAppsCount > 1) {
            //通知埋点
            StatProxy.onRequestStat("request", config, mRequestAppsCount);// 请求次数
        }
        // Each call loads a full batch with the same config. apps and openAds build up across the
        // recursive calls until one of them delivers to dataListener.
        adSdkImplement.loadAd(mContext, config, new IAdDataListener() {
            @Override
            public void onAdLoad(IAdRequestNative adData, List<IAdDataBinder> adList) {
                if (adList != null && adList.size() > 0) {
                    for (IAdDataBinder adDataBinder : adList) {
                        //广告类型
                        String style = adDataBinder.getNativeAd().getAdStyle();
                        if(TextUtils.equals(style,"3")){
                            //视频类广告,应用推荐过滤掉
                            if(AdConstant.USE_DEBUG_LOG) {
                                LogUtils.d("[AdRequestWrapper|loadAdAppsData] 过滤视频类广告");
                            }
                        } else {
                            //应用广告
                            if (adDataBinder.getNativeAd().isAppAd()) {
                                // A new app counts as a duplicate when its app name equals a kept
                                // app's name (TextUtils.equals treats two nulls as equal), or when
                                // its package name is not empty and matches.
                                boolean hasAppTag = false;
                                for (IAdDataBinder appAd : apps) {
                                    String appName = adDataBinder.getNativeAd().getAppName();
                                    String appName1 = appAd.getNativeAd().getAppName();
                                    String pkgName = adDataBinder.getNativeAd().getPkgName();
                                    String pkgName1 = appAd.getNativeAd().getPkgName();
                                    if (TextUtils.equals(appName, appName1) || (!TextUtils.isEmpty(pkgName) && (TextUtils.equals(pkgName, pkgName1)))) {
                                        //过滤重复的应用
                                        hasAppTag = true;
                                        break;
                                    }
                                }
                                if (!hasAppTag) {
                                    apps.add(adDataBinder);//应用
                                }

                            } else {
                                boolean hasOpenAdTag = false;
                                //非应用广告
                                for (IAdDataBinder openAd : openAds) {
                                    // Non-app ads are deduplicated by icon URL only.
                                    if (TextUtils.equals(adDataBinder.getNativeAd().getIconUrl(), openAd.getNativeAd().getIconUrl())) {
                                        //icon相同过滤广告
                                        hasOpenAdTag = true;
                                        break;
                                    }
                                }
                                if (!hasOpenAdTag) {
                                    openAds.add(adDataBinder);//非应用广告【过滤重复icon】
                                }
                            }
                        }
                    }
                }
                if (AdConstant.USE_DEBUG_LOG) {
                    LogUtils.d("[AdRequestWrapper|loadAdAppsData] mRequestAppsCount = " + mRequestAppsCount + ", adList size = " + adList.size() + "openAds size = " + openAds.size());
                }

                // Example: minAdShowCount 0 and adCount 4 give a target of 4. minAdShowCount 2
                // gives a target of 2.
                int needShowNum = config.getMinAdShowCount() > 0 ? config.getMinAdShowCount() : config.getAdCount();

                // Reload while there are too few apps and another load is allowed. With
                // mMaxRequestAppCount 3 and a start at 1, at most three loads run: count 1 goes to
                // 2, then 2 goes to 3, and at 3 the check 3 + 1 <= 3 fails.
                if (apps.size() < needShowNum && mRequestAppsCount + 1 <= mMaxRequestAppCount) {
                    //需要请求
                    mRequestAppsCount ++;//++
                    //通知埋点
                    StatProxy.onRequestStat("return_yes", config, mRequestAppsCount - 1);// 返回广告
                    loadAppAdDatas(adSdkImplement, config, apps, openAds, dataListener);
                    // The deeper call delivers the result, so this callback must stop here and not
                    // deliver twice.
                    return;
                }

                // Apps are topped up from non-app ads only when the config allows them, and only
                // up to adCount, not to the target above.
                if (!config.isOnlyApp() && apps.size() < config.getAdCount()) {
                    //非纯应用广告补充, 差额补
                    int diffCount = config.getAdCount() - apps.size();
                    int realAddCount;//实际需要补差的数量
                    // realAddCount = min(openAds.size(), diffCount). Example: adCount 5, apps 3,
                    // openAds 4 gives diff 2, adds 2, and 5 are delivered.
                    if (openAds.size() <= diffCount) {
                        realAddCount = openAds.size();
                    } else {
                        realAddCount = diffCount;
                    }
                    apps.addAll(openAds.subList(0, realAddCount));
                }
                if (AdConstant.USE_DEBUG_LOG) {
                    LogUtils.d("[AdRequestWrapper|loadAdAppsData] apps rec size = " + apps.size() + ", openAds size = " + openAds.size());
                }

                if (dataListener != null) {
                    // Delivery needs at least one ad and at least minAdShowCount. Example: minimum
                    // 3 with 2 ads collected reports error -1.
                    if (apps.size() > 0 && apps.size() >= config.getMinAdShowCount()) {
                        dataListener.onAdLoad(adData, apps);
                    } else {
                        dataListener.onError(adData, -1, "没有广告数据!");
                    }
                }

            }

            @Override
            public void onError(IAdRequestNative adData, int erroCode, String errorMsg) {
                //通知埋点
                StatProxy.onRequestStat("return_no", config, mRequestAppsCount);// 返回失败

                // A failed reload still delivers the apps collected by earlier loads. A failure on
                // the first load reports -1. No further reload is tried from this branch.
                if (dataListener != null) {
                    if (apps.size() > 0) {
                        //已有之前请求的结果时直接返回
                        dataListener.onAdLoad(adData, apps);
                    } else {
                        dataListener.onError(adData, -1, "没有广告数据!");
                    }
                }
            }
        });
    }

    @Override
    protected void handleNoConfigError(int errorCode, String errorMsg) {
        if (mAdViewListener != null) {
            mAdViewListener.onError(null, errorCode, errorMsg);
        }
    }

    @Override
    protected void requestAdImpl(AdSourceConfigBase config) {
        if (AdConstant.USE_DEBUG_LOG) {
            LogUtils.d("[AdRequestWrapper|requestAdImpl]request:" + mRequestCount + ", scene:" + mSceneId + ",config:" + config);
        }

        // Counted with mRequestAppsCount, the app recommendation load counter, not with
        // mRequestCount.
        StatProxy.onRequestStat("request", config, mRequestAppsCount);// 请求次数

        IAdSdkImplement adSdkImplement = AdManager.getInstance().getAdImpl(config.getAdProvider());
        // Render type 1 means the provider returns ad data, and this class builds the views.
        if (adSdkImplement.getAdRenderType(config) == 1) {
            final IAdDataListener adDataListener = new IAdDataListener() {
                @Override
                public void onAdLoad(IAdRequestNative adConfig, List<IAdDataBinder> adList) {
                    // The success is recorded before views are built, so a template render failure
                    // below is reported as an error and starts no retry.
                    markAdRequestSuccess();
                    if (mAdViewListener != null) {
                        //此处获取到Data后可转换为View回传
                        List<View> views = AdViewFactory.createAdViews(mContext, config, adList, mAdStateListenerWrapper);
                        if (views == null || views.size() == 0) {
                            //通知埋点
                            StatProxy.onRequestStat("return_no", config, mRequestAppsCount);// 返回失败
                            mAdViewListener.onError(adConfig, -1, "广告模板渲染失败!");
                            return;
                        } else {
                            //通知埋点 SDK渲染成功
                            StatProxy.onRequestStat("return_yes", config, mRequestAppsCount);// 返回广告
                            mAdViewListener.onLoadedView(adConfig, views);
                        }
                    }

                    // The download listener is attached to every loaded item, even when there is
                    // no view listener.
                    if (mAdDownloadListener != null && adList != null && adList.size() > 0) {
                        //统一设置下载器
                        for (int i = 0; i < adList.size(); i++) {
                            adList.get(i).setAdDownloadListener(mAdDownloadListener);
                        }
                    }
                }

                @Override
                public void onError(IAdRequestNative adConfig, int erroCode, String errorMsg) {
                    if (AdConstant.USE_DEBUG_LOG) {
                        LogUtils.d("[AdRequestWrapper|requestAdImpl]data error, code:" + erroCode + ",msg:" + errorMsg + "request:" + mRequestCount + ", scene:" + mSceneId + ",config:" + config);
                    }

                    //通知埋点
                    StatProxy.onRequestStat("return_no", config, mRequestAppsCount);// 返回失败

                    // A data load failure either ends the request with the provider's own code and
                    // message, or schedules the next source.
                    if (reachMaxRequestCount()) {
                        if (AdConstant.USE_DEBUG_LOG) {
                            LogUtils.d("[AdRequestWrapper|requestAdImpl]data error, reach max retry count!");
                        }
                        if (mAdViewListener != null) {
                            mAdViewListener.onError(adConfig, erroCode, errorMsg);
                        }
                    } else {
                        if (AdConstant.USE_DEBUG_LOG) {
                            LogUtils.d("[AdRequestWrapper|requestAdImpl]data error, retry...");
                        }
                        // The retry is posted to the main looper and does not run inside the
                        // provider callback, so retryRequest and the next load start on the main
                        // thread.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                retryRequest();
                            }
                        });
                    }
                }
            };

            // New lists for each request. loadAppAdDatas ends in adDataListener, so app
            // recommendation results get the same success, render and retry handling.
            if (config.isAppsRec()) {
                //应用推荐类广告
                List<IAdDataBinder> apps = new ArrayList<>();
                List<IAdDataBinder> openAds = new ArrayList<>();
                loadAppAdDatas(adSdkImplement,config,apps,openAds, adDataListener);
            } else {
                adSdkImplement.loadAd(mContext, config, adDataListener);
            }
        } else {
            // Other render types: the provider builds views itself and receives a view listener
            // plus a state listener.
            adSdkImplement.loadAd(mContext, config, new AdViewListener() {
                @Override
                public void onError(IAdRequestNative adConfig, int errorCode, String errorMsg) {
                    if (AdConstant.USE_DEBUG_LOG) {
                        LogUtils.d("[AdRequestWrapper|requestAdImpl]view error, code:" + errorCode + ",msg:" + errorMsg + "request:" + mRequestCount + ", scene:" + mSceneId + ",config:" + config);
                    }
                    //通知埋点
                    StatProxy.onRequestStat("return_no", config, mRequestAppsCount);// 返回失败

                    // Same retry rule as the data path: report once reachMaxRequestCount is true,
                    // otherwise post retryRequest.
                    if (reachMaxRequestCount()) {
                        if (AdConstant.USE_DEBUG_LOG) {
                            LogUtils.d("[AdRequestWrapper|requestAdImpl]view error, reach max retry count!");
                        }
                        if (mAdViewListener != null) {
                            mAdViewListener.onError(adConfig, errorCode, errorMsg);
                        }
                    } else {
                        if (AdConstant.USE_DEBUG_LOG) {
                            LogUtils.d("[AdRequestWrapper|requestAdImpl]view error, retry...");
                        }
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                retryRequest();
                            }
                        });
                    }
                }

                @Override
                public void onLoadedView(IAdRequestNative adConfig, List<View> viewList) {
                    //通知埋点
                    StatProxy.onRequestStat("return_yes", config, mRequestAppsCount);// 返回广告

                    // Here the stat is sent before the success is recorded, and the provider's
                    // views are passed on unchanged.
                    markAdRequestSuccess();
                    if (mAdViewListener != null) {
                        mAdViewListener.onLoadedView(adConfig, viewList);
                    }
                }
            }, new IAdStateListener() {

                // Each provider state event is passed unchanged to mAdStateListenerWrapper, which
                // also runs its click handling for ad clicks and creative clicks.
                @Override
                public void onDetailClick(IAdRequestNative adConfig, View adContainer) {
                    if (mAdStateListenerWrapper != null) {
                        mAdStateListenerWrapper.onDetailClick(adConfig, adContainer);
                    }
                }

                @Override
                public void onAdShow(IAdRequestNative adConfig, View adContainer) {
                    if (mAdStateListenerWrapper != null) {
                        mAdStateListenerWrapper.onAdShow(adConfig, adContainer);
                    }
                }

                @Override
                public void onAdClosed(IAdRequestNative adConfig, View adContainer) {
                    if (mAdStateListenerWrapper != null) {
                        mAdStateListenerWrapper.onAdClosed(adConfig, adContainer);
                    }
                }

                @Override
                public void onADClicked(IAdRequestNative adConfig, View adContainer) {
                    if (mAdStateListenerWrapper != null) {
                        mAdStateListenerWrapper.onADClicked(adConfig, adContainer);
                    }
                }

                @Override
                public void onAdCreativeClick(IAdRequestNative adConfig, View adContainer) {
                    if (mAdStateListenerWrapper != null) {
                        mAdStateListenerWrapper.onAdCreativeClick(adConfig, adContainer);
                    }
                }

                @Override
                public void onIconClick(IAdRequestNative adConfig, View adContainer) {
                    if (mAdStateListenerWrapper != null) {
                        mAdStateListenerWrapper.onIconClick(adConfig, adContainer);
                    }
                }

                @Override
                public void onDetailShow(IAdRequestNative adConfig, View adContainer) {
                    if (mAdStateListenerWrapper != null) {
                        mAdStateListenerWrapper.onDetailShow(adConfig, adContainer);
                    }
                }

                @Override
                public void onError(IAdRequestNative adConfig, int errorCode, String errorMsg) {
                    // A state error is only logged and relayed. It does not count as a failed load
                    // and starts no retry.
                    if (AdConstant.USE_DEBUG_LOG) {
                        LogUtils.d("[AdRequestWrapper|requestAdImpl]IAdStateListener view error, code:" + errorCode + ",msg:" + errorMsg + "request:" + mRequestCount + ", scene:" + mSceneId + ",config:" + config);
                    }

                    if (mAdStateListenerWrapper != null) {
                        mAdStateListenerWrapper.onError(adConfig, errorCode, errorMsg);
                    }
                }

                @Override
                public void onDislikeItemSelected(IAdRequestNative adConfig, int position, String value, boolean enforce) {
                    if (mAdStateListenerWrapper != null) {
                        mAdStateListenerWrapper.onDislikeItemSelected(adConfig, position, value, enforce);
                    }
                }

            });
        }
    }

}
