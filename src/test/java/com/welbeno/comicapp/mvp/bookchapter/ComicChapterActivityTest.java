/*
 * Drives the reader screen the way the app does, through ComicChapterActivity.launch, and checks
 * loading, moving between chapters, and unlocking by coupon, coins, exchange or reward video.
 * @Before calls AppRun.server(), empties RewardVideoManager's static arrays and re-enables
 * ButterKnife's static click gate; @After clears the login. The helpers read the adapter's data
 * list rather than the views: pages keeps items of type 1 as file names, and endRow finds rows of
 * type 2. toEnd and toTop scroll with large offsets and wait until the list is idle.
 */
package com.welbeno.comicapp.mvp.bookchapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.data.LocalDataManager;
import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.NEWSApplication;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.ad.RewardVideoManager;
import com.welbeno.comicapp.adapter.ComicReaderRvAdapter;
import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.bean.db.ComicPicModel;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.mvp.bookDetail.ComicDetaiActivity;
import com.welbeno.comicapp.mvp.comment.CommentPageActivity;
import com.welbeno.comicapp.mvp.login.login.LoginByPasswordActivity;
import com.welbeno.comicapp.mvp.main.MainActivity;
import com.welbeno.comicapp.mvp.settting.MyAutoLockTwoActivity;
import com.welbeno.comicapp.mvp.settting.MySettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.ComicServer;

/**
 * 阅读页与解锁: 从应用打开阅读页的入口 ComicChapterActivity.launch 进入, 对着测试里起的后端替身。
 * 漫画 1 的第 3、4 话 (103, 104) 与漫画 2 的第 4 话 (204) 付费, 漫画 2 的第 3 话限免, 漫画 4 全部免费。
 */
@RunWith(RobolectricTestRunner.class)
public class ComicChapterActivityTest {

    /**
     * Set only by startApp; while it is set, open launches from it instead of a blank Activity.
     */
    private MainActivity main;

    @Before
    public void start() throws Exception {
        AppRun.server();
        // 激励视频缓存是静态的: 每个测试从"还没有视频"开始
        for (String name : new String[]{"sVideos", "sLoading"}) {
            // Both fields are private statics, so they are reached by reflection.
            Field f = RewardVideoManager.class.getDeclaredField(name);
            f.setAccessible(true);
            // The arrays are handled through java.lang.reflect.Array, so their element type need
            // not be named; each sVideos slot becomes null and each sLoading slot false.
            Object array = f.get(null);
            for (int i = 0; i < java.lang.reflect.Array.getLength(array); i++) {
                java.lang.reflect.Array.set(array, i, name.equals("sVideos") ? null : false);
            }
        }
        // ButterKnife 的防连点开关也是静态的, 上一个测试结束时可能还没有复位
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @After
    public void logOut() {
        LocalDataManager.getInstance().clearLoginInfo();
    }

    // ---------------- 每个工作一个测试 ----------------

    @Test
    public void readsPagesInOrderFollowsNextAndShowsTheLastReadOnTheDetailPage() {
        // Comic 4 has only free chapters, so 401 opens straight onto its pages.
        ComicChapterActivity a = open(4, 401);
        assertEquals(Arrays.asList("401_1", "401_2", "401_3", "401_4"), pages(a));
        assertEquals("第一位委托人", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());

        // toEnd(a, 1) scrolls twice: once to the bottom, then once more to pull in the next
        // chapter.
        toEnd(a, 1);
        AppRun.waitUntil("next chapter", () -> pages(a).size() > 4);
        // Chapter 402's three pages are appended after 401's four, so seven pages in all.
        assertEquals(Arrays.asList("401_1", "401_2", "401_3", "401_4", "402_1", "402_2", "402_3"), pages(a));
        AppRun.waitUntil("title of 402", () -> "消失的毛线球".equals(((TextView) a.findViewById(R.id.tv_title)).getText().toString()));

        // The reading area is tapped first, because rl_detail sits in the menu that the tap brings
        // up.
        tap(a);
        click(a, R.id.rl_detail);
        ComicDetaiActivity detail = AppRun.next(a, ComicDetaiActivity.class);
        // The detail screen's button names the chapter reached by scrolling, 402, and not the one
        // opened.
        AppRun.waitUntil("continue button", () -> ((TextView) detail.findViewById(R.id.btn_read)).getText().toString().contains("消失的毛线球"));
    }

    @Test
    public void menuButtonsOpenTheCatalogueCollectUrgeCommentAndSettings() {
        ComicChapterActivity a = open(4, 401);
        tap(a);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_menu).getVisibility());

