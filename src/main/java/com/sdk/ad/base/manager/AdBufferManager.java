/*
 * Tracks ad views that have been shown and decides whether a new ad may reuse the one already held
 * by a view. notifyBufferShowState stamps a view with its show time, adds it to a shared list and
 * attaches a listener that keeps the list matched to window attachment. checkDuplication compares
 * the stored ad with a new one and accepts the match only while the stamp is younger than the
 * given duration.
 */
package com.sdk.ad.base.manager;

import android.view.View;

import com.sdk.ad.base.interfaces.INativeAd;
import com.sdk.ad.baselib.R;

import java.util.ArrayList;
import java.util.List;

public class AdBufferManager {
    private final static String TAG = AdBufferManager.class.getSimpleName();
    /**
     * Static, so it is shared by all callers; views keep insertion order and appear at most once.
     */
    private static List<View> mBufferAdList = new ArrayList<>();
    /**
     * After a view's first stamp, this listener adds it back on attach and drops it on detach, so
     * the list follows attachment.
     */
    private static final View.OnAttachStateChangeListener sBufferAttachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            if (!mBufferAdList.contains(v)) {
                mBufferAdList.add(v);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            mBufferAdList.remove(v);
        }
    };

    private static class Holder{
        private static final AdBufferManager instance = new AdBufferManager();
    }

    public static AdBufferManager getInstance() {
        return Holder.instance;
    }

    /**
     * 检查当前的view里缓存的广告数据是否与新的广告数据是同一条
     */
    public boolean checkDuplication(View view, INativeAd nativeAd,long duration) {
        boolean isDuplication = false;
        if (view != null) {
            try {
                // Any failure lands in the catch and yields false, for example no ad under
                // view_info (the null then fails on getAdSource) or a null source, package or
                // style.
                INativeAd lastNativeAd = (INativeAd) view.getTag(R.id.view_info);
                //根据几个关键参数判断：adSource,pkgName,adStyle
                if (lastNativeAd.getAdSource().equals(nativeAd.getAdSource())
                        && lastNativeAd.getPkgName().equals(nativeAd.getPkgName())
                        && lastNativeAd.getAdStyle().equals(nativeAd.getAdStyle())) {
                    isDuplication = true;
                }
                if (isDuplication) {
                    isDuplication = checkCacheDuration(view,duration);
                }
            } catch (Exception e) {
            }
        }
        return isDuplication;
    }

    /**
     * 判断前后是否在指定时间间隔内的数据就用以前的
     */
    private boolean checkCacheDuration(View view,long duration) {
        boolean isInTime = false;
        if (view != null) {
            try {
                long sourceTime = (long)view.getTag(R.id.view_showtime);
                long destTime =System.currentTimeMillis();
                // Example: stamped at 1000 ms, checked at 4000 ms with duration 5000 gives 3000 <
                // 5000, so the cached ad counts as fresh; a missing stamp fails unboxing and
                // returns false.
                if ((destTime-sourceTime)<duration) {
                    isInTime = true;
                }
            } catch (Exception e) {
            }
        }
       return isInTime;
    }

    public List<View> getBufferList() {
        return mBufferAdList;
    }

    /**
     *  为Tag设置当前的View的展示时间
     */
    public void notifyBufferShowState(View view) {
        if (view == null) {
            return;
        }
        view.setTag(R.id.view_showtime,System.currentTimeMillis());
        if (!mBufferAdList.contains(view)) {
            mBufferAdList.add(view);
        }
        // Removing before adding keeps the listener registered once even when the same view is
        // notified repeatedly.
        view.removeOnAttachStateChangeListener(sBufferAttachListener);
        view.addOnAttachStateChangeListener(sBufferAttachListener);
    }
}
