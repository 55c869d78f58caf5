/*
 * Robolectric tests of the nine-cell lucky draw page, run in native graphics mode so the wheel can
 * actually be drawn. open() goes through the Me tab, starts LuckyDrawActivity with start3 and
 * "banner", waits for the wheel to show and the loading view to hide, then draws it once. spin
 * taps the wheel's centre. prize waits for a dialog other than the one seen before the spin.
 * ComicServer.nextPrize fixes the server's next result before each spin, so outcomes are
 * predictable.
 */
package com.welbeno.comicapp.mvp.lucky;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solritec.common.client.data.LocalDataManager;
import com.task.tasklibrary.view.LuckyDrawView;
import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.mvp.login.login.LoginByPasswordActivity;
import com.welbeno.comicapp.mvp.main.MainActivity;
import com.welbeno.comicapp.mvp.myaddress.AddressActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.ComicServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LuckyDrawActivityTest {

    @After
    public void logout() {
        LocalDataManager.getInstance().clearLoginInfo();
    }

    /** 首页「幸运大转盘」横幅打开的抽奖页, 等奖品图片到齐后把九宫格画出来 (Robolectric 不自己画) */
    private static LuckyDrawActivity open() {
        MainActivity main = AppRun.meTab();
        LuckyDrawActivity.start3(main, "banner");
        LuckyDrawActivity lucky = AppRun.next(main, LuckyDrawActivity.class);
        View wheel = lucky.findViewById(R.id.LuckyDrawView);
        AppRun.waitUntil("prizes", () -> wheel.isShown() && !lucky.findViewById(R.id.rl_loading).isShown());
        // Bitmap.createBitmap rejects a zero width or height, so this draw depends on the wheel
        // having been laid out by the time the wait ends.
        wheel.draw(new Canvas(Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888)));
        return lucky;
    }

    /** 点中间的 GO */
    private static void spin(LuckyDrawActivity lucky) {
        View wheel = lucky.findViewById(R.id.LuckyDrawView);
        // The centre of the view; a 600 by 600 wheel gives x = 300, y = 300.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Both events share the down time t, and the up event comes 50 ms later at the same point,
        // so the wheel receives a single tap.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static Dialog prize(Dialog before) {
        // The dialog is accepted only when it differs from the one passed in and is showing. This
        // avoids returning a dialog left over from an earlier draw.
        AppRun.waitUntil("prize dialog", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void physicalPrizeLeadsToTheAddress() {
        AppRun.login();
        LuckyDrawActivity lucky = open();
        ComicServer.nextPrize(3);
        spin(lucky);
        Dialog dialog = prize(ShadowDialog.getLatestDialog());
        // 漫画周边是列表第 3 项, 九宫格顺时针第 3 格 (步数 2)
        assertEquals(2, ((LuckyDrawView) lucky.findViewById(R.id.LuckyDrawView)).getStopPosition());
        assertTrue(AppRun.texts(dialog.getWindow().getDecorView()).get(0).startsWith("恭喜获得漫画周边"));
        // For a physical prize, closing the dialog opens AddressActivity.
        dialog.findViewById(R.id.bt_lucky_close).performClick();
        AddressActivity address = AppRun.next(lucky, AddressActivity.class);

        ((EditText) address.findViewById(R.id.tv_add_name)).setText("张三");
        ((EditText) address.findViewById(R.id.tv_add_phone_tips)).setText("13912345678");
        ((EditText) address.findViewById(R.id.tv_address_tips)).setText("北京市海淀区一号");
        address.findViewById(R.id.btn_address).performClick();
        AppRun.waitUntil("submitted", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(address.isFinishing());

        // A second AddressActivity built from scratch has to load the saved address. The wait on
        // the address field covers that load before the three values are compared.
        AddressActivity again = Robolectric.buildActivity(AddressActivity.class, new Intent(lucky, AddressActivity.class)).setup().get();
        AppRun.waitUntil("address read back", () -> ((EditText) again.findViewById(R.id.tv_address_tips)).length() > 0);
        assertEquals("张三", ((EditText) again.findViewById(R.id.tv_add_name)).getText().toString());
        assertEquals("13912345678", ((EditText) again.findViewById(R.id.tv_add_phone_tips)).getText().toString());
        assertEquals("北京市海淀区一号", ((EditText) again.findViewById(R.id.tv_address_tips)).getText().toString());
    }

    @Test
    public void threeDrawsADay() {
        AppRun.login();
        LuckyDrawActivity lucky = open();
        TextView left = lucky.findViewById(R.id.tv_luck_num);
        assertEquals("剩余抽奖次数3", left.getText().toString());
        // i is the number of draws expected to remain after each spin, so the label reads 2, then
        // 1, then 0.
        for (int i = 2; i >= 0; i--) {
            ComicServer.nextPrize(1);
            spin(lucky);
            Dialog dialog = prize(ShadowDialog.getLatestDialog());
            assertEquals("剩余抽奖次数" + i, left.getText().toString());
            dialog.findViewById(R.id.bt_lucky_close).performClick();
            // Idling the main looper lets the dialog finish closing before the next spin.
            shadowOf(getMainLooper()).idle();
        }
        // The latest dialog is captured before a fourth spin. Afterwards the toast must report
        // that no draws are left, and the latest dialog must still be that same one, meaning no
        // prize dialog opened.
        Dialog last = ShadowDialog.getLatestDialog();
        spin(lucky);
        shadowOf(getMainLooper()).idle();
        assertEquals("今天已经没有抽奖次数了哦～", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() != last);
    }

    @Test
    public void loggedOutSpinAsksForLogin() {
        // No login is stored in this test, so the spin must lead to the login page instead of a
        // draw.
        LuckyDrawActivity lucky = open();
        spin(lucky);
        AppRun.next(lucky, LoginByPasswordActivity.class);
    }
}