        click(a, R.id.rl_ac_chapter);
        RecyclerView catalogue = a.findViewById(R.id.swipe_target);
        // Comic 4 has three chapters, so the catalogue is full at three items.
        AppRun.waitUntil("catalogue", () -> catalogue.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_chapter_bottom).getVisibility());
        // Row 2 may not be bound yet when the count is reached, so the test waits for its view
        // holder.
        AppRun.waitUntil("catalogue laid out", () -> catalogue.findViewHolderForAdapterPosition(2) != null);
        catalogue.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rl_root).performClick();
        AppRun.waitUntil("chapter 403", () -> pages(a).contains("403_1"));
        // Picking from the catalogue replaces the list, so 403_1 comes first instead of being
        // appended.
        assertEquals("403_1", pages(a).get(0));
        // The menu is tapped open again before the remaining menu buttons are used.
        tap(a);

        click(a, R.id.rl_collect);
        AppRun.waitUntil("collected", () -> "已收藏".equals(((TextView) a.findViewById(R.id.tv_collect)).getText().toString()));

        click(a, R.id.rl_urge);
        AppRun.waitUntil("urged", () -> "催更成功，作者大大已收到".equals(ShadowToast.getTextOfLatestToast()));

        click(a, R.id.rl_setting);
        // The setting button shows the rl_chapter_light_bottom panel at once, with no request
        // involved.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_chapter_light_bottom).getVisibility());

        click(a, R.id.rl_comment);
        // Only the start intent is checked; the comment screen itself is not built.
        assertEquals(CommentPageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lockedChapterShowsTheUnlockSheetNotItsPages() {
        ComicChapterActivity a = open(1, 103);
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_unlockchapter).getVisibility());
        assertTrue(AppRun.texts(a.findViewById(R.id.fl_unlockchapter)).contains("当前为星门之谜"));
        // While the unlock sheet is up, none of 103's pages are loaded.
        assertTrue(pages(a).isEmpty());
    }

    @Test
    public void couponUnlocksTheChapter() throws InterruptedException {
        AppRun.login();
        // startApp runs after the login, so the act_key status it caches belongs to the logged-in
        // user.
        startApp();
        ComicChapterActivity a = open(1, 103);
        AppRun.waitUntil("coupon count", () -> AppRun.texts(a.findViewById(R.id.fl_unlockchapter)).contains("*剩余3张*"));
        // couponClick sleeps for a second first, so the click is not dropped as a fast repeat.
        couponClick(a);
        AppRun.waitUntil("pages", () -> !pages(a).isEmpty());
        // Once unlocked, 103 shows its four pages and the sheet is gone.
        assertEquals(Arrays.asList("103_1", "103_2", "103_3", "103_4"), pages(a));
        assertEquals(View.GONE, a.findViewById(R.id.fl_unlockchapter).getVisibility());
    }

    @Test
    public void buyingWithCreditedCoinsOrExchangingACouponUnlocks() {
        LoginEntity user = AppRun.login();
        ComicChapterActivity a = open(1, 103);
        // The first buy is tried with no coins and has to fail without loading pages.
        click(a, R.id.rl_chapter_unlockbottom);
        AppRun.waitUntil("no balance", () -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pages(a).isEmpty());

        // 30 coins go straight to this user on the server, by numeric uid; the same button then
        // succeeds without reopening the chapter.
        ComicServer.credit(Integer.parseInt(user.getUid()), 30);
        click(a, R.id.rl_chapter_unlockbottom);
        AppRun.waitUntil("bought", () -> !pages(a).isEmpty());
        assertEquals("103_1", pages(a).get(0));

        ComicChapterActivity b = open(2, 204);
        // 204 is unlocked by exchanging a coupon rather than buying it.
        click(b, R.id.btn_exchange);
        AppRun.waitUntil("exchanged", () -> !pages(b).isEmpty());
        assertEquals("204_1", pages(b).get(0));
    }

    @Test
    public void rewardVideoAtAChapterEndUnlocksTheNextAndWithoutOneTheFeedAdStands() {
        ComicChapterActivity a = open(1, 101);
        // 第一次到章末还没有视频: 信息流广告, 下一话直接放行
        toEnd(a, 1);
        AppRun.waitUntil("chapter 102", () -> pages(a).contains("102_1"));
        // endRow(a, 0) is the end row of 101, reached while no video had loaded.
        View firstEnd = endRow(a, 0);
        assertEquals(View.GONE, firstEnd.findViewById(R.id.look_video_btn).getVisibility());
        assertEquals(View.VISIBLE, firstEnd.findViewById(R.id.express_ad_container).getVisibility());

        // 第二次有视频: 不看不放行, 没看完就关掉也不放行; 看完由 book/video2Chapter 解锁付费的 103 并接上
        toEnd(a, 1);
        // At the second chapter end the video has loaded, so the reader stops with this toast
        // instead of moving on.
        assertEquals("看完视频解锁下一话~", ShadowToast.getTextOfLatestToast());
        View button = endRow(a, 1).findViewById(R.id.look_video_btn);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // The always-true condition is only a pause for queued work, here the closing of the video
        // before any reward.
        AppRun.waitUntil("closed before the reward", () -> true);
        assertFalse(pages(a).contains("103_1"));
        // The next play of the video ends with its reward granted, so the same button now unlocks
        // 103.
        TTRewardVideoAd.grantNextReward();
        button.performClick();
        AppRun.waitUntil("chapter 103", () -> pages(a).contains("103_1"));
        assertEquals(View.GONE, a.findViewById(R.id.fl_unlockchapter).getVisibility());
    }

    @Test
    public void autoUnlockListsTheBoughtComicAndCancelRemovesIt() {
        LoginEntity user = AppRun.login();
        ComicServer.credit(Integer.parseInt(user.getUid()), 30);
        // Chapter 103 is bought by direct API call, so comic 1 has a bought chapter to appear in
        // the auto-unlock list.
        ApiClient.getApi(ComicApi.class).buyChapter(user.getUid(), user.getAccessToken(), "103", "1").blockingFirst();

        // A bare Activity is enough to start settings from, so MainActivity is not built.
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        MySettingsActivity.start(me, "");
        MySettingsActivity settings = AppRun.next(me, MySettingsActivity.class);
        click(settings, R.id.rl_autolock);
        MyAutoLockTwoActivity autoUnlock = AppRun.next(settings, MyAutoLockTwoActivity.class);
        View page = autoUnlock.findViewById(R.id.viewpager);
        AppRun.waitUntil("auto-unlock list", () -> AppRun.texts(page).contains("星河少年"));
        click(autoUnlock, R.id.btn_cancel_unlock);
        // After cancelling, the list no longer shows 星河少年.
        AppRun.waitUntil("cancelled", () -> !AppRun.texts(page).contains("星河少年"));
    }

    @Test
    public void chapterAdShowsAndClosesOnClick() {
        ComicChapterActivity a = open(4, 402);
        RecyclerView rv = a.findViewById(R.id.rv_chapters);
        View piao = a.findViewById(R.id.rl_root_piao);
        // At most six half-screen scrolls are made, stopping early once the floating ad shows;
        // each waits for the scroll to settle and then for the ad reply.
        for (int i = 0; i < 6 && piao.getVisibility() != View.VISIBLE; i++) {
            rv.smoothScrollBy(0, rv.getHeight() / 2);
            AppRun.waitUntil("scrolled", () -> rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
            AppRun.waitUntil("ad reply", () -> true);
        }
        AppRun.waitUntil("chapter ad", () -> piao.getVisibility() == View.VISIBLE);
        click(a, R.id.iv_ad_piao);
        // Clicking the ad hides it and starts the detail screen.
        assertEquals(View.GONE, piao.getVisibility());
        assertEquals(ComicDetaiActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    // ---------------- 规则 ----------------

    @Test
    public void onlyAPaidUnboughtChapterIsLockedAlsoWhenReachedByScrolling() {
        // vip==1 而 if_buy==1 (限免): 照常显示
        ComicChapterActivity free = open(2, 203);
        // 203 is marked VIP but was already sold as free (if_buy 1), so its pages load as usual.
        assertEquals("203_1", pages(free).get(0));
        assertEquals(View.GONE, free.findViewById(R.id.fl_unlockchapter).getVisibility());

        // 从 102 滑到付费的 103 (没有视频, 直接放行): 弹解锁层, 不接上 103 的页面
        ComicChapterActivity a = open(1, 102);
        toEnd(a, 1);
        AppRun.waitUntil("unlock sheet", () -> a.findViewById(R.id.fl_unlockchapter).getVisibility() == View.VISIBLE);
        // Only 102's three pages stay in the list; 103's pages are not appended.
        assertEquals(Arrays.asList("102_1", "102_2", "102_3"), pages(a));
    }

    @Test
    public void nextAndPreviousStopAtTheEndsAndPreviousGoesBefore() {
        ComicChapterActivity a = open(4, 402);
        toEnd(a, 1);
        AppRun.waitUntil("chapter 403", () -> pages(a).contains("403_1"));
        // 最后一话的章末也有视频: 不要求看, 直接说没有下一话, 点按钮也不放视频
        toEnd(a, 1);
        // At the last chapter's end the reader reports there is no next chapter instead of asking
        // for a video.
        assertEquals("没有下一话了", ShadowToast.getTextOfLatestToast());
        // The toast record is reset so the next assertion sees only the toast from the button
        // click.
        ShadowToast.reset();
        endRow(a, 1).findViewById(R.id.look_video_btn).performClick();
        assertEquals("没有下一话了", ShadowToast.getTextOfLatestToast());
        // The video was never shown, so the button did not play it.
        assertFalse(((ComicReaderRvAdapter) ((RecyclerView) a.findViewById(R.id.rv_chapters)).getAdapter()).getRewardVideo().hasShown());

        // toTop(a, 1) pulls in the previous chapter above, so 401's four pages come before 402's
        // three.
        toTop(a, 1);
        AppRun.waitUntil("chapter 401", () -> pages(a).contains("401_1"));
        assertEquals(Arrays.asList("401_1", "401_2", "401_3", "401_4", "402_1", "402_2", "402_3"), pages(a).subList(0, 7));
        toTop(a, 1);
        // 401 is the first chapter, so a further pull gives this toast and the list keeps 401_1 at
        // the top.
        assertEquals("没有上一话了", ShadowToast.getTextOfLatestToast());
        assertEquals("401_1", pages(a).get(0));
    }

    @Test
    public void couponUnlockNeedsALoginAndACouponLeft() throws InterruptedException {
        startApp();
        ComicChapterActivity guest = open(1, 103);
        // A guest who clicks the coupon row is sent to the login screen instead of being asked to
        // spend a coupon.
        couponClick(guest);
        assertEquals(LoginByPasswordActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        // 用掉注册送的 3 张阅读券
        LoginEntity user = AppRun.login();
        // Three exchanges, for 103, 104 and 204, use up the three coupons, leaving zero.
        for (String chapter : new String[]{"103", "104", "204"}) {
            ApiClient.getApi(ComicApi.class).exchangeChapter(user.getUid(), user.getAccessToken(), chapter).blockingFirst();
        }
        // 304 opens locked; the wait below checks that its sheet shows zero coupons left.
        ComicChapterActivity a = open(3, 304);
        AppRun.waitUntil("coupon count", () -> AppRun.texts(a.findViewById(R.id.fl_unlockchapter)).contains("*剩余0张*"));
        couponClick(a);
        // The coupon row answers with its own toast text at once, while the exchange refusal comes
        // back only after a request, so that one is polled.
        assertEquals("阅读劵不足", ShadowToast.getTextOfLatestToast());
        click(a, R.id.btn_exchange);
        AppRun.waitUntil("exchange refused", () -> "阅读券不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pages(a).isEmpty());
    }

    // ---------------- 辅助 ----------------

    /** 起应用的主界面: 它取回活动状态 (coupon/status) 放进缓存 */
    private void startApp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The act_key cache entry shows that MainActivity's status request has come back.
        AppRun.waitUntil("act status", () -> NEWSApplication.getCacheObject(false, "act_key") != null);
    }

    /** 像应用那样打开阅读页, 等到页面或解锁层出现 */
    private ComicChapterActivity open(long book, long chapter) {
        // Launching from the MainActivity that startApp made keeps its cached status in use;
        // otherwise a blank Activity is used.
        Activity from = main != null ? main : Robolectric.buildActivity(Activity.class).setup().get();
        ComicChapterActivity.launch(from, book, chapter, "", "test");
        ComicChapterActivity a = AppRun.next(from, ComicChapterActivity.class);
        // A chapter is ready either when pages arrive or when the unlock sheet shows, whichever
        // comes first.
        AppRun.waitUntil("chapter loaded", () -> !pages(a).isEmpty() || a.findViewById(R.id.fl_unlockchapter).getVisibility() == View.VISIBLE);
        // The second, always-true wait lets the work queued behind the first condition finish
        // before the test continues.
        AppRun.waitUntil("idle", () -> true);
        return a;
    }

    /** 阅读列表里的图片, 按顺序, 如 "101_1" */
    private static List<String> pages(ComicChapterActivity a) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = a.findViewById(R.id.rv_chapters);
        for (ComicPicModel m : ((ComicReaderRvAdapter) rv.getAdapter()).getData()) {
            if (m.getItemType() == 1) {
                // The regex strips everything up to the last slash and the .png suffix, so a URL
                // ending in /p/101_1.png gives "101_1".
                out.add(m.getUrl().replaceAll(".*/|\\.png$", ""));
            }
        }
        return out;
    }

    /** 第 n 个章末行的视图 */
    private static View endRow(ComicChapterActivity a, int n) {
        RecyclerView rv = a.findViewById(R.id.rv_chapters);
        List<ComicPicModel> data = ((ComicReaderRvAdapter) rv.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            // n is counted down only on type 2 rows, because && skips the decrement otherwise. For
            // n = 1, the first end row takes n to 0 and is skipped, and the second end row
            // matches.
            if (data.get(i).getItemType() == 2 && n-- == 0) {
                // The row must be attached: findViewHolderForAdapterPosition returns null for an
                // unbound position.
                RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
                return holder.itemView;
            }
        }
        throw new AssertionError("no end row");
    }

    /** 滑到底, 再往下拉 times 次 (到底后再拉一次即切到下一话) */
    private static void toEnd(ComicChapterActivity a, int times) {
        RecyclerView rv = a.findViewById(R.id.rv_chapters);
        // times + 1 scrolls are made, so times = 1 gives one scroll to the bottom and one more
        // pull.
        for (int i = 0; i <= times; i++) {
            // An offset of 100000 pixels is larger than any chapter here, so each scroll runs to
            // the end of the list.
            rv.smoothScrollBy(0, 100000);
            AppRun.waitUntil("scrolled", () -> rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        }
    }

    private static void toTop(ComicChapterActivity a, int times) {
        RecyclerView rv = a.findViewById(R.id.rv_chapters);
        for (int i = 0; i <= times; i++) {
            rv.smoothScrollBy(0, -100000);
            AppRun.waitUntil("scrolled", () -> rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        }
    }

    private static void click(Activity a, int id) {
        AppRun.click(a.findViewById(id));
    }

    /** 阅读券一栏挡掉一秒内的第二次点击 (Tools.isFastClick): 像人一样隔一秒再点 */
    private static void couponClick(Activity a) throws InterruptedException {
        // The second of sleep is just enough to pass the one-second check against fast clicks.
        Thread.sleep(1000);
        click(a, R.id.rl_selectcoupon);
    }

    /** 点一下阅读区: 弹出菜单 */
    private static void tap(ComicChapterActivity a) {
        RecyclerView rv = a.findViewById(R.id.rv_chapters);
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, make a tap rather than a scroll or a long
        // press.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        AppRun.waitUntil("tap", () -> true);
    }
}
