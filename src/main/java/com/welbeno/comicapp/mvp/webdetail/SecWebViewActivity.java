/*
 * Hosts a web page in an AgentWeb view and lets the page's scripts drive native navigation.
 * initViewsAndListener reads the URL extra and builds the web view with a tagged user agent, a
 * chrome client that copies page titles to the toolbar, and strict security. It then registers a
 * JsBridge whose listener turns page actions into bookcase saves, screen jumps or a result code
 * for the caller. Lifecycle and key callbacks forward pause, resume, destroy and back-key events
 * to AgentWeb, and activity results and release go to the share SDK. The static launchers decide
 * whether the caller waits for a result.
 */
package com.welbeno.comicapp.mvp.webdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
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
import com.welbeno.comicapp.mvp.editpage.EditActivity;
import com.welbeno.comicapp.mvp.history.HistoryActivity;
import com.welbeno.comicapp.mvp.main.MainActivity;
import com.welbeno.comicapp.utils.PageTracker;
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

public class SecWebViewActivity extends BaseActivity implements IAgentWebSettings {

    /**
     * Intent extra keys written by the three static launchers; initViewsAndListener reads back
     * only the URL key.
     */
    public static final String EXTRA_URL_KEY = "extra_url";
    public static final String EXTRA_TITLE_KEY = "extra_title";
    public static final String EXTRA_DESC_KEY = "extra_desc";


    @BindView(R.id.imgbtn_toolbar_back)
    ImageButton imageBack;
    private String url;


    private AgentWeb agentWeb;
    @BindView(R.id.container)
    LinearLayout mLinearLayout;

    private JsBridge jsBridge;



    @BindView(R.id.tb_title)
    Toolbar tbTitle;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;

    private String pageTitle = "";
    private String pageDesc = "";






