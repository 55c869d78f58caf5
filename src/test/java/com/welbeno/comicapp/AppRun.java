package com.welbeno.comicapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

    /** 后端替身的地址; 同一进程只起一次 */
    public static synchronized String server() {
        if (server == null) {
            try {
                server = ComicServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // 每次都设: 别的测试可能把这个设置指向了自己的服务或清掉了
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

    /** 以第三方账号登录 (passport/partnerLogin) 并如登录页那样存下登录信息; 测试结束时 clearLoginInfo */
    public static void login(String name) {
        server();
        com.solritec.common.client.data.LocalDataManager.getInstance().saveLoginInfo(
                com.welbeno.comicapp.http.ApiClient.getComicService()
                        .partnerLogin("qq", name, name, name, "", "", "1").blockingFirst().getData());
    }

    /**
     * 点一下并让主线程跑完。ButterKnife 的防连点开关是静态的, 重新打开它的 Handler 绑在第一个测试的主线程上,
     * 所以每次点击前先打开
     */
    public static void click(View v) {
        try {
            java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
