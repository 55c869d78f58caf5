/*
 * Robolectric tests of the children's-mode chapter reader. swipe drags the chapter list and waits
 * until scrolling stops, and swipeUntil repeats that, with short sleeps and looper idles in
 * between, until the title shows a given chapter. The first test reads forward and back across
 * chapters and checks that the detail page offers to continue at the last one read. The second
 * sets a youth-mode password on the server, moves ChildrenClock until the day's reading time runs
 * out, and unlocks the time-out panel with that password. @After resets the clock and clears the
 * login.
 */
package com.welbeno.comicapp.mvpchildren.childrenChapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.mvpchildren.childrenDetail.ChildComicDetaiActivity;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.data.sharedpreference.ChildrenClock;
import com.solritec.common.client.data.sharedpreference.ChildrenModeUtils;
import com.solritec.common.client.utils.Tools;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChildChapterTest {

    @After
    public void tearDown() {
        ChildrenClock.reset();
        LocalDataManager.getInstance().clearLoginInfo();
    }

    // 手指在阅读列表上划一下 (dy < 0 往下读, dy > 0 往回翻)
    private static void swipe(View list, int dy) {
        AppRun.drag(list, dy);
        // Waiting for the idle state means the next drag or title check sees a settled position.
        AppRun.waitUntil("list settled", () -> ((RecyclerView) list).getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
    }

    // 划到某一话的标题出现 (在列表边上要划两次才换话), 每划一次等回复到达
    private static void swipeUntil(View list, int dy, TextView title, String chapter) throws InterruptedException {
        // At most 40 rounds of about 30 ms; a drag happens at rounds 0, 10, 20 and 30, so at most
        // four swipes, and the loop stops as soon as the title matches.
        for (int i = 0; i < 40 && !chapter.contentEquals(title.getText()); i++) {
            if (i % 10 == 0) {
                swipe(list, dy);
            }
            // The real sleep gives replies time to arrive, and the idle then runs what they posted
            // to the main thread.
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After 40 rounds without a match, this fails and reports the title actually shown.
        assertEquals(chapter, title.getText().toString());
    }

    @Test
    public void readNextPreviousAndLastRead() throws InterruptedException {
        AppRun.server();
        // The clock is fixed at 10:00 so reading starts inside the allowed hours.
        ChildrenClock.at(10, 0);
        ChildrenModeUtils.getInstance().setIsOpenChild(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChildChapterActivity.class)
                .putExtra("bookid", 5L).putExtra("captid", 502L);
        ChildChapterActivity reader = Robolectric.buildActivity(ChildChapterActivity.class, intent).setup().get();
        TextView title = reader.findViewById(R.id.tv_title);
        RecyclerView pages = reader.findViewById(R.id.rv_chapters);
        AppRun.waitUntil("book/showChapter", () -> pages.getAdapter().getItemCount() > 0);
        assertEquals("实验失败", title.getText().toString());
        // A negative dy reads on to the next chapter; a positive dy then goes back two chapters to
        // 开张大吉.
        swipeUntil(pages, -2000, title, "意外的发明");
        swipeUntil(pages, 2000, title, "开张大吉");
        // A drag of zero distance acts as a tap, which must open the menu.
        AppRun.drag(pages, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, reader.findViewById(R.id.rl_menu).getVisibility());
        AppRun.click(reader.findViewById(R.id.tv_detailpage));
        ChildComicDetaiActivity detail = AppRun.next(reader, ChildComicDetaiActivity.class);
        TextView read = detail.findViewById(R.id.btn_read);
        // The detail's read button names the last chapter read, 开张大吉 as chapter 1.
        AppRun.waitUntil("last read", () -> "续看第1话 开张大吉".contentEquals(read.getText()));
    }

    @Test
    public void pastTheDaysTimeThePasswordUnlocksAndResetsIt() throws InterruptedException {
        AppRun.login();
        // Stores password "1234" on the server for the logged-in user's id and token.
        AppRun.call("passport/youngPasswordSet", "userid", Tools.getUidorNull(), "token", Tools.getTokenorNull(), "password", "1234");
        ChildrenClock.at(10, 0);
        ChildrenModeUtils.getInstance().setIsOpenChild(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChildChapterActivity.class)
                .putExtra("bookid", 5L).putExtra("captid", 501L);
        ActivityController<ChildChapterActivity> open = Robolectric.buildActivity(ChildChapterActivity.class, intent).setup();
        ChildChapterActivity reader = open.get();
        TextView title = reader.findViewById(R.id.tv_title);
        View lock = reader.findViewById(R.id.cs_root_outt);
        AppRun.waitUntil("book/showChapter", () -> "开张大吉".contentEquals(title.getText()));
        assertEquals(View.GONE, lock.getVisibility());

        // 读 10 分钟, 按 Home 离开 1 小时 (不计), 回来再读: 共 35 分钟时还能读, 45 分钟时锁上
        ChildrenClock.later(10);
        // The 60 minutes are moved while the activity sits between pause().stop() and
        // restart().resume().
        open.pause().stop();
        ChildrenClock.later(60);
        open.restart().resume();
        // Counted time is now 10 + 25 = 35 minutes.
        ChildrenClock.later(25);
        swipeUntil(reader.findViewById(R.id.rv_chapters), -2000, title, "实验失败");
        assertEquals(View.GONE, lock.getVisibility());
        // Another 10 brings the counted time to 45, and the lock shows on the next chapter load.
        ChildrenClock.later(10);
        swipeUntil(reader.findViewById(R.id.rv_chapters), -2000, title, "意外的发明");
        assertEquals(View.VISIBLE, lock.getVisibility());
        EditText password = reader.findViewById(R.id.ac_outtime_esolid);
        password.setText("4321");
        AppRun.click(reader.findViewById(R.id.ac_outtime_btn));
        AppRun.waitUntil("wrong password", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password leaves the lock panel in place.
        assertEquals(View.VISIBLE, lock.getVisibility());
        password.setText("1234");
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.click(reader.findViewById(R.id.ac_outtime_btn));
        AppRun.waitUntil("passport/youngPasswordIsTrue", () -> lock.getVisibility() == View.GONE);
        // inTimeOut() reports true once the right password has been accepted.
        assertTrue(ChildrenModeUtils.getInstance().inTimeOut());
    }
}
