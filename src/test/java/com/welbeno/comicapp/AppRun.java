/*
 * Supports the app's Robolectric tests. Both test Application classes route Rx io work and
 * AsyncTask work through a counter and give Rx computation work its own timer thread. Their
 * afterTest hook calls settle(), which waits until that counter, both OkHttp dispatchers and Glide
 * are quiet before the main looper is discarded. server() and backend() start ComicServer once per
 * sandbox and point the comicapp.server property at it. The other helpers drive the UI on the main
 * looper: waiting, following started activities, reading texts, tapping, dragging, and signing up
 * accounts by calling the backend directly.
 */
package com.welbeno.comicapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.ComicServer;
import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Dispatcher;

import com.bumptech.glide.Glide;

import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.Tools;
import com.welbeno.comicapp.http.HttpClientFactory;
import com.welbeno.comicapp.http.UploadClientProvider;
import com.welbeno.comicapp.mvp.main.MainActivity;

/**
 * 测试与启动命令共用: 起后端替身并把 comicapp.server 指向它, 在 Robolectric 主线程上等待异步结果,
 * 跟随界面跳转, 读出屏幕上可见的文字; 每个测试结束前等应用发出的工作都回来 (settle)。
 */
public final class AppRun {
    /**
     * Base URL from ComicServer.start, null until backend() first runs, then kept for the sandbox.
     */
    private static String server;

    private AppRun() {
    }

    /** 测试里的应用: 就是 NEWSApplication, robolectric.properties 用它, 好让每个测试结束前 settle */
    public static class App extends NEWSApplication implements Settles {
        @Override
        public void onCreate() {
            // Hooks go in before super.onCreate, so nothing the application schedules during
            // startup escapes the count.
            track();
            super.onCreate();
        }
    }

    /** 不启动应用本身的测试 (@Config(application = AppRun.Bare.class)) 用的空应用, 同样结束前 settle */
    public static class Bare extends Application implements Settles {
        @Override
        public void onCreate() {
            track();
            super.onCreate();
        }
    }

    /** Robolectric 在测试结束、清掉主线程队列之前调 afterTest */
    interface Settles extends TestLifecycleApplication {
        @Override
        default void beforeTest(Method method) {
        }

        @Override
        default void prepareTest(Object test) {
        }

        @Override
        default void afterTest(Method method) {
            // Because this runs before the main looper is cleared, late replies reach this test's
            // views and not the next test's setup.
            settle();
        }
    }

    /** 交给 Rx 的 io 线程或 AsyncTask 而还没跑完的任务数 */
    private static final AtomicInteger working = new AtomicInteger();

    /**
     * Each task counts from submission until it ends; the finally keeps the count right when a
     * task throws.
     */
    private static Executor counted(Executor to) {
        return task -> {
            working.incrementAndGet();
            to.execute(() -> {
                try {
                    task.run();
                } finally {
                    working.decrementAndGet();
                }
            });
        };
    }

    /** 应用的 Rx 计时 (验证码倒计时): 测试结束时停掉, 像 Robolectric 丢掉主线程上还没到点的消息 */
    private static ScheduledExecutorService timers;

    /** 应用的 io 任务 (发请求前的订阅) 和 AsyncTask (广告配置) 经过计数, 照旧在原来的线程上跑 */
    private static void track() {
        // A new timer thread for each application, because settle shuts the previous one down.
        timers = Executors.newSingleThreadScheduledExecutor();
        RxJavaPlugins.setComputationSchedulerHandler(computation -> Schedulers.from(timers));
        // io tasks still run on Rx's own io scheduler, now routed through the counter; computation
        // work goes to the one timer thread that settle can stop.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(counted(io::scheduleDirect)));
        ShadowPausedAsyncTask.overrideExecutor(counted(AsyncTask.SERIAL_EXECUTOR));
    }

