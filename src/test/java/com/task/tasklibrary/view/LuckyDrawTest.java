/*
 * Checks the lucky draw widgets by rendering them with Robolectric's native graphics and comparing
 * pixels with the centre colour of the mipmaps they draw. attach() puts a view inside a 600 by 600
 * LightBorderLayout and idles the main looper, so the view is laid out before rendering. One test
 * spins a nine-cell LuckyDrawView to a set ring step and checks which cell is highlighted. The
 * other checks that the border lights swap after 300 ms.
 */
package com.task.tasklibrary.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.welbeno.comicapp.AppRun;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.task.tasklibrary.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// 库的控件不依赖 app 的 Application
@Config(application = AppRun.Bare.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LuckyDrawTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    // 与抽奖页的布局一样：九宫格放在灯光边框里
    private LightBorderLayout attach(View child) {
        LightBorderLayout border = new LightBorderLayout(activity);
        if (child != null) border.addView(child);
        activity.setContentView(border, new ViewGroup.LayoutParams(600, 600));
        // Idling runs the layout pass, so getWidth and getHeight are non-zero before render()
        // needs them.
        shadowOf(Looper.getMainLooper()).idle();
        return border;
    }

    @Test
    public void drawStopsOnTheToldRingStep() throws InterruptedException {
        LuckyDrawView drawView = new LuckyDrawView(activity);
        attach(drawView);
        List<LuckyDrawItem> prizes = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            LuckyDrawItem item = new LuckyDrawItem();
            item.setImage(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
            prizes.add(item);
        }
        drawView.setPrizes(prizes);
        final int[] stopped = {-1};
        drawView.setOnTransferWinningListener(new LuckyDrawView.WinningListener() {
            @Override
            public void onStop(int position) {
                stopped[0] = position;
            }

            @Override
            public void onError(Integer code) {
            }

            @Override
            public void onStart() {
            }
        });
        // 环上第 7 步是左列中间的格子（九宫格第 3 格）
        drawView.setStopPosition(7);
        drawView.startSpin();
        // The spin advances on the main looper with real-time delays, so the loop sleeps 10 ms and
        // idles up to 3000 times, about 30 s, and leaves once onStop reports a position.
        for (int i = 0; i < 3000 && stopped[0] < 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(7, stopped[0]);
        Bitmap frame = render(drawView);
        int highlight = centre(R.mipmap.bg_luck_choo);
        int margin = LuckyDrawView.dpToPx(6);
        // Four margins and three cells fill the height: cell = (height − 4 × margin) / 3, and the
        // middle row's centre lies at margin + cell + margin + cell / 2.
        int cell = (frame.getHeight() - margin * 4) / 3;
        int y = margin + cell + margin + cell / 2;
        // Two pixels in from the left edge, the middle-left cell must show the highlight and the
        // top-left cell must not.
        assertEquals(highlight, frame.getPixel(margin + 2, y));
        assertNotEquals(highlight, frame.getPixel(margin + 2, margin + cell / 2));
    }

    @Test
    public void borderLightsSwapEveryThreeHundredMillis() {
        LightBorderLayout border = attach(null);
        // Half the 15 dp light size places the sample at the middle of the top-left light.
        int corner = LightBorderLayout.dpToPx(15f) / 2;
        assertEquals(centre(R.mipmap.icon_light_g), render(border).getPixel(corner, corner));

        // After 300 ms of looper time, the corner light shows icon_light_p instead of
        // icon_light_g.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertEquals(centre(R.mipmap.icon_light_p), render(border).getPixel(corner, corner));
    }

    private static Bitmap render(View view) {
        // The view must already be laid out, since createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private int centre(int mipmap) {
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), mipmap);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