    /**
     * IAgentWebSettings members required by the interface; the settings AgentWeb applies come from
     * the AbsAgentWebSettings subclass given to the builder in initViewsAndListener, not from
     * these.
     */
    @Override
    public WebSettings getWebSettings() {
        return null;
    }

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        return null;
    }

    /**
     * The page-start hook does nothing, and URL overriding defers to AgentWeb's own client logic,
     * so link handling follows the builder options set in initViewsAndListener.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

    };

    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Each title the page reports replaces the toolbar text; the null check skips the
            // update when the bound view field is not set.
            if (tvTitle != null) tvTitle.setText(title);

        }

    };

    @Override
    public void showError(String message) {

    }


    /**
     * Uses startActivityForResult with Constant.topic_request_code, so the result codes set in
     * handleJump for jump types 4 and 5 reach the caller's onActivityResult.
     */
    public static void startForResult(Activity activity, String url, String title, String desc) {
        Intent intent = new Intent(activity, SecWebViewActivity.class);
        intent.putExtra(EXTRA_URL_KEY, url);
        intent.putExtra(EXTRA_TITLE_KEY, title);
        intent.putExtra(EXTRA_DESC_KEY, desc);
        activity.startActivityForResult(intent, Constant.topic_request_code);
    }

    @Override
    public void initDagger() {

    }

    @Override
    public void initViewsAndListener() {

        // The URL extra is the first page loaded by go(url) below.
        url = getIntent().getStringExtra(EXTRA_URL_KEY);
        pageTitle = "个人信息收集清单";


        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Tools.changeStatusBarTextColor(this, true);

        // The builder attaches the web view to mLinearLayout at full size, adds the default
        // progress indicator and swaps in the error layout when the main frame fails.
        // ready().go(url) starts loading at once, so the settings and both clients must be passed
        // before createAgentWeb.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override
                    public IAgentWebSettings toSetting(WebView webView) {
                        // Starts from the base settings and appends "; haokanmanhua" to the
                        // default user agent, so pages can see requests that come from this in-app
                        // browser.
                        IAgentWebSettings s = super.toSetting(webView);
                        String userAgent = s.getWebSettings().getUserAgentString();
                        s.getWebSettings().setUserAgentString(userAgent + "; haokanmanhua");
                        return s;
                    }

                    @Override
                    protected void bindAgentWebSupport(AgentWeb agentWeb) {

                    }
                }) //自定义浏览器设置
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1) //参数1是错误显示的布局，参数2点击刷新控件Id -1表示点击整个布局都刷新
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebLayout(new ActivityWebLayout(this))
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(url);


        // The bridge needs the finished agentWeb, so it is built after the builder chain.
        // Registering it under the name AndroidWebJs exposes it to page JavaScript by that name.
        jsBridge = new JsBridge(agentWeb, this);
        jsBridge.setListener(new JsActionListener() {
            @Override
            public void addBookcase(long comicId) {
                // The numeric comic id is sent as a string, with this device's id, to the bookcase
                // request in collectFavorite.
                collectFavorite(Tools.getDeviceId(SecWebViewActivity.this),comicId+"");

            }



            @Override
            public void jump(String path) {
                // Only "history", "info" and "comicshelf" open screens; any other path is ignored,
                // and a null path throws from path.equals.
                if(path.equals("history")){
                    Intent intent=new Intent(SecWebViewActivity.this, HistoryActivity.class);
                    startActivity(intent);
                }else if(path.equals("info")){
                    Intent intent=new Intent(SecWebViewActivity.this, EditActivity.class);
                    startActivity(intent);
                }else if(path.equals("comicshelf")){
                    Intent intent=new Intent(SecWebViewActivity.this, MainActivity.class);
                    intent.putExtra("show_fragment", 2);
                    startActivity(intent);
                }
            }

            @Override
            public void jump(int jump_type, long id, long chapterId) {
                // Numeric jumps go through handleJump, which also decides whether this activity
                // finishes.
                handleJump(jump_type, id, chapterId);
            }
        });
        agentWeb.getJsInterfaceHolder().addJavaObject("AndroidWebJs", jsBridge);
        agentWeb.getJsInterfaceHolder().addJavaObject("AndroidWebJs", jsBridge);

        // onResult toasts a favourite message for WEIXIN_FAVORITE. Otherwise it toasts success
        // only for platforms outside the excluded list (MORE, SMS, EMAIL and the rest), with fixed
        // names for WEIXIN and SINA. onError uses the same exclusion list, while onCancel toasts
        // for every platform.
        shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                if (platform.name().equals("WEIXIN_FAVORITE")) {
                    Toast.makeText(SecWebViewActivity.this, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
                } else {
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
                            Toast.makeText(SecWebViewActivity.this, "微信 分享成功啦", Toast.LENGTH_SHORT).show();
                        } else if (platform == SHARE_MEDIA.SINA) {
                            Toast.makeText(SecWebViewActivity.this, "微博 分享成功啦", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SecWebViewActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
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
                    Toast.makeText(SecWebViewActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(SecWebViewActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * Sends uid, device id, token and comic id to the bookcase endpoint. The call runs on the
     * schedulers from RxSchedulers, and bindToLifecycle ties the subscription to this activity so
     * callbacks stop once it is destroyed. Success shows the collectSucess string and failure
     * shows the exception's text.
     */
    private void collectFavorite(String deviceId,String comicId) {
        ApiClient.getApi(ComicApi.class).addToBookcase(Tools.getUidorNull(), deviceId,Tools.getTokenorNull(), comicId)
                .compose(RxSchedulers.getSchedulersTransformer()).compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT model) {
                        ToastUtil.showToast(SecWebViewActivity.this, R.string.collectSucess);
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        ToastUtil.showToast(SecWebViewActivity.this,e.toString());

                    }
                });
    }



    private UMShareListener shareListener;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also forwarded to the share SDK, which needs it to finish a
        // share started from this screen and report it through its listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the AgentWeb view and releases the share SDK's hold on this activity after the
        // base teardown.
        agentWeb.getWebLifeCycle().onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first, for example to step back in the page history. Only keys it
        // declines reach the default handling, which closes the screen on back.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity pauses and, in onResume, resumed before the
        // activity resumes, so page activity follows the screen's visibility.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void injectDependencies() {
        // The layout set here contains the views bound by @BindView and the container that the web
        // view is attached to.
        setContentView(R.layout.activity_sec_webview);
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initData() {

    }

    public static void startWithUrl(Context context, String url) {
        Intent intent = new Intent(context, SecWebViewActivity.class);
        intent.putExtra(EXTRA_URL_KEY, url);
        context.startActivity(intent);
    }

    /**
     * Same extras as startForResult but without waiting for a result, so the result codes from
     * handleJump types 4 and 5 reach no caller.
     */
    public static void startWithInfo(Activity activity, String url, String title, String desc) {
        Intent intent = new Intent(activity, SecWebViewActivity.class);
        intent.putExtra(EXTRA_URL_KEY, url);
        intent.putExtra(EXTRA_TITLE_KEY, title);
        intent.putExtra(EXTRA_DESC_KEY, desc);
        activity.startActivity(intent);
    }

    /**
     * Records a tracking event with empty arguments for every jump, then acts on the type. Type 1
     * opens the detail page for comic id, type 2 opens chapter chapterId of comic id, and type 3
     * opens history and closes this screen. Types 4 and 5 close with Constant.topic_type4 or
     * topic_type5 as the result code, and type 6 only closes; any other value is just tracked.
     * Example: jump(4, 0, 0) gives setResult(topic_type4) and then finish.
     */
    private void handleJump(int jump_type, long id, long chapterId) {
        HashMap<String, String> args = new HashMap<>();
        PageTracker.trackEventWithPages(this, Tools.getUidorNull(), args);
        if (jump_type == 1) {
            ComicDetaiActivity.startWithTitle(this, id + "", "");
        } else if (jump_type == 2) {
            ComicChapterActivity.launch(this, id, chapterId, "", getPageKey());
        } else if (jump_type == 3) {
            HistoryActivity.start(this);
            this.finish();
        } else if (jump_type == 4) {
            setResult(Constant.topic_type4);
            this.finish();
        } else if (jump_type == 5) {
            setResult(Constant.topic_type5);
            this.finish();
        } else if (jump_type == 6) {
            this.finish();
        }
    }

}
