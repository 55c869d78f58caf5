/*
 * Robolectric tests for the two web page activities and the JsBridge they register for page
 * scripts under "AndroidWebJs". webView walks the view tree for the first WebView, bridge fetches
 * the registered object from its shadow, and next asserts the class of the next started activity
 * and returns its intent. The tests call the bridge methods directly, as a page script would, and
 * check the toasts, started activities, result codes and finishing state that follow.
 */
package com.welbeno.comicapp.mvp.webdetail;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.solritec.common.client.data.Constant;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.Tools;
import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.mvp.bookDetail.ComicDetaiActivity;
import com.welbeno.comicapp.mvp.bookchapter.ComicChapterActivity;
import com.welbeno.comicapp.mvp.coupon.MyCouponActivity;
import com.welbeno.comicapp.mvp.history.HistoryActivity;
import com.welbeno.comicapp.mvp.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private static WebView webView(View v) {
        // Depth-first: each child's subtree is searched fully before its next sibling, and the
        // first WebView found is returned; null when there is none.
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** 页面脚本拿到的 AndroidWebJs 对象 */
    private static JsBridge bridge(WebView web) {
        return (JsBridge) shadowOf(web).getJavascriptInterface("AndroidWebJs");
    }

    private static Intent next(Activity from, Class<?> type) {
        // Each call takes the next intent off the queue, so repeated calls walk the started
        // activities in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @After
    public void logout() {
        LocalDataManager.getInstance().clearLoginInfo();
    }

    @Test
    public void topicPageLoadsAndItsScriptActs() {
        MainActivity main = AppRun.meTab();
        // The value returned by AppRun.server() serves as the base URL of the page.
        String url = AppRun.server() + "web/topic/1";
        // 首页 type 9 横幅
        TopicWebViewActivity.launchForResult(main, url, "夏日专题", "");
        // peek leaves the intent in the queue for AppRun.next, and this launch intent is kept for
        // receiveResult later.
        Intent launch = shadowOf(main).peekNextStartedActivity();
        TopicWebViewActivity topic = AppRun.next(main, TopicWebViewActivity.class);
        WebView web = webView(topic.findViewById(R.id.container));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        JsBridge js = bridge(web);

        js.addBookcase(3);
        AppRun.waitUntil("added", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Fetches bookcase page "1" for this device id and expects its first entry to be comic 3,
        // which addBookcase(3) just added.
        assertEquals(3L, (long) ApiClient.getComicService().fetchBookcase(null, Tools.getDeviceId(topic), null, "1", "")
                .blockingFirst().getData().get(0).getId());
        js.jump(1, 3, 0);
        // Jump type 1 opens the detail of comic 3, passed as the string extra "3".
        assertEquals("3", next(topic, ComicDetaiActivity.class).getStringExtra(ComicDetaiActivity.EXTRA_COMIC_ID));
        js.jump(2, 3, 301);
        // Jump type 2 opens the reader, passing 301 as the "captid" long extra.
        assertEquals(301L, next(topic, ComicChapterActivity.class).getLongExtra("captid", 0));
        // 5: 关掉专题, 回到首页的「更新」
        js.jump(5, 0, 0);
        assertTrue(topic.isFinishing());
        assertEquals((int) Constant.topic_type5, shadowOf(topic).getResultCode());
        // The result is handed back to MainActivity with the launch intent, and the looper is
        // idled so it applies; the fragment at index 1 must then be visible.
        shadowOf(main).receiveResult(launch, Constant.topic_type5, null);
        shadowOf(getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().getFragments().get(1).isVisible());
    }

    @Test
    public void campaignPageLoadsAndItsScriptActs() {
        // 我的阅读券右上角的「?」打开说明页
        AppRun.login();
        MainActivity main = AppRun.meTab();
        AppRun.waitUntil("coupon entry", () -> main.findViewById(R.id.cv_mycoupon).isShown());
        main.findViewById(R.id.cv_mycoupon).performClick();
        MyCouponActivity coupons = AppRun.next(main, MyCouponActivity.class);
        coupons.findViewById(R.id.right_title_image).performClick();
        SecWebViewActivity page = AppRun.next(coupons, SecWebViewActivity.class);
        WebView web = webView(page.findViewById(R.id.container));
        // Only the path is checked, so the host of the URL does not matter here.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/web/readinfo"));
        JsBridge js = bridge(web);

        js.jump("comicshelf");
        // "comicshelf" opens MainActivity with show_fragment 2; the -1 default would show that the
        // extra was absent.
        assertEquals(2, next(page, MainActivity.class).getIntExtra("show_fragment", -1));
        js.jump("history");
        next(page, HistoryActivity.class);
        // Jump type 3 starts HistoryActivity as well and also finishes the page.
        js.jump(3, 0, 0);
        next(page, HistoryActivity.class);
        assertTrue(page.isFinishing());
    }
}
