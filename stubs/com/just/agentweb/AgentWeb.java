/*
 * Stand-in for AgentWeb (com.just.agentweb.AgentWeb), which no registry here serves: written
 * from the app's callers, around a real android.webkit.WebView.
 */
package com.just.agentweb;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * 网页容器：AgentWeb.with(activity).setAgentWebParent(...)...createAgentWeb().ready().go(url)
 * 在父布局里放一个 WebView（可由 IWebLayout 给出），上面是加载进度条，出错时盖上错误页。
 */
public class AgentWeb {

    /**
     * addJavaObject 的检查：STRICT_CHECK 只注册带 @JavascriptInterface 方法的对象
     */
    public enum SecurityType {
        STRICT_CHECK
    }

    private final Activity mActivity;
    private final FrameLayout mFrame;
    private final WebView mWebView;
    private final ProgressBar mIndicator;
    private final int mErrorLayout;
    private final int mErrorClickId;
    private View mErrorView;
    private final JsInterfaceHolder mJsInterfaceHolder;
    private final WebLifeCycle mWebLifeCycle;

    private AgentWeb(CommonBuilder builder) {
        mActivity = builder.mActivity;
        mErrorLayout = builder.mErrorLayout;
        mErrorClickId = builder.mErrorClickId;

        // 网页布局
        ViewGroup webLayout;
        WebView webView = null;
        if (builder.mWebLayout != null) {
            webLayout = builder.mWebLayout.getLayout();
            webView = builder.mWebLayout.getWebView();
            if (webView == null) {
                webView = new WebView(mActivity);
                webLayout.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else {
            webView = new WebView(mActivity);
            webLayout = webView;
        }
        mWebView = webView;
        mFrame = new FrameLayout(mActivity);
        mFrame.addView(webLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.mUseDefaultIndicator) {
            // The stub draws progress with a stock horizontal ProgressBar, about 3dp high. The
            // library uses its own indicator view here.
            mIndicator = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
            mIndicator.setMax(100);
            int height = (int) (3 * mActivity.getResources().getDisplayMetrics().density + 0.5f);
            mFrame.addView(mIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            mIndicator = null;
        }
        builder.mParent.addView(mFrame, builder.mLayoutParams);

        // 设置
        IAgentWebSettings settings = builder.mAgentWebSettings;
        if (settings == null) {
            // With no settings given, this stub applies only the few WebSettings in
            // AbsAgentWebSettings.toSetting. The library's default settings also set things such
            // as cache mode, zoom and the user agent.
            settings = new AbsAgentWebSettings() {
                @Override
                protected void bindAgentWebSupport(AgentWeb agentWeb) {
                }
            };
        }
        settings.toSetting(mWebView);
        if (settings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) settings).bindAgentWebSupport(this);
        }

        // 调用方的 client 在前，默认的处理在后
        DefaultWebClient defaultWebClient = new DefaultWebClient(mActivity, this, builder.mOpenOtherPageWays, builder.mInterceptUnknownUrl);
        if (builder.mWebViewClient != null) {
            builder.mWebViewClient.mDelegate = defaultWebClient;
            mWebView.setWebViewClient(builder.mWebViewClient);
        } else {
            mWebView.setWebViewClient(defaultWebClient);
        }
        android.webkit.WebChromeClient indicatorClient = new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mIndicator != null) {
                    mIndicator.setProgress(newProgress);
                    mIndicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }
        };
        if (builder.mWebChromeClient != null) {
            builder.mWebChromeClient.mDelegate = indicatorClient;
            mWebView.setWebChromeClient(builder.mWebChromeClient);
        } else {
            mWebView.setWebChromeClient(indicatorClient);
        }

