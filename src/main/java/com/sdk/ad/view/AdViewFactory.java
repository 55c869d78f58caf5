/*
 * Turns ad data binders into Android views for display. createAdViews is the entry point:
 * apps-recommend sources give one combined view, web-view sources one view from the first binder,
 * and other sources one view per binder through createAdView, optionally skipping binders that
 * duplicate views held by AdBufferManager. createAdView picks a style group from the native ad's
 * style string, then a template from the source's card type. Factories registered through
 * addFactory share one static map keyed by style and are consulted only for big-image ads whose
 * card type has no built-in template.
 */
package com.sdk.ad.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArrayMap;

import com.sdk.ad.base.AdConstant;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.manager.AdBufferManager;
import com.sdk.ad.base.util.LogUtils;
import com.sdk.ad.view.template.AdBigImageTemplate2;
import com.sdk.ad.view.template.AdBigImageTemplate3;
import com.sdk.ad.view.template.AdBigImageTemplate5;
import com.sdk.ad.view.template.AdBigImageTemplate6;
import com.sdk.ad.view.template.AdViewTemplate1;
import com.sdk.ad.view.template.AdWebviewTemplate;
import com.sdk.ad.view.template.AppsRecTemplate4;
import com.sdk.ad.view.template.AppsRecTemplate8;
import com.sdk.ad.view.template.MultipleImgTemplate2;
import com.sdk.ad.view.template.R;
import com.sdk.ad.view.template.SmallImgTemplate2;
import com.sdk.ad.view.template.VideoTemplate2;
import com.sdk.ad.view.template.VideoTemplate3;
import com.sdk.ad.view.template.VideoTemplate5;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 用于创建广告view对象的工厂类.
 */
public class AdViewFactory {

    private static final String TAG = "AdViewFactory";
    /**
     * Created lazily by the first addFactory, so lookups before that find nothing.
     */
    private static Map<String, Factory> sFactoryMap;

    public static void addFactory(Factory factory) {
        if (sFactoryMap == null) {
            sFactoryMap = new ArrayMap<>();
        }
        // A second factory for the same style replaces the first.
        sFactoryMap.put(factory.attachedStyle(), factory);
    }

    private static Factory attachedFactory(String style) {
        if (sFactoryMap != null) {
            return sFactoryMap.get(style);
        }
        return null;
    }

    /**
     * 创建广告view.
     *
     * @param context     android context
     * @param adData      广告源配置数据
     * @param adDataBinder 广告内容绑定器
     * @param callback    内部事件回调
     * @return 用于展示广告内容的view对象
     */
    public static View createAdView(Context context, AdSourceConfigBase adData, IAdDataBinder adDataBinder, final IAdStateListener callback) {
        // A null or empty style returns null without logging; an unknown style throws inside the
        // try, is logged and also gives null, as does any template constructor that throws.
        View view = null;
        String adStyle = adDataBinder.getNativeAd().getAdStyle();
        if (AdConstant.USE_DEBUG_LOG)
            LogUtils.d("[AdViewFactory|createAdView]adStyle:" + adStyle);
        try {
            if (adStyle != null && !TextUtils.isEmpty(adStyle)) {
                // 广告样式：0-小图，1-大图，2组图,3-视频
                switch (adStyle) {
                    case "0":
                        view = createSmallImageView(context, adData, adDataBinder, callback);
                        break;
                    case "1":
                        view = createBigImageView(context, adData, adDataBinder, callback);
                        break;
                    case "2":
                        view = createMultipleImageView(context, adData, adDataBinder, callback);
                        break;
                    case "3":
                        view = createVideoView(context, adData, adDataBinder, callback);
                        break;
                    default:
                        throw new RuntimeException("不支持的渲染类型");
                }
                if (view != null) {
                    view.setTag(R.id.view_info, adDataBinder.getNativeAd());
                }
            }
        } catch (Exception e) {
            LogUtils.e("广告渲染错误!", e);
        }
        return view;
    }

