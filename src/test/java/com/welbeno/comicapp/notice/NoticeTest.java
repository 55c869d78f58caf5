package com.welbeno.comicapp.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.mvp.bookchapter.ComicChapterActivity;
import com.welbeno.comicapp.mvp.main.MainActivity;
import com.welbeno.comicapp.mvp.welcome.WelcomeActivity;
import com.welbeno.comicapp.utils.PrefsManager;
import com.welbeno.comicapp.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 通知: 常驻通知栏、每日通知(时间刻度/解锁/换日)、推送点击、comic://openbook 链接
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    /**
     * Reassigned before each test, because Robolectric gives every test a new Application.
     */
    private Application app;

    /** 每个测试都从新的一天开始: 换日广播清掉每日标记、推送 id 与通知缓存 */
    @Before
    public void newDay() throws Exception {
        AppRun.server();
        app = RuntimeEnvironment.getApplication();
        // Nulling the static field makes the next getInstance build an instance bound to this
        // test's app.
        java.lang.reflect.Field shared = NotificationManager.class.getDeclaredField("instance");
        shared.setAccessible(true);
        shared.set(null, null); // 上一个测试的 Application 留下的单例
        // Removes any stored last-comic record so the test starts with none.
        PrefsManager.getInstance().remove(SpUtils.LAST_COMIC_DATA);
        newDate();
    }

    private void newDate() {
        // Writes a LAST_DATE far in the past, then sends the date-change broadcast; idling the
        // main looper runs the queued receivers before returning.
        PrefsManager.getInstance().putString("LAST_DATE", "2000-01-01");
        app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 应用启动时发出的 ActiveService, 等它取到通知栏数据 */
    private void startActiveService() {
        // Takes the service intent the app issued at launch and checks it is ActiveService.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ActiveService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run started services by itself, so the test creates ActiveService
        // and calls onStartCommand with flags 0 and start id 1.
        ActiveService service = Robolectric.buildService(ActiveService.class, started).create().startCommand(0, 1).get();
        // Registers its binder, so bindService calls from the app reach this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(started.getComponent(), service.onBind(started));
        // Waits until the notice list has loaded and the ongoing view no longer shows the
        // unread-comic placeholder text.
        AppRun.waitUntil("notice bar", () -> ActiveRepository.getNotices() != null
                && !ongoingTexts().contains("你有一本漫画未读>>"));
    }

    private List<Notification> shown() {
        return shadowOf(app.getSystemService(android.app.NotificationManager.class)).getAllNotifications();
    }

    private Notification ongoing() {
        // Id 200 is the ongoing notification; if it is not posted this gives null and ongoingTexts
        // throws.
        return shadowOf(app.getSystemService(android.app.NotificationManager.class)).getNotification(200);
    }

    private List<String> ongoingTexts() {
        // Inflates the notification's RemoteViews into a real view and collects its texts through
        // AppRun.texts.
        return AppRun.texts(ongoing().contentView.apply(app, null));
    }

    private List<String> titles() {
        List<String> out = new ArrayList<>();
        for (Notification n : shown()) {
            // Notifications without a title are skipped rather than listed.
            if (n.extras.getCharSequence(Notification.EXTRA_TITLE) != null) {
                out.add(n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            }
        }
        return out;
    }

    private Notification titled(String title) {
        for (Notification n : shown()) {
            // String.valueOf turns a missing title into the text "null". The first match is
            // returned, and null when there is none.
            if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                return n;
            }
        }
        return null;
    }

    private static String at(int minutesFromNow) {
        // Only time of day is kept, so offsets wrap at midnight: at 23:58:00, at(5) gives
        // "00:03:00", and at 20:00:00, at(-31) gives "19:29:00".
        return new SimpleDateFormat("HH:mm:ss").format(new Date(System.currentTimeMillis() + minutesFromNow * 60000L));
    }

    private void tick() {
        // Stands in for the system's minute tick; idling the looper runs the receivers before the
        // test checks.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent tap(Notification n) throws Exception {
        // Fires the notification's PendingIntent; the service it starts is recorded, not run.
        n.contentIntent.send();
        Intent push = shadowOf(app).getNextStartedService();
        assertEquals(PushEventService.class.getName(), push.getComponent().getClassName());
        // Runs PushEventService's onHandleIntent in place and returns the activity it started, or
        // null if it started none.
        Robolectric.buildIntentService(PushEventService.class, push).create().handleIntent();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void ongoingNoticeShowsNoticeBarThenTheComicBeingRead() {
        startActiveService();
        // After loading, the ongoing view shows the notice-bar title, the update text and the
        // continue-reading button.
        assertEquals(List.of("今日更新", "《星河少年》更新了第4话", "继续阅读"), ongoingTexts());
        assertEquals("Active", ongoing().getChannelId());
        assertTrue(PrefsManager.getInstance().contains("LocalNotice"));
        AppRun.waitUntil("notice with pop time 0", () -> titles().contains("签到提醒"));

        // Opening chapter 102 of book 1 in the reader should switch the ongoing view to that
        // comic's "now reading" texts; subList(1, 3) skips the first text.
        ComicChapterActivity.launch(app, 1L, 102L, "", null);
        ComicChapterActivity reader = Robolectric.buildActivity(ComicChapterActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        AppRun.waitUntil("reading shown", () -> ongoingTexts().contains("正在阅读"));
        assertEquals(List.of("会说话的星核", "正在阅读"), ongoingTexts().subList(1, 3));
        reader.finish();
    }

    @Test
    public void timeTickWindowIsThirtyMinutesOnceADay() {
        startActiveService();
        // Keeps the first notice and the list itself, because the date change below clears the
        // cached notices.
        NoticeData evening = ActiveRepository.getNotices().get(0);
        List<NoticeData> notices = ActiveRepository.getNotices();
        // A pop time 31 minutes ago or 5 minutes ahead lies outside the window, so no tick posts
        // it.
        for (int minutes : new int[]{-31, 5}) {
            evening.setPopTime(at(minutes));
            tick();
            assertNull(minutes + " min", titled("晚间推荐"));
        }
        Calendar now = Calendar.getInstance();
        // Caps the offset at the minutes since midnight so the time cannot wrap back to yesterday:
        // at 00:10 it sets 00:00, and otherwise 29 minutes ago.
        evening.setPopTime(at(-Math.min(29, now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE))));
        tick();
        assertNotNull(titled("晚间推荐"));

        // Once posted, the notice is not posted again the same day, even after the user clears it.
        app.getSystemService(android.app.NotificationManager.class).cancelAll();
        tick();
        assertNull("once a day", titled("晚间推荐"));

        newDate(); // 换日也清掉了缓存的通知, 再放回同一批
        ActiveRepository.setNotices(notices);
        tick();
        assertNotNull("next day", titled("晚间推荐"));
    }

    @Test
    public void unlockOpensNoticeActivityWithTheOngoingInfo() {
        startActiveService();
        // Unlocking while no app screen is open starts NoticeActivity.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NoticeActivity.class.getName(), next.getComponent().getClassName());
        NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The unlock screen shows the same three texts as the ongoing notification.
        assertEquals(List.of("今日更新", "《星河少年》更新了第4话", "继续阅读"),
                AppRun.texts(notice.getWindow().getDecorView()));
    }

    /** 解锁后打开了几次 NoticeActivity */
    private int unlock(int times) {
        // Sends the broadcasts and idles once, then drains every started activity so later calls
        // count only their own.
        for (int i = 0; i < times; i++) {
            app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        }
        shadowOf(Looper.getMainLooper()).idle();
        int opened = 0;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (NoticeActivity.class.getName().equals(next.getComponent().getClassName())) {
                opened++;
            }
        }
        return opened;
    }

    @Test
    public void unlockShowsNoticeOnceADayAndOnlyWhileIdle() {
        // A set-up WelcomeActivity counts as the app being in use, so unlocking then opens
        // nothing.
        ActivityController<WelcomeActivity> open = Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals("app in use", 0, unlock(1));
        open.pause().stop().destroy();
        // After it is destroyed, two unlocks on one day open the notice screen once, and a new day
        // allows one more.
        assertEquals("once a day", 1, unlock(2));
        newDate();
        assertEquals("next day", 1, unlock(1));
    }

    @Test
    public void pushTapGoesThroughPushEventServiceToTheAppOrTheLink() throws Exception {
        startActiveService();
        AppRun.waitUntil("notice with pop time 0", () -> titles().contains("签到提醒"));
        // The sign-in reminder carries no link, and its tap ends in WelcomeActivity.
        Intent open = tap(titled("签到提醒"));
        assertEquals(WelcomeActivity.class.getName(), open.getComponent().getClassName());

        // Posting the first notice again gives the evening recommendation, whose tap yields an
        // openbook link for book 7, chapter 701 that the package manager resolves to
        // StartProxyActivity.
        NotificationHelper.showNotice(app, ActiveRepository.getNotices().get(0));
        Intent link = tap(titled("晚间推荐"));
        assertEquals(Uri.parse("comic://openbook?bookid=7&captid=701"), link.getData());
        assertEquals(StartProxyActivity.class.getName(),
                app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
    }

    @Test
    public void pushIdIsShownOnceUntilTheDateChanges() {
        NotificationManager.NotificationEntity entity = new NotificationManager.NotificationEntity();
        entity.pushId = 42;
        entity.notificationId = 42;
        entity.title = "推送";
        // The entity is shown, cleared and shown again; the second call posts nothing because push
        // id 42 was already used that day.
        NotificationManager.getInstance(app).showNotification(entity);
        app.getSystemService(android.app.NotificationManager.class).cancelAll();
        NotificationManager.getInstance(app).showNotification(entity);
        assertTrue("same push id", shown().isEmpty());

        // After a date change the same push id is shown again.
        newDate();
        NotificationManager.getInstance(app).showNotification(entity);
        assertEquals(List.of("推送"), titles());
    }

    @Test
    public void openbookLinkOpensTheChapterInTheReader() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("comic://openbook?bookid=1&captid=104"));
        // Resolves the link through the package manager, as the system would, and gives the intent
        // that component.
        ComponentName proxy = new ComponentName(app, app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        assertEquals(StartProxyActivity.class.getName(), proxy.getClassName());
        StartProxyActivity start = Robolectric.buildActivity(StartProxyActivity.class, link.setComponent(proxy)).setup().get();
        // The proxy starts MainActivity and finishes itself, and MainActivity then starts the
        // reader with book 1 and chapter 104 as long extras.
        MainActivity main = AppRun.next(start, MainActivity.class);
        assertTrue(start.isFinishing());
        Intent reader = shadowOf(main).getNextStartedActivity();
        assertEquals(ComicChapterActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(1L, reader.getLongExtra("bookid", 0));
        assertEquals(104L, reader.getLongExtra("captid", 0));
    }
}