    /**
     * 测试结束前: 等应用的后台任务、HTTP 请求和图片加载都做完, 让主线程跑完它们回帖的事, 如此直到没有
     * 新的。不然晚到的回复会落进 Robolectric 搭下一个测试的时候, 在还没有 ActivityThread 时排版旧界面。
     * 测试的最后一步也可以先调它, 再断言没有请求的回复改了界面。
     */
    public static void settle() {
        Context app = RuntimeEnvironment.getApplication();
        Dispatcher[] http = {HttpClientFactory.getLoggingClient(app).dispatcher(),
                UploadClientProvider.getUploadClient(app).dispatcher()};
        // One 15 s deadline covers the whole settle; if work still remains after it, the test
        // fails.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = working.get() > 0;
            for (Dispatcher d : http) {
                // Running and queued calls on either client keep the loop waiting.
                busy |= d.runningCallsCount() + d.queuedCallsCount() > 0;
            }
            if (busy) {
                if (System.currentTimeMillis() > end) {
                    fail("the test's requests and background tasks did not finish");
                }
                sleep(10);
                continue;
            }
            // 停下 Glide 的线程池: 正在加载的图片做完才停, 排队还没开始的丢掉; 做完的回帖留在主线程队列里
            Glide.tearDown();
            // Loads that finished may have posted results; the loop goes round to run them and
            // checks again.
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                continue;
            }
            // shutdownNow drops pending ticks, but a tick already running may still post, so the
            // loop repeats unless the main looper is idle.
            timers.shutdownNow();
            try {
                timers.awaitTermination(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** 后端替身的地址; 同一进程只起一次, 每次调用都重新指向它(别的测试会改这个属性) */
    public static synchronized String server() {
        // ButterKnife 的防连点开关是静态的: 上一个测试最后一次点击后的「再次可点」随主线程队列被清掉,
        // 开关会一直关着, 这个测试的点击就都没有反应
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        return backend();
    }

    /** 只起替身并指向它: 在 @BeforeClass 里用, 那时 Application 和主线程都还没有 */
    public static synchronized String backend() {
        // Started once per sandbox; an IOException turns into IllegalStateException, so callers
        // need no throws clause.
        if (server == null) {
            try {
                server = ComicServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // 每次都设: 别的测试 (ApiClientTest) 可能清掉了它; Robolectric 按配置分沙箱, 每个沙箱有自己的
        // AppRun 和替身, 系统属性却是整个 JVM 共用的
        System.setProperty("comicapp.server", server);
        return server;
    }

    /** 让主线程跑起来, 直到条件成立 (网络回调在 OkHttp 的线程上完成后回到主线程) */
    public static void waitUntil(String what, BooleanSupplier done) {
        // Each round runs due main-looper work and tests the condition, then sleeps 20 ms of real
        // time and advances the looper clock 20 ms so delayed posts become due.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        fail("timed out waiting for " + what);
    }

    /** from 启动的下一个界面, 须是 type, 按其 Intent 建起并返回 */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        waitUntil(type.getSimpleName() + " started", () -> peek(from) != null);
        // peek waited without consuming the intent; this call takes it, and building the activity
        // with it passes on the extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent.getComponent());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent peek(Activity from) {
        return shadowOf(from).peekNextStartedActivity();
    }

    /** 界面上所有可见的文字, 按视图树顺序 */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden view hides its whole subtree; empty TextViews are left out.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** 像用户那样点一下屏幕上显示 text 的地方: 点它最近的可点击的外层 */
    public static void tap(View root, String text) {
        View v = shown(root, text);
        assertNotNull("no visible \"" + text + "\"", v);
        // The text must sit inside some clickable view, since the walk only stops at one.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    private static View shown(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Depth-first, so the first visible match in view-tree order wins; contentEquals compares
        // characters only, so styled text still matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** 直接对后端替身发一次 GET (path 在 comic22/ 之下), 返回回复的 JSON */
    public static com.google.gson.JsonObject call(String path, String... params) {
        StringBuilder url = new StringBuilder(server()).append("comic22/").append(path).append('?');
        try {
            // Params come as name, value pairs, so an odd count throws; only values are
            // URL-encoded, and a trailing & remains.
            for (int i = 0; i < params.length; i += 2) {
                url.append(params[i]).append('=').append(java.net.URLEncoder.encode(params[i + 1], "UTF-8")).append('&');
            }
            try (java.io.InputStream in = new java.net.URL(url.toString()).openStream()) {
                // The body is decoded as UTF-8 and must be a JSON object.
                return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 用手机号注册一个账号 (取短信验证码, 再 passport/reg), 返回它的登录信息 */
    public static LoginEntity signUp(String phone, String password) {
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        // The code request is signed with the MD5 of phone, seconds timestamp and a sign key; the
        // code is then read back from ComicServer.smsCode.
        call("passport/postSMSCode", "phone", phone, "time", time, "code", Tools.StringMD5(phone + time + "YOUR_SMS_SIGN_KEY"));
        com.google.gson.JsonObject reply = call("passport/reg", "phone", phone, "code", ComicServer.smsCode(phone),
                "password", Tools.StringMD5(password), "nick", "");
        // Only the reply's data field is mapped onto LoginEntity.
        return new com.google.gson.Gson().fromJson(reply.get("data"), LoginEntity.class);
    }

    /** 点一下再让主线程跑完: ButterKnife 的防连点要等主线程执行它的回帖, 下一次点击才生效 */
    public static void click(View v) {
        // Fails the test if no click listener handled the click; idling then runs the debounce
        // re-enable post.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int logins;

    /** 在替身上用短信验证码注册一个新用户, 像登录页那样存下登录信息 */
    public static LoginEntity login() {
        // Numbers run 17015150001, 17015150002 and so on, so each login registers a new account
        // within the sandbox.
        LoginEntity login = signUp(String.format("1701515%04d", ++logins), "123456");
        LocalDataManager.getInstance().saveLoginInfo(login);
        return login;
    }

    /** 打开 MainActivity 并点底栏第 4 个 tab「我的」 */
    public static MainActivity meTab() {
        // Resets the debounce switch and the server property before the activity sends its first
        // requests.
        server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(3).performClick();
        waitUntil("Me tab", () -> main.findViewById(R.id.tv_username).isShown());
        return main;
    }

    /** 手指从视图中间按下, 竖直拖 dy 像素后抬起; dy 为 0 时是点一下 */
    public static void drag(View v, int dy) {
        // All events share the down time t: one down, ten moves 10 ms apart each covering a tenth
        // of dy, then an up at t + 110 at the final point.
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 110, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
