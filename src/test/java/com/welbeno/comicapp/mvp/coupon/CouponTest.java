/*
 * Logs in, opens the coupon list from the 我的 tab, checks the item count and the coupon number,
 * then exchanges codes on the exchange page. The test then returns and checks that the list
 * reloads with the added coupons. Error and success are checked through both toasts and an inline
 * error view.
 */
package com.welbeno.comicapp.mvp.coupon;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solritec.common.client.data.LocalDataManager;
import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.mvp.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @After
    public void logout() {
        LocalDataManager.getInstance().clearLoginInfo();
    }

    @Test
    public void listsAndExchangesCoupons() {
        AppRun.login();
        MainActivity main = AppRun.meTab();
        AppRun.waitUntil("coupon entry", () -> main.findViewById(R.id.cv_mycoupon).isShown());
        main.findViewById(R.id.cv_mycoupon).performClick();
        // Robolectric only records started intents, so the coupon activity is built from the
        // recorded intent by hand. Keeping its controller lets the test pause and resume it later.
        ActivityController<MyCouponActivity> controller =
                Robolectric.buildActivity(MyCouponActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        MyCouponActivity coupons = controller.get();
        RecyclerView list = coupons.findViewById(R.id.swipe_target);
        // 头部的张数 + 注册送的 3 张
        AppRun.waitUntil("coupon list", () -> list.getAdapter().getItemCount() == 4);
        TextView count = coupons.findViewById(R.id.tv_coupons_num);
        AppRun.waitUntil("count", () -> "3".contentEquals(count.getText()));

        coupons.findViewById(R.id.cl_gochangecoupon).performClick();
        ExchangeCouponActivity exchange = AppRun.next(coupons, ExchangeCouponActivity.class);
        View button = exchange.findViewById(R.id.btn_toexchange);
        button.performClick();
        // An empty code is rejected with a toast.
        assertEquals("输入阅读券", ShadowToast.getTextOfLatestToast());
        EditText code = exchange.findViewById(R.id.edt_exchangecoupon);
        // Drains the main looper before each new code so work from the previous tap finishes
        // first.
        shadowOf(getMainLooper()).idle();
        code.setText("NOSUCHCODE");
        button.performClick();
        TextView error = exchange.findViewById(R.id.tv_exchangeerror);
        // An unknown code shows the inline error view instead of a toast.
        AppRun.waitUntil("inline error", () -> error.isShown());
        assertEquals("兑换码无效", error.getText().toString());
        shadowOf(getMainLooper()).idle();
        code.setText("WELCOME2024");
        button.performClick();
        AppRun.waitUntil("exchanged", () -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful exchange hides the earlier inline error.
        assertFalse(error.isShown());
        exchange.findViewById(R.id.back_title).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(exchange.isFinishing());
        // 回到列表: onResume 重新加载
        controller.pause().resume();
        // 7 items means the extra row plus 6 coupons, three more than before, which the count of 6
        // confirms.
        AppRun.waitUntil("list with the new coupons", () -> list.getAdapter().getItemCount() == 7);
        AppRun.waitUntil("new count", () -> "6".contentEquals(count.getText()));
    }
}
