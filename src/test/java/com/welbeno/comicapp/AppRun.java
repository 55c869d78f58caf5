package com.welbeno.comicapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.Tools;
import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.http.ApiClient;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.ComicServer;

/**
 * 测试与启动命令共用: 起后端替身并把 comicapp.server 指向它, 在 Robolectric 主线程上等待异步结果,
 * 跟随界面跳转, 读出屏幕上可见的文字。
 */
public final class AppRun {
    private static String server;

    private AppRun() {
    }

    /** 后端替身的地址; 同一进程只起一次, 每次都把 comicapp.server 指向它 */
    public static synchronized String server() {
        if (server == null) {
            try {
                server = ComicServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // 每次都设: 别的测试 (ApiClientTest) 会把它清掉
        System.setProperty("comicapp.server", server);
        return server;
    }

    /** 让主线程跑起来, 直到条件成立 (网络回调在 OkHttp 的线程上完成后回到主线程) */
    public static void waitUntil(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        fail("timed out waiting for " + what);
    }

    /** from 启动的下一个界面, 须是 type, 按其 Intent 建起并返回 */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        waitUntil(type.getSimpleName() + " started", () -> peek(from) != null);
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

    private static int phones;

    /** 注册一个新用户 (短信验证码从后端替身读) 并存下登录信息, 返回其 uid; 密码 123456 */
    public static String login() {
        server();
        String phone = "139" + String.format("%08d", (System.currentTimeMillis() / 1000 * 100 + ++phones) % 100000000);
        ComicApi api = ApiClient.getApi(ComicApi.class);
        String time = System.currentTimeMillis() / 1000 + "";
        api.sendSmsCode(phone, time, Tools.StringMD5(phone + time + "YOUR_SMS_SIGN_KEY")).blockingFirst();
        LoginEntity login = api.register(phone, ComicServer.smsCode(phone), Tools.StringMD5("123456"), "").blockingFirst().getData();
        LocalDataManager.getInstance().saveLoginInfo(login);
        return login.getUid();
    }

    /** 手指从视图中间按下, 竖直拖 dy 像素后抬起; dy 为 0 时是点一下 */
    public static void drag(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
