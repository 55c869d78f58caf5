/*
 * Shows one ad full-screen. startActivity stores the binder, listener and transit flag in a static
 * map under an int key and puts only the key in the Intent. onCreate takes the entry out and
 * renders it with AdViewTemplate1, using the binder's detail binder when it has one.
 */
package com.sdk.ad.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.proxy.AdEnvironmentProxy;
import com.sdk.ad.view.template.AdViewTemplate1;

/**
 * 广告中转详情页：用详情绑定器整页展示一条广告
 */
public class AdDetailActivity extends Activity {
    private static final String KEY_AD = "ad_key";
    // 绑定器和监听不能放进 Intent，按卡片的 hashCode 暂存到页面创建
    private static final SparseArray<Object[]> sPendingAds = new SparseArray<>();

    public static void startActivity(Context context, IAdDataBinder adDataBinder, IAdStateListener listener,
                                     int key, boolean transitDetail) {
        // A second start with the same key before onCreate runs overwrites the first entry.
        sPendingAds.put(key, new Object[]{adDataBinder, listener, transitDetail});
        Intent intent = new Intent(context, AdDetailActivity.class);
        intent.putExtra(KEY_AD, key);
        // Starting from a non-Activity context needs NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        AdEnvironmentProxy.startActivity(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as key 0.
        int key = getIntent().getIntExtra(KEY_AD, 0);
        Object[] ad = sPendingAds.get(key);
        // The entry is removed on first read, so a recreated page, for example after rotation,
        // finds nothing and finishes.
        sPendingAds.remove(key);
        if (ad == null) {
            finish();
            return;
        }
        IAdDataBinder binder = (IAdDataBinder) ad[0];
        // Falls back to the card's own binder when it has no detail binder.
        IAdDataBinder detailBinder = binder.getDetailBinder() != null ? binder.getDetailBinder() : binder;
        detailBinder.setTransitDetail((Boolean) ad[2]);
        setContentView(new AdViewTemplate1(this, detailBinder, (IAdStateListener) ad[1]));
    }
}
