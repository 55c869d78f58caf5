/*
 * Shows a topic web page in an AgentWeb view and lets the page call back into the app.
 * initViewsAndListener reads the URL, title and description from the intent, wires the toolbar
 * back and share buttons, builds AgentWeb with an extended user agent and loads the URL. It then
 * exposes a JsBridge as AndroidWebJs, whose listener turns page calls into a bookcase request or a
 * navigation step. Pause, resume, destroy and key events are forwarded to AgentWeb, and activity
 * results are passed to the share SDK so that its share callbacks can fire.
 */
package com.welbeno.comicapp.mvp.webdetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.welbeno.comicapp.R;
import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.welbeno.comicapp.mvp.bookDetail.ComicDetaiActivity;
import com.welbeno.comicapp.mvp.bookchapter.ComicChapterActivity;
import com.welbeno.comicapp.mvp.history.HistoryActivity;
import com.welbeno.comicapp.utils.PageTracker;
import com.welbeno.comicapp.utils.ShareUtils;
import com.welbeno.comicapp.widget.ActivityWebLayout;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.data.Constant;
import com.solritec.common.client.utils.ToastUtil;
import com.solritec.common.client.utils.Tools;

import java.util.HashMap;

/**
 * 专题页面
 */
public class TopicWebViewActivity extends BaseActivity implements IAgentWebSettings {
    /**
     * Created in initViewsAndListener; the lifecycle and key handlers dereference it, so they
     * depend on that method having run.
     */
    private AgentWeb agentWeb;
    /**
     * Page address from EXTRA_URL; the share button also shares it as the link.
     */
    private String url;

