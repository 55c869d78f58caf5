/*
 * Each test gets a server and a connected Wi-Fi network from setUp. It then opens MainActivity
 * through open(), which waits until the feed, the banner header, the search hint and the first
 * dialog have all arrived, and drives the home fragment's RecyclerView. open() sets main, home,
 * list and adapter, which the helpers use. click() turns data indexes into adapter positions,
 * tapBanner() finds the banner page on screen, and started() consumes the next launched intent.
 * tearDown() undoes the login and the release version a test may have changed, since both outlive
 * the activity.
 */
package com.welbeno.comicapp.mvp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.HomeWithHeadMultipleItemAdapter;
import com.welbeno.comicapp.bean.comic.PreloadHomeModel;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.mvp.adFree.AdFreeActivity;
import com.welbeno.comicapp.mvp.bookDetail.ComicDetaiActivity;
import com.welbeno.comicapp.mvp.bookchapter.ComicChapterActivity;
import com.welbeno.comicapp.mvp.home.channel.HomeChannelActivity;
import com.welbeno.comicapp.mvp.login.login.LoginByPasswordActivity;
import com.welbeno.comicapp.mvp.lucky.LuckyDrawActivity;
import com.welbeno.comicapp.mvp.main.MainActivity;
import com.welbeno.comicapp.mvp.preview.ComicPreviewFragment;
import com.welbeno.comicapp.mvp.signed.SignedActivity;
import com.welbeno.comicapp.mvp.webdetail.SecWebViewActivity;
import com.welbeno.comicapp.mvpchildren.childrenpass.ChildrenEnActivity;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.ChildRuleDialog;
import com.solritec.common.client.widget.dialog.UpdateCustomDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.ComicServer;

