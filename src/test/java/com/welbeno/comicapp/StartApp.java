package com.welbeno.comicapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.welbeno.comicapp.mvp.main.MainActivity;
import com.welbeno.comicapp.mvp.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + AppRun.server());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        MainActivity main = AppRun.next(welcome, MainActivity.class);
        View screen = main.getWindow().getDecorView();
        AppRun.waitUntil("home feed", () -> AppRun.texts(screen).size() > 10);

        File dir = new File("target/start");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String texts = String.join("\n", AppRun.texts(screen));
        Files.write(new File(dir, "texts.txt").toPath(), texts.getBytes(StandardCharsets.UTF_8));
        System.out.println(texts);
        System.out.println("screenshot: " + new File(dir, "screen.png").getAbsolutePath());
    }
}
