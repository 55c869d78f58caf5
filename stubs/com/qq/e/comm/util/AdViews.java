// Stand-in for the GDT (Tencent) ad SDK, com.qq.e: a plain replacement that answers each load
// with ads made from the request, so that the app's ad SDK (com.sdk.ad) runs.
package com.qq.e.comm.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTAdSdk;

/**
 * Shared by the stand-in's loaders: request check, placeholder image, exposure and text views.
 */
public class AdViews {

    /**
     * Null when the request can be served, else the error.
     */
    public static AdError check(String codeId) {
        if (!GDTAdSdk.isInitialized()) {
            return new AdError(4001, "sdk not initialized");
        }
        if (codeId == null || codeId.isEmpty()) {
            return new AdError(4001, "code id is empty");
        }
        return null;
    }

    /**
     * Placeholder ad image served by the backend stand-in (setting: system property comicapp.server).
     */
    public static String imageUrl() {
        return System.getProperty("comicapp.server", "https://ads.example/") + "img/ad.png";
    }

    /**
     * Runs shown once the view is attached to a window.
     */
    public static void onShown(View view, final Runnable shown) {
        if (view.isAttachedToWindow()) {
            shown.run();
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                shown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public static TextView text(Context context, String text, int sp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(Color.BLACK);
        return view;
    }
}