    /**
     * Intent keys read in initViewsAndListener; launchForResult and startTopic both fill all
     * three.
     */
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_DESC = "extra_desc";
    @BindView(R.id.container)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.imgbtn_toolbar_back)
    ImageButton imageBack;
    @BindView(R.id.imgbtn_toolbar_more)
    ImageView imageRight;
    @BindView(R.id.tb_title)
    Toolbar tbTitle;

    private JsBridge jsBridge;
    /**
     * Replaced by the intent extras, which are null when a caller leaves them out; used as the
     * share title and description.
     */
    private String title = "";
    private String desc = "";

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

    };

    /**
     * Copies each page title that the WebView reports into the toolbar; the null check guards
     * against the title view not being bound.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (tvTitle != null) {
                tvTitle.setText(title);
            }
        }
    };

    /**
     * Uses Constant.topic_request_code, so the caller's onActivityResult receives the topic_type4
     * or topic_type5 result that handleJump sets.
     */
    public static void launchForResult(Activity activity, String url, String title, String desc) {
        Intent intent = new Intent(activity, TopicWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_DESC, desc);
        activity.startActivityForResult(intent, Constant.topic_request_code);
    }

    /**
     * Opens the share popup anchored on the container, with title, desc and shareListener; does
     * nothing when Tools.isEmptyString reports the url as empty.
     */
    private void shareTopic(String url){
        if(!Tools.isEmptyString(url)) {
            ShareUtils.sharePopupWeb(TopicWebViewActivity.this, findViewById(R.id.container), url, "", title, desc, shareListener);
        }

    }

    @Override
    public void initToolbar() {

    }

    /**
     * Sets the content view; the annotated view fields are looked up in this layout, so it has to
     * be set before binding.
     */
    @Override
    public void injectDependencies() {
        setContentView(R.layout.activity_topic_webview);
    }

    @Override
    public void initViewsAndListener() {
        // Read on each call; a missing extra gives null.
        url = getIntent().getStringExtra(EXTRA_URL);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        desc = getIntent().getStringExtra(EXTRA_DESC);
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTopic(url);
            }
        });
        Tools.changeStatusBarTextColor(this, true);

        // Builds the web view full size (-1 is MATCH_PARENT) inside the container, with a progress
        // indicator, the settings below, both clients, an error page layout, strict security
        // checks, a confirmation before other apps open and interception of unknown schemes, then
        // loads url at once.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override
                    protected void bindAgentWebSupport(AgentWeb agentWeb) {

                    }

                    @Override
                    public IAgentWebSettings toSetting(WebView webView) {
                        // Starts from the library's default settings, so every default stays in
                        // place before the agent string is extended.
                        IAgentWebSettings settings = super.toSetting(webView);
                        String ua = settings.getWebSettings().getUserAgentString();//保留原来的UA，然后添加自定义的UA尾值。
                        settings.getWebSettings().setUserAgentString(ua + "; haokanmanhua");
                        return settings;
                    }
                })
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebLayout(new ActivityWebLayout(this))
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb().ready().go(url);

        // Routing of page calls: addBookcase posts a bookcase request with the device id, a typed
        // jump goes to handleJump, and the string jump does nothing.
        jsBridge = new JsBridge(agentWeb, this);
        jsBridge.setListener(new JsActionListener() {
            @Override
            public void addBookcase(long uid) {
                // The long id becomes a string, so addBookcase(42) sends "42".
                collectTopic(Tools.getDeviceId(TopicWebViewActivity.this), uid + "");
            }

            @Override
            public void jump(String uid) {

            }

            @Override
            public void jump(int type, long id, long extra) {
                handleJump(type, id, extra);
            }

        });
        // Page scripts reach the bridge as window.AndroidWebJs.
        agentWeb.getJsInterfaceHolder().addJavaObject("AndroidWebJs", jsBridge);
        agentWeb.getJsInterfaceHolder().addJavaObject("AndroidWebJs", jsBridge);
        // Assigned here, before any click can reach shareTopic, which reads it.
        shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            /**
             * 分享成功的回调
             * @param platform 平台类型
             */
            @Override
            public void onResult(SHARE_MEDIA platform) {
                // WEIXIN_FAVORITE is matched by enum name and reported as a save, not as a share.
                if (platform.name().equals("WEIXIN_FAVORITE")) {
                    Toast.makeText(TopicWebViewActivity.this, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
                } else {
                    // Platforms in this list get no success toast; WEIXIN and SINA get fixed
                    // labels, and any other platform shows its enum name in front of the message.
                    if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                            && platform != SHARE_MEDIA.EMAIL
                            && platform != SHARE_MEDIA.FLICKR
                            && platform != SHARE_MEDIA.FOURSQUARE
                            && platform != SHARE_MEDIA.TUMBLR
                            && platform != SHARE_MEDIA.POCKET
                            && platform != SHARE_MEDIA.PINTEREST
                            && platform != SHARE_MEDIA.INSTAGRAM
                            && platform != SHARE_MEDIA.GOOGLEPLUS
                            && platform != SHARE_MEDIA.YNOTE
                            && platform != SHARE_MEDIA.EVERNOTE) {
                        if (platform == SHARE_MEDIA.WEIXIN) {
                            Toast.makeText(TopicWebViewActivity.this, "微信 分享成功啦", Toast.LENGTH_SHORT).show();
                        } else if (platform == SHARE_MEDIA.SINA) {
                            Toast.makeText(TopicWebViewActivity.this, "微博 分享成功啦", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(TopicWebViewActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            /**
             * 分享失败的回调
             * @param platform 平台类型
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // Same exclusion list as the success case, so those platforms fail without a
                // toast.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(TopicWebViewActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
                }
            }

            /**
             * 分享取消的回调
             * @param platform 平台类型
             */
            @Override
            public void onCancel(SHARE_MEDIA platform) {
                // Cancel shows a toast for every platform, with no exclusion list.
                Toast.makeText(TopicWebViewActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
            }
        };
    }

    private UMShareListener shareListener;

    /**
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        分享回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first; the results then go to the share SDK, which needs them to deliver
        // onResult, onError or onCancel.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * After the base teardown, destroys the WebView through AgentWeb and releases the share SDK's
     * resources for this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
        UMShareAPI.get(this).release();
    }

    /**
     * AgentWeb sees the key first, so back can step through web history; only a key it does not
     * handle reaches the default activity handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The WebView is paused before the activity and resumed before it in onResume, so the page
     * follows the activity's state.
     */
    @Override
    protected void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public WebSettings getWebSettings() {
        return null;
    }

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        return null;
    }

    @Override
    public void initDagger() {
    }

    /**
     * Same extras as launchForResult but no request code, so no caller waits for a result code;
     * the uid argument is stored as EXTRA_URL and loaded as the page address.
     */
    public static void startTopic(Activity context, String uid, String title, String desc) {
        Intent intent = new Intent(context, TopicWebViewActivity.class);
        intent.putExtra(EXTRA_URL, uid);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_DESC, desc);
        context.startActivity(intent);
    }


    @Override
    public void initData() {

    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Posts an add-to-bookcase request with the user id and token from Tools, the device id and
     * the topic id. RxSchedulers supplies the threading, and bindToLifecycle ends the subscription
     * with the activity, so a late reply does not toast on a finished screen. Success shows
     * collectSucess; failure shows the exception text.
     */
    private void collectTopic(String devId, String uid) {
        ApiClient.getApi(ComicApi.class).addToBookcase(Tools.getUidorNull(), devId, Tools.getTokenorNull(), uid)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {

                    @Override
                    public void onNextValue(ResponseDateT date) {
                        ToastUtil.showToast(TopicWebViewActivity.this, R.string.collectSucess);
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        ToastUtil.showToast(TopicWebViewActivity.this, e.toString());
                    }
                });
    }


    /**
     * Maps the page's type code to navigation. 1 opens ComicDetaiActivity with uid as a string; 2
     * launches ComicChapterActivity with uid and cid; 3 opens history and closes this page; 4 and
     * 5 close with topic_type4 or topic_type5 for launchForResult callers; 6 only closes. Example:
     * jump(2, 10, 3) launches ComicChapterActivity with 10 and 3 and keeps this page open.
     */
    private void handleJump(int type, long uid, long cid) {
        HashMap<String,String> map = new HashMap<>();
        // Tracking runs first for every type, unknown ones included, with an empty parameter map.
        PageTracker.trackEventWithPages(this, Tools.getUidorNull(), map);
        // 详情
        if (type == 1) {
            ComicDetaiActivity.startWithTitle(this, uid + "", "");
        } else if (type == 2) { // 阅读
            ComicChapterActivity.launch(this, uid, cid, "", getPageKey());
        } else if (type == 3) { // 历史
            HistoryActivity.start(this);
            finish();
        } else if (type == 4) {
            setResult(Constant.topic_type4);
            finish();
        } else if (type == 5) {
            setResult(Constant.topic_type5);
            finish();
        } else if(type == 6){
            finish();
        }
    }

}
