/*
 * Robolectric tests of the Me tab, which is fragments[3] of MainActivity. Each test sets server
 * state through ComicServer (the published release or a user's VIP flag) before AppRun.meTab opens
 * the tab, then waits for the views to reflect the replies. The @After hook clears the login and
 * restores release "2.5.8" with its up-to-date message, so a newer release published by one test
 * does not carry over to the others.
 */
package com.welbeno.comicapp.mvp.me;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.data.LocalDataManager;
import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.mvp.login.login.LoginByPasswordActivity;
import com.welbeno.comicapp.mvp.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ComicServer;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @After
    public void logout() {
        LocalDataManager.getInstance().clearLoginInfo();
        ComicServer.release("2.5.8", "", "当前已是最新版本");
    }

    @Test
    public void aNewerVersionShowsTheBadge() {
        AppRun.server();
        // A release numbered one component past "2.5.8" must count as newer for the badge to
        // appear.
        ComicServer.release("2.5.8.1", "", "修复了一些问题");
        MainActivity main = AppRun.meTab();
        View badge = main.fragments[3].getView().findViewById(R.id.iv_versionnew);
        AppRun.waitUntil("other/update2", badge::isShown);
    }

    @Test
    public void loggedInShowsTheUserVipAndAd() {
        LoginEntity login = AppRun.login();
        // setVip takes the uid as an int, so the string uid is parsed first.
        ComicServer.setVip(Integer.parseInt(login.getUid()), true);
        MainActivity main = AppRun.meTab();
        TextView vip = main.findViewById(R.id.tv_vip_info);
        // The VIP label arrives with the my/info reply, so the test waits for it before checking
        // the user name and the VIP icon.
        AppRun.waitUntil("VIP label from my/info", () -> vip.getText().toString().startsWith("会员将于"));
        assertEquals(login.getNick(), ((TextView) main.findViewById(R.id.tv_username)).getText().toString());
        assertTrue(main.findViewById(R.id.iv_vip_tip).isShown());
        // 「comic_me」广告位
        AppRun.waitUntil("ad", () -> ((ViewGroup) main.findViewById(R.id.me_ad_view)).getChildCount() > 0);
    }

    @Test
    public void loggedOutOffersLoginAndGatesTheAccountPages() {
        MainActivity main = AppRun.meTab();
        assertEquals("点击登录", ((TextView) main.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("开通会员，免广告畅读", ((TextView) main.findViewById(R.id.tv_vip_info)).getText().toString());
        // While logged out, the coupon entry is hidden.
        assertFalse(main.findViewById(R.id.cv_mycoupon).isShown());
        // Each of the three entries must open the login page. Idling after each click lets that
        // start settle before the next click.
        for (int id : new int[]{R.id.rl_user_info, R.id.cv_sign, R.id.cv_mychildren}) {
            main.findViewById(id).performClick();
            AppRun.next(main, LoginByPasswordActivity.class);
            shadowOf(getMainLooper()).idle();
        }
    }
}