    /**
     * 创建view数组对象.
     * <p>
     * 此方法会对adDataList内的去重过滤广告内重复数据，然后通过其他函数去初始化view对象
     *
     * @param context      android context
     * @param adSourceData 广告源配置数据
     * @param adDataList   广告内容集合
     * @param callback     内部事件回调
     * @return 用于展示广告内容的view对象
     */
    public static List<View> createAdViews(Context context, AdSourceConfigBase adSourceData, List<IAdDataBinder> adDataList,
                                           final IAdStateListener callback) {
        // Null or empty input gives null, not an empty list; every other path returns a list,
        // possibly empty.
        if (adDataList == null || adDataList.size() <= 0) {
            return null;
        }
        List<View> adViewList = new ArrayList<>();
        // All binders are rendered into one view, so the list holds at most one entry and no
        // duplicate check runs.
        if (adSourceData.isAppsRec()) {
            View view = createAppsRecView(context, adSourceData, adDataList, callback);
            if (view != null) {
                adViewList.add(view);
            }
            return adViewList;
        }
        if (adSourceData.isWebiVew()) {
            // Only the first binder is used; the rest are ignored.
            adViewList.add(createWebViewAd(context, adSourceData, adDataList.get(0), callback));
        } else if (adSourceData.getFilterDuplication()) {
            //去重
            List<View> adBufferViewList = AdBufferManager.getInstance().getBufferList();
            // Deduplication runs only when the buffer holds views; otherwise every binder is
            // rendered.
            if (adBufferViewList != null && adBufferViewList.size() > 0) {
                adViewList.addAll(filterDuplication(context, adSourceData, adDataList, callback, adBufferViewList));
            } else {
                adViewList.addAll(createViews(context, adSourceData, adDataList, callback));
            }
        } else {
            adViewList.addAll(createViews(context, adSourceData, adDataList, callback));
        }
        return adViewList;
    }

    /**
     * 创建推荐广告view
     */
    private static View createAppsRecView(Context context, AdSourceConfigBase adData, List<IAdDataBinder> adDataList,
                                          final IAdStateListener callback) {
        // Any card type but 4 or 8, or a constructor exception, is logged and gives null, which
        // leaves createAdViews returning an empty list.
        try {
            switch (adData.getCardType()) {
                case 4:
                    return new AppsRecTemplate4(context, adData, adDataList, callback);
                case 8:
                    return new AppsRecTemplate8(context, adData, adDataList, callback);
                default:
                    throw new RuntimeException("不支持的渲染类型");
            }
        } catch (Exception e) {
            LogUtils.e("广告渲染错误!", e);
            return null;
        }
    }

    private static View createBigImageView(Context context, AdSourceConfigBase adData, IAdDataBinder adDataBinder,
                                           final IAdStateListener callback) {
        View view = null;
        if (adDataBinder == null) {
            return null;
        }
        //cardType 2:完整版2    3:完整版3    5:完整版5    6:完整版6
        switch (adData.getCardType()) {
            case 2:
                view = new AdBigImageTemplate2(context, adDataBinder, callback);
                break;
            case 3:
                view = new AdBigImageTemplate3(context, adDataBinder, callback);
                break;
            case 5:
                view = new AdBigImageTemplate5(context, adDataBinder, callback);
                break;
            case 6:
                view = new AdBigImageTemplate6(context, adDataBinder, callback);
                break;
            default:
                // Only style "1" reaches this method, so the lookup key is "1", and the factory is
                // used only when its attachedCardType equals the source's card type. E.g. card
                // type 7 with a style-1 factory reporting 7 uses that factory's view; with no
                // match, or a null result, AdViewTemplate1 is used.
                Factory factory = attachedFactory(adDataBinder.getNativeAd().getAdStyle());
                if (factory != null && factory.attachedCardType() == adData.getCardType()) {
                    view = factory.onCreateAdView(context, adDataBinder, callback);
                }
                if (view == null) {
                    view = new AdViewTemplate1(context, adDataBinder, callback);
                }
                break;
        }
        return view;
    }

