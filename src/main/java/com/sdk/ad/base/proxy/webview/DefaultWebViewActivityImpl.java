/*
 * Fallback activity that shows a URL in a full-screen WebView with an optional title bar. openPage
 * packs the URL and title-bar flag into extras, and onCreate checks them, builds the window and
 * layout, configures the WebView and loads the page. CommonWebChromeClient feeds page titles back
 * into the title text. The back button and system back step through WebView history before
 * closing, and the WebView follows the activity's pause, resume and destroy.
 */
package com.sdk.ad.base.proxy.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.ad.baselib.R;

public class DefaultWebViewActivityImpl extends Activity implements CommonWebChromeClient.ITitleListener,View.OnClickListener{


    private static final String TAG = "DefaultWebViewActivity";
    private static final String KEY_URL = "url";
    private static final String KEY_SHOW_TITLEBAR = "showTitleBar";
    /**
     * Replaces the whole user agent string rather than appending to the default.
     */
    private static final String WEB_AGENT = "qh_ad_sdk";

    private WebView webView;
    private View mTitleBar;
    private TextView mTitle;
    private ImageView mBack;

    /**
     * An empty or null URL is logged and ignored, and a failed start is logged instead of thrown.
     */
    public static void openPage(Context context, String url, boolean showTitleBar) {
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG,"Url is empty!");
            return;
        }
        Intent it = new Intent();
        it.putExtra(KEY_URL, url);
        it.putExtra(KEY_SHOW_TITLEBAR, showTitleBar);
        it.setClass(context, DefaultWebViewActivityImpl.class);
        // Starting an activity from a non-activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(it);
        } catch (Throwable e) {
            Log.e(TAG,"Failed to start activity!",e);
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the activity only when no earlier page
        // remains.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        } else {
            try {
                super.onBackPressed();
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra or an empty value both finish the activity before any view is created.
        if (!getIntent().hasExtra(KEY_URL)) {
            Log.e(TAG,"Url is empty!");
            finish();
            return;
        }
        String url = getIntent().getStringExtra(KEY_URL);
        // The title bar is hidden when the extra is absent.
        boolean showTitleBar = getIntent().getBooleanExtra(KEY_SHOW_TITLEBAR, false);
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "Url is empty!");
            finish();
            return;
        }
        Log.i(TAG, "Open page " + url);

        Window window = getWindow();
        // requestFeature must run before setContentView, or Android throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        attrs.flags |= WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
        attrs.flags |= WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
        setContentView(R.layout.activity_default_web_view_impl);
        webView = (WebView) findViewById(R.id.webview);
        mTitleBar = findViewById(R.id.title_bar);
        mTitle = (TextView) findViewById(R.id.title);
        mBack = (ImageView) findViewById(R.id.back);

        // GONE rather than INVISIBLE, so a hidden bar takes no space.
        mTitleBar.setVisibility(showTitleBar ? View.VISIBLE : View.GONE);
        mBack.setOnClickListener(this);
        initWevView();
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        if (null != webView) {
            // Destroyed before super.onDestroy and then nulled, so the null check in onBackPressed
            // skips history afterwards.
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onReceivedTitle(String title) {
        //当收到标题把它设置到头部
        mTitle.setText(title);
    }

    @Override
    protected void onResume() {
        webView.onResume();
        super.onResume();
    }

    private void initWevView() {
        CommonWebChromeClient webChromeClient = new CommonWebChromeClient();
        webChromeClient.setReceivedTitleListener(this);
        webView.setWebChromeClient(webChromeClient);
        // No state listener is given, so http links load inside this WebView rather than opening a
        // new page.
        webView.setWebViewClient(new CommonWebViewClient());
        webView.setHorizontalScrollbarOverlay(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.setVerticalScrollbarOverlay(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setDownloadListener(new CommonDownloadListener());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lollipop and later block HTTP resources on HTTPS pages by default; this mode loads
            // them.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        // Resolves a placeholder database name only to take its parent, the app's database
        // directory, as geolocation storage.
        String dir = getApplicationContext().getDatabasePath(" ").getParent();
        settings.setGeolocationDatabasePath(dir);
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString(WEB_AGENT);
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
    }
}
