/*
 * Drives the children-mode password screens under Robolectric. The flows covered are entering the
 * mode from the Me tab (login first, then the agreement checkbox, then a four-digit code set and
 * confirmed), leaving it with an exit code the backend checks, the rule that each code button
 * waits for four digits, and a confirm that fails when the session token is stale. AppRun supplies
 * login, clicks, backend calls, waits and the hand-off to the next started screen, and
 * ChildrenClock pins the time. ChildrenModeUtils' open flag is read as the outcome of each flow.
 */
package com.welbeno.comicapp.mvpchildren.childrenpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.mvp.FullScreenAds.FullScreenAdsActivity;
import com.welbeno.comicapp.mvp.login.login.LoginByPasswordActivity;
import com.welbeno.comicapp.mvp.main.MainActivity;
import com.welbeno.comicapp.mvpchildren.childrenhome.ChildHomeActivity;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.data.sharedpreference.ChildrenClock;
import com.solritec.common.client.data.sharedpreference.ChildrenModeUtils;
import com.solritec.common.client.utils.Tools;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChildrenPassTest {

    @After
    public void tearDown() {
        // Login info and the children clock live in static state outside any activity, so a later
        // test would otherwise start logged in or at a pinned hour.
        LocalDataManager.getInstance().clearLoginInfo();
        ChildrenClock.reset();
    }

    /**
     * Looks the view up on the given activity and passes it to AppRun.click, so a wrong id hands
     * null on rather than failing here.
     */
    private static void click(Activity a, int id) {
        AppRun.click(a.findViewById(id));
    }

    @Test
    public void enterFromMeWithLoginAgreementAndPasswordTwice() {
        // Pins the children clock at 10:00 so the outcome does not depend on the hour the test
        // runs.
        ChildrenClock.at(10, 0);
        MainActivity main = AppRun.meTab();
        // While logged out, tapping the children card must lead to the password login screen
        // rather than into children mode.
        click(main, R.id.cv_mychildren);
        AppRun.next(main, LoginByPasswordActivity.class);

        AppRun.login();
        // After logging in, the same tap opens the children-mode entry screen instead.
        click(main, R.id.cv_mychildren);
        ChildrenEnActivity en = AppRun.next(main, ChildrenEnActivity.class);
        // Pressing the button before ticking the agreement box only shows a toast asking the user
        // to read and accept the agreement.
        click(en, R.id.ac_ench_btn);
        assertEquals("请查看并同意协议", ShadowToast.getTextOfLatestToast());
        click(en, R.id.cb_ench_select);
        click(en, R.id.ac_ench_btn);
        ChildrenSetpassActivity set = AppRun.next(en, ChildrenSetpassActivity.class);
        ((EditText) set.findViewById(R.id.ac_setpass_esolid)).setText("1234");
        click(set, R.id.ac_setpass_btn);
        // Moving on to the confirm screen carries the first code; entering "1243" against "1234"
        // shows the passwords-differ toast and stays put.
        ChildrenSubpassActivity sub = AppRun.next(set, ChildrenSubpassActivity.class);
        ((EditText) sub.findViewById(R.id.ac_subpass_esolid)).setText("1243");
        click(sub, R.id.ac_subpass_btn);
        assertEquals("密码不一致，请从新输入", ShadowToast.getTextOfLatestToast());
        ((EditText) sub.findViewById(R.id.ac_subpass_esolid)).setText("1234");
        click(sub, R.id.ac_subpass_btn);
        // A matching code opens the children home screen and turns the stored children-mode flag
        // on.
        AppRun.next(sub, ChildHomeActivity.class);
        assertTrue(ChildrenModeUtils.getInstance().getIsOpenChild());
    }

    @Test
    public void leaveOnlyWithThePasswordTheServerAccepts() {
        String uid = AppRun.login().getUid();
        // Sets the exit password to "1234" directly through the backend API, so the exit screen
        // has a server-side code to check against.
        AppRun.call("passport/youngPasswordSet", "userid", uid, "token", Tools.getTokenorNull(), "password", "1234");
        ChildrenClock.at(10, 0);
        // Turns the mode on locally and builds the children home directly, skipping the setup
        // screens.
        ChildrenModeUtils.getInstance().setIsOpenChild(true);
        ChildHomeActivity home = Robolectric.buildActivity(ChildHomeActivity.class).setup().get();
        click(home, R.id.btn_ch_exit);
        ChildrenExitpassActivity exit = AppRun.next(home, ChildrenExitpassActivity.class);
        EditText password = exit.findViewById(R.id.ac_exitpass_esolid);
        password.setText("4321");
        click(exit, R.id.ac_exitpass_btn);
        // The check is a server round trip, so the test waits for the wrong-password toast instead
        // of reading it right after the click.
        AppRun.waitUntil("wrong password", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(exit.isFinishing());
        assertTrue(ChildrenModeUtils.getInstance().getIsOpenChild());
        // The forgot link starts ChildrenForgpassActivity; the test keeps using the exit screen
        // and its same EditText afterwards.
        click(exit, R.id.ac_exitpass_forg);
        AppRun.next(exit, ChildrenForgpassActivity.class);
        password.setText("1234");
        click(exit, R.id.ac_exitpass_btn);
        // The accepted code leads to the full-screen ad, by then children mode is off, and the ad
        // hands on to MainActivity.
        FullScreenAdsActivity ads = AppRun.next(exit, FullScreenAdsActivity.class);
        assertFalse(ChildrenModeUtils.getInstance().getIsOpenChild());
        AppRun.next(ads, MainActivity.class);
    }

    @Test
    public void codeButtonsWaitForAllFourDigits() {
        AppRun.server();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The confirm screen gets the code it compares against in the "children" extra; the other
        // two screens need no extra.
        Activity[] screens = {Robolectric.buildActivity(ChildrenSetpassActivity.class).setup().get(),
                Robolectric.buildActivity(ChildrenSubpassActivity.class, new Intent(app, ChildrenSubpassActivity.class)
                        .putExtra("children", "1234")).setup().get(),
                Robolectric.buildActivity(ChildrenExitpassActivity.class).setup().get()};
        // Each row pairs a code field with its button for the screen at the same index in screens.
        int[][] ids = {{R.id.ac_setpass_esolid, R.id.ac_setpass_btn}, {R.id.ac_subpass_esolid, R.id.ac_subpass_btn},
                {R.id.ac_exitpass_esolid, R.id.ac_exitpass_btn}};
        for (int i = 0; i < screens.length; i++) {
            EditText code = screens[i].findViewById(ids[i][0]);
            View button = screens[i].findViewById(ids[i][1]);
            // Button state is checked at zero, three and four digits: it turns on only at four.
            assertFalse(button.isEnabled());
            code.setText("123");
            assertFalse(button.isEnabled());
            code.append("4");
            assertTrue(button.isEnabled());
            // Setting five characters leaves "1234", so each field keeps at most four.
            code.setText("12345");
            assertEquals("1234", code.getText().toString());
        }
    }

    @Test
    public void aPasswordTheServerRefusesLeavesChildrenModeOff() {
        // Logs in through the app first, then logs the same phone in again through the API below.
        String phone = AppRun.login().getPhone();
        // 同一账号在别处登录: 这里的 token 失效
        AppRun.call("passport/loginByPassword", "phone", phone, "password", Tools.StringMD5("123456"));
        ChildrenSubpassActivity sub = Robolectric.buildActivity(ChildrenSubpassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChildrenSubpassActivity.class).putExtra("children", "1234")).setup().get();
        ((EditText) sub.findViewById(R.id.ac_subpass_esolid)).setText("1234");
        click(sub, R.id.ac_subpass_btn);
        // Waits for the login-expired toast that the youngPasswordSet call brings back.
        AppRun.waitUntil("passport/youngPasswordSet", () -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // A refused save leaves the mode off and keeps the confirm screen open for another try.
        assertFalse(ChildrenModeUtils.getInstance().getIsOpenChild());
        assertFalse(sub.isFinishing());
    }
}
