/*
 * Walks the app from WelcomeActivity to MainActivity and saves a screenshot of the home screen
 * plus its visible texts. The @BeforeClass hook calls AppRun.backend() before the test method
 * runs, so that call comes ahead of the per-test startup. The test then starts the service the
 * application asked for, follows the launch flow, and polls until the home feed has filled the
 * screen before it draws anything.
 */
package com.welbeno.comicapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.welbeno.comicapp.mvp.main.MainActivity;
import com.welbeno.comicapp.mvp.welcome.WelcomeActivity;
import com.welbeno.comicapp.notice.ActiveService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 启动命令 (README): mvn -B -q test -Dtest=StartApp
 * 起后端替身, 从启动页 WelcomeActivity 进入 MainActivity, 等首页数据到达后把截图和可见文字
 * 写到 target/start/screen.png 与 target/start/texts.txt。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** 应用 (NEWSApplication.onCreate) 一起来就取广告配置、起通知栏服务: 在它之前指向替身 */
    @BeforeClass
    public static void server() {
        System.out.println("backend stand-in: " + AppRun.backend());
    }

    @Test
    public void start() throws Exception {
        // Robolectric 不自己跑应用启动的服务: 像系统那样起 ActiveService (通知栏)
        Intent notice = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // startCommand(0, 1) passes no flags and start id 1, as a first start of the service
        // would.
        Robolectric.buildService(ActiveService.class, notice).create().startCommand(0, 1);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // MainActivity is not built directly; it is reached through whatever WelcomeActivity
        // starts, and AppRun.next hands it back as that class.
        MainActivity main = AppRun.next(welcome, MainActivity.class);
        View screen = main.getWindow().getDecorView();
        // More than ten visible texts is the sign used for the feed having arrived; an earlier
        // screenshot would show an emptier screen.
        AppRun.waitUntil("home feed", () -> AppRun.texts(screen).size() > 10);

        File dir = new File("target/start");
        dir.mkdirs();
        // The size comes from the laid-out decor view; createBitmap rejects a zero width or
        // height, so the wait above must have let layout happen.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The texts are read after drawing, at the same moment as the screenshot, so both files
        // describe the same screen.
        String texts = String.join("\n", AppRun.texts(screen));
        Files.write(new File(dir, "texts.txt").toPath(), texts.getBytes(StandardCharsets.UTF_8));
        System.out.println(texts);
        System.out.println("screenshot: " + new File(dir, "screen.png").getAbsolutePath());
    }
}