    private static View createMultipleImageView(Context context, AdSourceConfigBase adData, IAdDataBinder adDataBinder,
                                                final IAdStateListener callback) {
        // A null binder gives null, which createViews drops.
        if (adDataBinder == null) {
            return null;
        }
        return new MultipleImgTemplate2(context, adDataBinder, callback);
    }

    private static View createSmallImageView(Context context, AdSourceConfigBase adData, IAdDataBinder adDataBinder,
                                             final IAdStateListener callback) {
        // A null binder gives null, which createViews drops.
        if (adDataBinder == null) {
            return null;
        }
        return new SmallImgTemplate2(context, adDataBinder, callback);
    }

    private static View createVideoView(Context context, AdSourceConfigBase adData, IAdDataBinder adDataBinder,
                                        final IAdStateListener callback) {
        // Every card type other than 5 and 3, including unknown ones, falls back to
        // VideoTemplate2.
        switch (adData.getCardType()) {
            case 5:
                return new VideoTemplate5(context, adDataBinder, callback);
            case 3:
                return new VideoTemplate3(context, adDataBinder, callback);
            default:
                return new VideoTemplate2(context, adDataBinder, callback);
        }
    }

    /**
     * Keeps list order and drops binders that produce no view.
     */
    private static List<View> createViews(Context context, AdSourceConfigBase adData, List<IAdDataBinder> adDataList,
                                          final IAdStateListener callback) {
        List<View> adViews = new ArrayList<>();
        for (int i = 0; i < adDataList.size(); i++) {
            View view = createAdView(context, adData, adDataList.get(i), callback);
            if (view != null) {
                adViews.add(view);
            }
        }
        return adViews;
    }

    /**
     * 创建网页广告view
     */
    private static View createWebViewAd(Context context, AdSourceConfigBase adData, IAdDataBinder adDataBinder,
                                        final IAdStateListener callback) {
        return new AdWebviewTemplate(context, adData, adDataBinder, callback);
    }

    /**
     * Binders without a native ad are skipped. Each remaining binder is checked against the
     * buffered views with the source's buffer duration, stopping at the first match; e.g. three
     * binders and two buffered views make at most six checkDuplication calls.
     */
    private static List<View> filterDuplication(Context context, AdSourceConfigBase adData, List<IAdDataBinder> adDataList,
                                                final IAdStateListener callback, List<View> adBufferViewList) {
        List<View> adViews = new ArrayList<View>();
        for (int i = 0; i < adDataList.size(); i++) {
            IAdDataBinder adDataBinder = adDataList.get(i);
            if (adDataBinder == null || adDataBinder.getNativeAd() == null) {
                continue;
            }
            // A view is created only when checkDuplication reports no buffered view as a
            // duplicate within the buffer duration.
            boolean duplicated = false;
            for (View adBufferView : adBufferViewList) {
                if (AdBufferManager.getInstance().checkDuplication(adBufferView, adDataBinder.getNativeAd(), adData.getBufferDuration())) {
                    duplicated = true;
                    break;
                }
            }
            if (!duplicated) {
                View view = createAdView(context, adData, adDataList.get(i), callback);
                if (view != null) {
                    adViews.add(view);
                }
            }
        }
        return adViews;
    }

    /**
     * attachedStyle is the key addFactory stores under, attachedCardType must equal the source's
     * card type for the factory to be used, and onCreateAdView may return null to fall back to
     * AdViewTemplate1.
     */
    public interface Factory {

        String attachedStyle();

        int attachedCardType();

        View onCreateAdView(Context context, IAdDataBinder adDataBinder, final IAdStateListener callback);
    }
}
