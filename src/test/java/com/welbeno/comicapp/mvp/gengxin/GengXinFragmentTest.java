/*
 * Robolectric tests of the update-schedule tab, which shows seven day tabs ending with today.
 * Tests address a day by how many days back it is, with MONDAY and SUNDAY derived from today's
 * weekday. day() opens the app once per test and keeps the activity in main. first() then uses
 * main to read the server's copy of Monday's list through the same device id. The tests check the
 * Monday list with its ad slot, the empty Sunday, a like that counts only once, and the detail
 * link that opens a comic.
 */
package com.welbeno.comicapp.mvp.gengxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.solritec.common.client.utils.Tools;
import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.GengXinRvAdapter;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.mvp.bookDetail.ComicDetaiActivity;
import com.welbeno.comicapp.mvp.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GengXinFragmentTest {
    /** 今天往前数几天是周一 (种子数据: 周一 6 部, 周日没有) */
    private static final int MONDAY = LocalDate.now().getDayOfWeek().getValue() - 1;
    /**
     * getValue() runs from 1 (Monday) to 7 (Sunday), so MONDAY is the number of days since Monday
     * and SUNDAY the number of days since the last Sunday. On a Wednesday (3), MONDAY is 2 and
     * SUNDAY is 3; on a Sunday (7), MONDAY is 6 and SUNDAY is 0. Both stay within 0..6, the range
     * day() accepts.
     */
    private static final int SUNDAY = LocalDate.now().getDayOfWeek().getValue() % 7;

    /**
     * Set lazily by the first day() call and shared by later day() calls and by first() within one
     * test.
     */
    private MainActivity main;

    /** (头一次先打开 App 点「更新」) 点 daysBack 天前那一天的标签 */
    private View day(int daysBack) {
        // Only the first call in a test opens the app and taps the tab; later calls reuse the same
        // activity.
        if (main == null) {
            AppRun.server();
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            AppRun.tap(main.findViewById(R.id.bottomBar), "更新");
        }
        View tab = main.fragments[1].getView();
        TabLayout tabs = tab.findViewById(R.id.tablayout);
        assertEquals(7, tabs.getTabCount());
        assertEquals("今天", tabs.getTabAt(6).getText().toString());
        assertEquals("昨天", tabs.getTabAt(5).getText().toString());
        // Tabs run from oldest to newest with today at index 6, so daysBack 2 picks tab 4, and the
        // pager page with the same index is returned.
        tabs.getTabAt(6 - daysBack).view.performClick();
        ViewPager pager = tab.findViewById(R.id.viewpager);
        return ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(6 - daysBack).getView();
    }

    private static List<BookListModel> rows(View page) {
        RecyclerView list = page.findViewById(R.id.swipe_target);
        // Blocks until the adapter holds at least one row, so callers never read a list that
        // hasn't loaded. An empty day would never satisfy this wait.
        AppRun.waitUntil("the day's list", () -> list.getAdapter().getItemCount() > 0);
        return ((GengXinRvAdapter) list.getAdapter()).getData();
    }

    @Test
    public void eachDayListsItsUpdatesWithAnAdSlotAfterFive() {
        View monday = day(MONDAY);
        List<String> titles = new ArrayList<>();
        for (BookListModel b : rows(monday)) {
            // Rows whose item type is 32 are recorded as "ad", so the expected list can place the
            // slot at index 5, after five titles.
            titles.add(b.getItemType() == 32 ? "ad" : b.getTitle());
        }
        assertEquals(List.of("笑料研究所", "校园恋习曲", "剑来风起", "星河少年", "猫咪侦探社", "ad", "花间小厨"), titles);
        RecyclerView list = monday.findViewById(R.id.swipe_target);
        // Scrolls the slot into view and waits for its ad_container to gain a child, since the row
        // exists only once it is bound.
        list.scrollToPosition(5);
        AppRun.waitUntil("the comic_update ad", () -> list.findViewHolderForAdapterPosition(5) != null
                && ((ViewGroup) list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.ad_container)).getChildCount() > 0);

        View sunday = day(SUNDAY);
        View empty = sunday.findViewById(R.id.rl_root_nocontent);
        AppRun.waitUntil("the empty day", () -> empty.getVisibility() == View.VISIBLE);
        assertTrue(AppRun.texts(empty).contains("今天没有漫画更新呢~"));
    }

    @Test
    public void aComicIsLikedOnce() {
        View monday = day(MONDAY);
        rows(monday);
        View row = ((RecyclerView) monday.findViewById(R.id.swipe_target)).findViewHolderForAdapterPosition(0).itemView;
        TextView count = row.findViewById(R.id.tv_goodnum);
        // Reads the shown count first, so the test holds for whatever number the server seeded.
        int before = Integer.parseInt(count.getText().toString());

        row.findViewById(R.id.rl_joinnum).performClick();
        // The count rises at once, before the server replies. The server's if_love and num_love
        // are then polled through first().
        assertEquals(String.valueOf(before + 1), count.getText().toString());
        AppRun.waitUntil("my/loveComic", () -> first().get("if_love").getAsInt() == 1);
        assertEquals(before + 1, first().get("num_love").getAsInt());

        // A second tap is refused with a toast and leaves the count unchanged.
        row.findViewById(R.id.rl_joinnum).performClick();
        assertEquals("已经赞过了", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(before + 1), count.getText().toString());
    }

    @Test
    public void theDetailLinkOfARowOpensThatComic() throws InterruptedException {
        View monday = day(MONDAY);
        BookListModel book = rows(monday).get(0);
        View row = ((RecyclerView) monday.findViewById(R.id.swipe_target)).findViewHolderForAdapterPosition(0).itemView;
        TextView link = row.findViewById(R.id.tv_uploadtime);
        assertEquals("详情", link.getText().toString());
        // 手指点在它中间: 行里盖在它上面的视图会先拿到这次点击; 一秒内的第二次点击被挡掉 (Tools.isFastClick), 先隔一秒
        Thread.sleep(1000);
        // Computes the link's centre from its own bounds. The DOWN and the UP, 50 ms apart, go
        // through the row's dispatchTouchEvent, as a real tap would.
        float x = link.getLeft() + link.getWidth() / 2f, y = link.getTop() + link.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the click handler posted on the main looper before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ComicDetaiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(book.getId()), next.getStringExtra(ComicDetaiActivity.EXTRA_COMIC_ID));
    }

    /** 后端替身里这台设备看到的周一第一部 */
    private JsonObject first() {
        // Asks day/list for the list at MONDAY's offset as this device sees it, using the same
        // device id the app sends, and returns the first entry.
        return AppRun.call("day/list", "imei", Tools.getDeviceId(main), "id", String.valueOf(MONDAY))
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }
}