/**
 * 推荐页 (MainActivity 第一个 tab 的 HomeDetailFragment) 对着后端替身: 首页、换一换、更多、
 * banner 和封面的去处、版本更新。
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDetailFragmentTest {

    /**
     * Set by open(), or directly by the no-network test, and read by the helpers. Each open()
     * replaces them with a fresh MainActivity's views.
     */
    private MainActivity main;
    private HomeDetailFragment home;
    private RecyclerView list;
    private HomeWithHeadMultipleItemAdapter adapter;

    @Before
    public void setUp() {
        // Every test starts with a server and a connected Wi-Fi network; the no-network test
        // overrides both.
        AppRun.server();
        network(ConnectivityManager.TYPE_WIFI, true);
    }

    @After
    public void tearDown() {
        LocalDataManager.getInstance().clearLoginInfo();
        // Puts the release info back to version 2.5.8 with no download URL, so a newer version set
        // by one test can't make the update dialog show in the next.
        ComicServer.release("2.5.8", "", "当前已是最新版本");
    }

    @Test
    public void feedShowsSectionsBannersSearchHintAndPopup() {
        open();
        List<String> texts = AppRun.texts(home.getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("主编推荐", "星河少年")));
        assertEquals("主编推荐", adapter.getData().get(0).header.getName());
        // sections() counts header items, so five headers mean five sections in the feed.
        assertEquals(5, sections());
        // banner 在列表头里, 替身的 5 张图
        assertEquals(1, adapter.getHeaderLayoutCount());
        assertEquals(5, bannerPager().getAdapter().getCount());
        // 搜索框提示来自 so/navtips: 最热的漫画
        TextView hint = home.getParentFragment().getView().findViewById(R.id.tv_search);
        assertEquals("星河少年", hint.getText().toString());
        // index/tan: 青少年模式弹框, “进入青少年模式”去儿童模式
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof ChildRuleDialog && popup.isShowing());
        assertTrue(AppRun.texts(popup.getWindow().getDecorView()).contains("青少年模式"));
        // tv_cancel is the button that must start ChildrenEnActivity. started() also asserts that
        // some activity was launched, and the dialog must then be closed.
        popup.findViewById(R.id.tv_cancel).performClick();
        assertEquals(ChildrenEnActivity.class.getName(), started().getComponent().getClassName());
        assertFalse(popup.isShowing());
    }

    @Test
    public void withoutNetworkTheNoNetPanelShowsAndRetryLoadsTheFeed() {
        network(ConnectivityManager.TYPE_MOBILE, false);
        // Points requests at port 1 on the loopback address, where nothing is expected to listen,
        // so every request fails to connect.
        System.setProperty("comicapp.server", "http://127.0.0.1:1/"); // 断网: 请求都连不上
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment must already be attached right after setup(), otherwise getView() below
        // would have nothing to search.
        home = find(HomeDetailFragment.class);
        View panel = home.getView().findViewById(R.id.rl_root_nonet);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTrue(ShadowToast.showedToast("网络加载失败"));

        // The condition is always true, so this returns after whatever processing waitUntil does
        // before its first check. The feed text must still be absent afterwards.
        AppRun.waitUntil("requests failed", () -> true);
        assertFalse(AppRun.texts(home.getView()).contains("主编推荐"));

        network(ConnectivityManager.TYPE_WIFI, true);
        // AppRun.server() is called again after the property was pointed at an unreachable
        // address, so that the retry has a server to reach.
        AppRun.server();
        home.getView().findViewById(R.id.iv_neterror_ag).performClick();
        // The panel hides as soon as retry is clicked, before the feed arrives.
        assertEquals(View.GONE, panel.getVisibility());
        AppRun.waitUntil("feed", () -> AppRun.texts(home.getView()).contains("主编推荐"));
    }

    @Test
    public void swapChangesThatSectionOnly() {
        open();
        // Takes snapshots of both sections' ids before the observer is registered, so loading the
        // feed is not recorded as a change.
        List<Long> first = ids("1"), second = ids("2");
        List<int[]> changes = new ArrayList<>();
        // Records every changed, inserted or removed range, in adapter positions, that the swap
        // raises.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                changes.add(new int[]{start, count});
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                changes.add(new int[]{start, count});
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                changes.add(new int[]{start, count});
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                changes.add(new int[]{start, count});
            }
        });
        // footer is a data index. Adding getHeaderLayoutCount() turns it into the adapter position
        // that the observer reports.
        int footer = footerOf("1");
        click(footer, R.id.btn_home_change);
        AppRun.waitUntil("swapped", () -> !ids("1").equals(first));
        assertEquals(first.size(), ids("1").size());
        assertEquals(second, ids("2"));
        for (int[] c : changes) {
            // c[0] + c[1] is the exclusive end of a range. With one header and the row at data
            // index 8, a change over positions 2 to 7 ends at 8 ≤ 9 and passes, while one reaching
            // position 9 fails.
            assertTrue("changed outside section 1: " + c[0], c[0] + c[1] <= footer + adapter.getHeaderLayoutCount());
        }
        // 再换另一个分区, 第一个分区留在换过的样子
        List<Long> swapped = ids("1");
        click(footerOf("2"), R.id.btn_home_change);
        AppRun.waitUntil("swapped", () -> !ids("2").equals(second));
        assertEquals(swapped, ids("1"));
    }

    @Test
    public void moreOpensTheSectionsChannel() {
        open();
        // 分区标题旁的“更多”(分区尾的“查看更多”走同一条路)
        int head = adapter.getData().indexOf(adapter.getData().stream()
                .filter(m -> m.isHeader && "2".equals(m.header.getId())).findFirst().get());
        // Clicks the more view in section 2's header row. The intent must carry that section's id
        // and name.
        click(head, R.id.more);
        Intent intent = started();
        assertEquals(HomeChannelActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra(HomeChannelActivity.EXTRA_TAB_ID));
        assertEquals("新作上架", intent.getStringExtra(HomeChannelActivity.EXTRA_TITLE));
        // Starts the channel with the captured intent to check that it loads 12 books and shows
        // the title.
        HomeChannelActivity channel = Robolectric.buildActivity(HomeChannelActivity.class, intent).setup().get();
        RecyclerView books = channel.findViewById(R.id.swipe_target);
        AppRun.waitUntil("channel books", () -> books.getAdapter().getItemCount() == 12);
        assertTrue(AppRun.texts(channel.getWindow().getDecorView()).contains("新作上架"));
    }

    @Test
    public void bannersAndCoversGoWhereTheySay() {
        open();
        // Banner pages 0, 1, 3 and 4 each lead to a different screen. started() consumes one
        // intent per tap, so each check sees only its own tap's activity.
        tapBanner(0);
        Intent detail = started();
        assertEquals(ComicDetaiActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra(ComicDetaiActivity.EXTRA_COMIC_ID));
        tapBanner(1);
        Intent reader = started();
        assertEquals(ComicChapterActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(301L, reader.getLongExtra("captid", 0));
        tapBanner(3);
        Intent web = started();
        assertEquals(SecWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The expected URL joins the base that AppRun.server() returns with the banner's path.
        assertEquals(AppRun.server() + "img/banner/act.png", web.getStringExtra(SecWebViewActivity.EXTRA_URL_KEY));
        tapBanner(4);
        assertEquals(AdFreeActivity.class.getName(), started().getComponent().getClassName());
        // 有章节的封面打开预览
        click(1, R.id.iv_cover);
        AppRun.waitUntil("preview", () -> home.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ComicPreviewFragment));
    }

    @Test
    public void signInAndLuckyDrawBannersAskForLoginFirst() {
        open();
        View signIn = home.getView().findViewById(R.id.iv_ad_banner);
        View lucky = home.getView().findViewById(R.id.iv_getcouponway);
        assertEquals(View.VISIBLE, signIn.getVisibility());
        assertEquals(View.VISIBLE, lucky.getVisibility());
        // With nobody logged in, all three entry points lead to LoginByPasswordActivity.
        signIn.performClick();
        assertEquals(LoginByPasswordActivity.class.getName(), started().getComponent().getClassName());
        lucky.performClick();
        assertEquals(LoginByPasswordActivity.class.getName(), started().getComponent().getClassName());
        tapBanner(2);
        assertEquals(LoginByPasswordActivity.class.getName(), started().getComponent().getClassName());

        // Logs in with a partner-login call made directly on the API client, blocks for the reply,
        // and stores the result as the current user. tearDown clears it.
        LocalDataManager.getInstance().saveLoginInfo(ApiClient.getComicService()
                .partnerLoginWithInfo("qq", "home-test", "读者", "1", "").blockingFirst().getData());
        // The same views now open their own screens; the lucky-draw view and banner 2 both lead to
        // LuckyDrawActivity.
        signIn.performClick();
        assertEquals(SignedActivity.class.getName(), started().getComponent().getClassName());
        lucky.performClick();
        assertEquals(LuckyDrawActivity.class.getName(), started().getComponent().getClassName());
        tapBanner(2);
        assertEquals(LuckyDrawActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void continueReadingRowShowsFromTheFourthComic() {
        // Reading history is keyed by device id, so the calls use the same id the app sends.
        String device = Tools.getDeviceId(RuntimeEnvironment.getApplication());
        for (long chapter : new long[]{101, 201, 301}) {
            // Records three chapters as read before the feed loads. With only three, the
            // continue-reading row stays hidden.
            ApiClient.getComicService().updateLastRead(null, null, device, "" + chapter).blockingFirst();
        }
        open();
        View row = home.getView().findViewById(R.id.rl_b_top);
        assertEquals(View.GONE, row.getVisibility());

        ApiClient.getComicService().updateLastRead(null, null, device, "402").blockingFirst();
        // The page is already open, so the fourth read shows up only after the pull-to-refresh
        // layout reloads it.
        home.mPtrFrameLayout.autoRefresh();
        AppRun.waitUntil("history row", () -> row.getVisibility() == View.VISIBLE);
        RecyclerView history = home.getView().findViewById(R.id.rv_b_history);
        assertEquals(4, history.getAdapter().getItemCount());
        assertEquals("最近在看", ((TextView) home.getView().findViewById(R.id.tv_b_title)).getText().toString());
        // 最近读的在前, 点一下接着读那一话
        history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image).performClick();
        Intent reader = started();
        assertEquals(ComicChapterActivity.class.getName(), reader.getComponent().getClassName());
        // Chapter 402, read last, comes first in the list, so its cover reopens that chapter.
        assertEquals(402L, reader.getLongExtra("captid", 0));
    }

    @Test
    public void updateDialogOnlyForANewerVersion() {
        open();
        // With the release info as it stands before this test changes it, no update dialog may
        // appear.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof UpdateCustomDialog));

        ComicServer.release("2.6.0", "https://example.com/app.apk", "修复了一些问题");
        // A second open() builds a new MainActivity, which reads the newer release.
        open();
        AppRun.waitUntil("update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateCustomDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(update.getWindow().getDecorView()).contains("修复了一些问题"));
        // Confirming starts an ACTION_VIEW intent for the download URL rather than downloading
        // inside the app.
        update.findViewById(R.id.tv_confirm).performClick();
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/app.apk", browser.getDataString());
    }

    // ---- helpers ----

    private void network(int type, boolean connected) {
        // Replaces the active network info on Robolectric's ConnectivityManager shadow. connected
        // sets both the detailed and the coarse state, and type selects Wi-Fi or mobile.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0,
                true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /** MainActivity 打开, 等推荐页的数据和弹框都到 */
    private void open() {
        // Builds a new MainActivity on every call, so calling open() twice starts from scratch,
        // and list and adapter are read again from the new fragment.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = find(HomeDetailFragment.class);
        list = home.getView().findViewById(R.id.swipe_target);
        adapter = (HomeWithHeadMultipleItemAdapter) list.getAdapter();
        // Waits for the feed items, the banner header, the search hint, the lucky-draw view and
        // some dialog together, since they are filled at different times.
        AppRun.waitUntil("home feed", () -> adapter.getData().size() > 0 && adapter.getHeaderLayoutCount() > 0
                && ((TextView) home.getParentFragment().getView().findViewById(R.id.tv_search)).length() > 0
                && home.getView().findViewById(R.id.iv_getcouponway).getVisibility() == View.VISIBLE
                && ShadowDialog.getLatestDialog() != null);
        // Another always-true wait, after everything has arrived, so any work that waitUntil
        // handles runs once more before the test acts.
        AppRun.waitUntil("pending replies", () -> true);
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T find(Class<T> type) {
        // Searches only one level below each top-level fragment and returns the first child of the
        // given type. The home fragment sits inside a parent fragment that holds the search box.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return (T) child;
                }
            }
        }
        throw new AssertionError(type.getSimpleName() + " not found");
    }

    private Intent started() {
        // Robolectric's getNextStartedActivity removes the intent it returns, so repeated calls
        // walk through the started activities in order; null means nothing was started.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    private int sections() {
        int n = 0;
        for (PreloadHomeModel m : adapter.getData()) {
            if (m.isHeader) {
                n++;
            }
        }
        return n;
    }

    /** 分区 tab 的漫画 id, 按显示顺序 */
    private List<Long> ids(String tab) {
        List<Long> ids = new ArrayList<>();
        for (PreloadHomeModel m : adapter.getData()) {
            // Only items with a bean are counted, so rows without one are skipped, and the ids
            // come back in display order.
            if (m.getBean() != null && tab.equals(m.getBean().getCategoryType())) {
                ids.add(m.getBean().getId());
            }
        }
        return ids;
    }

    private int footerOf(String tab) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            PreloadHomeModel m = adapter.getData().get(i);
            // Returns the item of type 24 whose header id matches the tab; the swap button is
            // clicked on this row.
            if (m.getItemType() == 24 && tab.equals(m.header.getId())) {
                return i;
            }
        }
        throw new AssertionError("no footer for " + tab);
    }

    /** 把列表里第 index 条数据滚出来, 点它的 viewId */
    private void click(int index, int viewId) {
        // Data indexes exclude the list header, so with one header, data index 1 is adapter
        // position 2.
        int position = index + adapter.getHeaderLayoutCount();
        // Rows are bound only near the viewport, so the list scrolls and waits for the holder
        // before clicking.
        list.scrollToPosition(position);
        AppRun.waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    private ViewPager bannerPager() {
        // The banner lives in the list header at position 0, so the list scrolls to the top before
        // the banner is looked up.
        list.scrollToPosition(0);
        AppRun.waitUntil("banner", () -> home.getView().findViewById(R.id.banner) != null);
        // Child 0 of the banner view is taken as its ViewPager.
        return (ViewPager) ((ViewGroup) home.getView().findViewById(R.id.banner)).getChildAt(0);
    }

    private void tapBanner(int index) {
        ViewPager pager = bannerPager();
        // Passing false jumps to the page without animation.
        pager.setCurrentItem(index, false);
        AppRun.waitUntil("banner page " + index, () -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                // Pages lie side by side at index × width, so with a width of 1080, page 3 starts
                // at 3240. Requiring a width above zero stops an unmeasured pager, where every
                // product is 0, from matching page 0.
                if (pager.getWidth() > 0 && pager.getChildAt(i).getLeft() == index * pager.getWidth()) {
                    return true;
                }
            }
            return false;
        });
        // Clicks the child at that offset. If none matches, nothing is clicked, and the caller's
        // started() fails.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == index * pager.getWidth()) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
    }
}
