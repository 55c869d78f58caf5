/*
 * WebChromeClient that supplies a bundled play icon as the video poster and passes each non-empty
 * page title to an optional listener.
 */
package com.sdk.ad.base.proxy.webview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.sdk.ad.base.util.ContextUtils;
import com.sdk.ad.baselib.R;

public class CommonWebChromeClient extends WebChromeClient {

    private ITitleListener mTitleListener;

    @Override
    public Bitmap getDefaultVideoPoster() {
        try {
            // If the application context or the resource cannot be used, the exception is dropped
            // and WebView's default poster is returned instead.
            return BitmapFactory.decodeResource(ContextUtils.getApplicationContext().getResources(), R.drawable.ic_play_circle_outline_black_48dp);
        } catch (Exception e) {
        }
        return super.getDefaultVideoPoster();
    }

    @Override
    public void onReceivedTitle(WebView webView, String s) {
        super.onReceivedTitle(webView, s);
        // Null or empty titles are ignored, so the listener never receives blank text.
        if (mTitleListener != null && !TextUtils.isEmpty(s)) {
            mTitleListener.onReceivedTitle(s);
        }
    }

    public void setReceivedTitleListener(ITitleListener listener) {
        mTitleListener = listener;
    }

    public interface ITitleListener {
        void onReceivedTitle(String title);
    }
}
