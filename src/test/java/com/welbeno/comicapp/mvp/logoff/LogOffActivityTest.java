/*
 * Robolectric tests of account deletion, reached from the settings page. open() starts
 * MySettingsActivity with an empty "from" extra, taps the log-off row and returns LogOffActivity.
 * Each test taps the submit button and waits for that page to finish. Both the accepted and the
 * rejected submission must leave no stored login.
 */
package com.welbeno.comicapp.mvp.logoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.data.LocalDataManager;
import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.mvp.settting.MySettingsActivity;
import com.solritec.common.client.utils.Tools;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LogOffActivityTest {

    @After
    public void logOut() {
        LocalDataManager.getInstance().clearLoginInfo();
    }

    private static LogOffActivity open() {
        Intent settings = new Intent(RuntimeEnvironment.getApplication(), MySettingsActivity.class).putExtra("from", "");
        MySettingsActivity activity = Robolectric.buildActivity(MySettingsActivity.class, settings).setup().get();
        AppRun.click(activity.findViewById(R.id.rl_logoff));
        return AppRun.next(activity, LogOffActivity.class);
    }

    @Test
    public void logOffIsSubmittedAndTheLoginCleared() {
        AppRun.server();
        // The account returned by AppRun.signUp is saved directly as the current login, with no
        // login screen involved.
        LocalDataManager.getInstance().saveLoginInfo(AppRun.signUp("13300000001", "secret1"));
        LogOffActivity logoff = open();
        AppRun.click(logoff.findViewById(R.id.btn_logoff));
        AppRun.waitUntil("the reply", logoff::isFinishing);
        assertEquals("提交申请成功，等待审核", ShadowToast.getTextOfLatestToast());
        assertFalse(LocalDataManager.getInstance().isLogin());
        // Once the request has been submitted, a password login for the same account is answered
        // with the review-pending message. This shows the request reached the server.
        assertEquals("账号注销审核中", AppRun.call("passport/loginByPassword", "phone", "13300000001",
                "password", Tools.StringMD5("secret1")).get("msg").getAsString());
    }

    @Test
    public void staleLoginShowsTheServersMessageAndIsCleared() {
        AppRun.server();
        LoginEntity user = AppRun.signUp("13300000002", "secret1");
        // Replacing only the access token with "stale" makes the server reject the request. The
        // page still finishes, shows the server's message and clears the login.
        user.setAccessToken("stale");
        LocalDataManager.getInstance().saveLoginInfo(user);
        LogOffActivity logoff = open();
        AppRun.click(logoff.findViewById(R.id.btn_logoff));
        AppRun.waitUntil("the reply", logoff::isFinishing);
        assertEquals("登录信息已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(LocalDataManager.getInstance().isLogin());
    }
}