        mJsInterfaceHolder = new JsInterfaceHolder(mWebView, builder.mSecurityType);
        mWebLifeCycle = new WebLifeCycle(mWebView);
    }

    public static AgentBuilder with(@NonNull Activity activity) {
        return new AgentBuilder(activity);
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return mJsInterfaceHolder;
    }

    public WebLifeCycle getWebLifeCycle() {
        return mWebLifeCycle;
    }

    /**
     * 返回键先在网页历史里后退
     *
     * @return 是否已处理
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    private void go(String url) {
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * 主页面出错时由 DefaultWebClient 调用：盖上 setMainFrameErrorView 的布局，点击后重新加载
     */
    void showErrorPage() {
        // With no layout from setMainFrameErrorView, this stub shows nothing when the main frame
        // fails. The library falls back to its own built-in error page.
        if (mErrorLayout == 0) {
            return;
        }
        if (mErrorView == null) {
            mErrorView = LayoutInflater.from(mActivity).inflate(mErrorLayout, mFrame, false);
            mFrame.addView(mErrorView);
            View clickView = mErrorClickId == -1 ? mErrorView : mErrorView.findViewById(mErrorClickId);
            if (clickView != null) {
                clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mErrorView.setVisibility(View.GONE);
                        mWebView.reload();
                    }
                });
            }
        }
        mErrorView.setVisibility(View.VISIBLE);
    }

    public static final class AgentBuilder {
        private final Activity mActivity;

        AgentBuilder(Activity activity) {
            this.mActivity = activity;
        }

        public IndicatorBuilder setAgentWebParent(@NonNull ViewGroup parent, @NonNull ViewGroup.LayoutParams lp) {
            return new IndicatorBuilder(new CommonBuilder(mActivity, parent, lp));
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder mBuilder;

        IndicatorBuilder(CommonBuilder builder) {
            this.mBuilder = builder;
        }

        /**
         * 网页上方显示加载进度条
         */
        public CommonBuilder useDefaultIndicator() {
            mBuilder.mUseDefaultIndicator = true;
            return mBuilder;
        }
    }

    public static final class CommonBuilder {
        private final Activity mActivity;
        private final ViewGroup mParent;
        private final ViewGroup.LayoutParams mLayoutParams;
        private boolean mUseDefaultIndicator;
        private IAgentWebSettings mAgentWebSettings;
        private WebChromeClient mWebChromeClient;
        private WebViewClient mWebViewClient;
        private int mErrorLayout;
        private int mErrorClickId = -1;
        private SecurityType mSecurityType;
        private IWebLayout mWebLayout;
        private DefaultWebClient.OpenOtherPageWays mOpenOtherPageWays;
        private boolean mInterceptUnknownUrl;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams lp) {
            this.mActivity = activity;
            this.mParent = parent;
            this.mLayoutParams = lp;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings agentWebSettings) {
            this.mAgentWebSettings = agentWebSettings;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.mWebChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            this.mWebViewClient = webViewClient;
            return this;
        }

        /**
         * @param layoutRes 错误页布局
         * @param clickId   点击后重新加载的控件 id，-1 为整个错误页
         */
        public CommonBuilder setMainFrameErrorView(@LayoutRes int layoutRes, int clickId) {
            this.mErrorLayout = layoutRes;
            this.mErrorClickId = clickId;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType type) {
            this.mSecurityType = type;
            return this;
        }

        public CommonBuilder setWebLayout(IWebLayout webLayout) {
            this.mWebLayout = webLayout;
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            this.mOpenOtherPageWays = openOtherPageWays;
            return this;
        }

        /**
         * 没有应用能打开的 scheme 链接不交给 WebView
         */
        public CommonBuilder interceptUnkownUrl() {
            this.mInterceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb mAgentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.mAgentWeb = agentWeb;
        }

        /**
         * ready does nothing in this stub, because the AgentWeb constructor has already applied
         * the settings, the clients and the indicator. In the library, ready is the step that
         * applies them, and go runs it first if it was skipped.
         */
        public PreAgentWeb ready() {
            return this;
        }

        /**
         * 加载 url，空 url 不加载
         */
        public AgentWeb go(String url) {
            mAgentWeb.go(url);
            return mAgentWeb;
        }
    }
}
