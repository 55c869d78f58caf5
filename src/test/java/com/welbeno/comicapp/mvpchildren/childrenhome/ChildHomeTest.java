/*
 * Robolectric tests of the children's-mode home. footer scrolls to the first row of view type 24
 * and returns a view from it, and pullUp scrolls the list to its end and drags upward to load
 * more. The first test, at 10:00, loads home, taps the exchange button, opens "更多" and pulls up
 * until a no-more-data toast appears. The second, at 22:30, checks the time lock on home, detail
 * and reader, that home shows no rows, and that a tap on the reader's lock does not open the menu.
 */
package com.welbeno.comicapp.mvpchildren.childrenhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.mvpchildren.childrenChapter.ChildChapterActivity;
import com.welbeno.comicapp.mvpchildren.childrenDetail.ChildComicDetaiActivity;
import com.welbeno.comicapp.mvpchildren.childrenhome.channel.ChildHomeChannelActivity;
import com.solritec.common.client.data.sharedpreference.ChildrenClock;
import com.solritec.common.client.data.sharedpreference.ChildrenModeUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChildHomeTest {

    @After
    public void tearDown() {
        ChildrenClock.reset();
    }

    // 第一栏底部的按钮, 先滚到它
    private static View footer(RecyclerView list, int id) {
        int p = 0;
        // Finds the first adapter position whose view type is 24.
        while (list.getAdapter().getItemViewType(p) != 24) {
            p++;
        }
        list.scrollToPosition(p);
        // Scrolling and then idling lets the row get bound; findViewHolderForAdapterPosition can
        // return null for a row that is not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(p).itemView.findViewById(id);
    }

    // 滚到列表底, 再用手指往上拉: 上拉加载
    private static void pullUp(View layout) {
        RecyclerView list = layout.findViewById(R.id.swipe_target);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // A drag of -600 moves the pull layout upward past the list's end, which asks for the next
        // page.
        AppRun.drag(layout, -600);
    }

    @Test
    public void homeExchangeAndMore() {
        AppRun.server();
        ChildrenClock.at(10, 0);
        ChildrenModeUtils.getInstance().setIsOpenChild(true);
        ChildHomeActivity home = Robolectric.buildActivity(ChildHomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        AppRun.waitUntil("young/index", () -> AppRun.texts(root).contains("小朋友都在看"));
        assertTrue(AppRun.texts(root).contains("笑料研究所"));
        RecyclerView list = home.findViewById(R.id.swipe_target);
        AppRun.click(footer(list, R.id.btn_home_change));
        // The exchange has replaced the recommended comics once "兔子快递员" appears.
        AppRun.waitUntil("young/exchange", () -> AppRun.texts(root).contains("兔子快递员"));
        // Scrolls back to the top so the "更多" entry is on screen for the tap.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.tap(root, "更多");
        ChildHomeChannelActivity more = AppRun.next(home, ChildHomeChannelActivity.class);
        View page = more.getWindow().getDecorView();
        AppRun.waitUntil("young/more", () -> AppRun.texts(page).containsAll(java.util.List.of("小朋友都在看", "猫咪侦探社")));
        pullUp(more.findViewById(R.id.mPtrFrameLayout));
        // The second page brings nothing, which shows as this toast.
        AppRun.waitUntil("young/more p=2", () -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void outsideAllowedHoursHomeDetailAndReaderAreLocked() {
        AppRun.server();
        // 22:30 lies outside the allowed reading hours.
        ChildrenClock.at(22, 30);
        ChildrenModeUtils.getInstance().setIsOpenChild(true);
        ChildHomeActivity home = Robolectric.buildActivity(ChildHomeActivity.class).setup().get();
        Intent detail = new Intent(home, ChildComicDetaiActivity.class).putExtra(ChildComicDetaiActivity.COMIC_ID_KEY, "5");
        Intent reader = new Intent(home, ChildChapterActivity.class).putExtra("bookid", 5L).putExtra("captid", 501L);
        ChildChapterActivity pages = Robolectric.buildActivity(ChildChapterActivity.class, reader).setup().get();
        for (Activity screen : new Activity[]{home, Robolectric.buildActivity(ChildComicDetaiActivity.class, detail).setup().get(), pages}) {
            // The screen's class name is the message, so a failure names the screen that was not
            // locked.
            assertEquals(screen.getLocalClassName(), View.VISIBLE, screen.findViewById(R.id.cs_root_timeq).getVisibility());
        }
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the home list still holds no rows while locked.
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
        // 锁屏下面照样载入了这一话, 但点在锁屏上的一下不会落到阅读列表 (那会打开菜单)
        RecyclerView list = pages.findViewById(R.id.rv_chapters);
        AppRun.waitUntil("book/showChapter", () -> list.getAdapter().getItemCount() > 0);
        // A drag of zero distance acts as a tap on the lock panel over the reader.
        AppRun.drag(pages.getWindow().getDecorView(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, pages.findViewById(R.id.rl_menu).getVisibility());
    }
}
