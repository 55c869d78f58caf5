/*
 * Robolectric tests of password login and of the third-party login buttons against the local test
 * server. Accounts are created with AppRun.signUp. The login screen is opened either directly or
 * from the Me tab. Results are read from toasts, from the stored login info and from whether the
 * screen finishes. The @After step clears the login, so each test starts signed out.
 */
package com.welbeno.comicapp.mvp.login.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;

import com.solritec.common.client.data.LocalDataManager;
import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.mvp.main.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @After
    public void logOut() {
        LocalDataManager.getInstance().clearLoginInfo();
    }

    /**
     * Starts the test server, then builds and fully sets up the login screen on its own.
     */
    private static LoginByPasswordActivity open() {
        AppRun.server();
        return Robolectric.buildActivity(LoginByPasswordActivity.class).setup().get();
    }

    private static void tapLogin(LoginByPasswordActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        // The fields are filled first; the click then runs validation and, if it passes, sends the
        // request.
        AppRun.click(login.findViewById(R.id.btn_login));
    }

    @Test
    public void passwordLoginFromMeShowsTheUser() {
        AppRun.server();
        String nick = AppRun.signUp("13800000001", "secret1").getNick();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Child 3 of the bottom bar is the Me tab, which shows the login prompt while signed out.
        AppRun.click(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(3));
        AppRun.waitUntil("Me asks to log in", () -> AppRun.texts(main.getWindow().getDecorView()).contains("点击登录"));
        AppRun.click(main.findViewById(R.id.iv_usericon));
        LoginByPasswordActivity login = AppRun.next(main, LoginByPasswordActivity.class);
        // OkHttp 记下的请求行: 密码在请求体里, 不在网址里
        List<String> requests = new ArrayList<>();
        // Collects every message logged to OkHttpClient's logger. The finally block removes it, so
        // later requests are not recorded.
        Handler requestLog = new Handler() {
            @Override
            public void publish(LogRecord record) {
                requests.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(requestLog);
        try {
            tapLogin(login, "13800000001", "secret1");
            AppRun.waitUntil("login closes", login::isFinishing);
        } finally {
            Logger.getLogger(OkHttpClient.class.getName()).removeHandler(requestLog);
        }
        // Takes the first outgoing request line, marked by the '--> ' prefix, for the login call.
        // The check is case-sensitive: the path 'loginByPassword' has a capital P, so only a
        // lowercase 'password' in the line fails it.
        String sent = requests.stream().filter(line -> line.startsWith("--> ") && line.contains("loginByPassword")).findFirst().get();
        assertFalse(sent, sent.contains("password"));
        assertEquals(nick, LocalDataManager.getInstance().getLoginInfo().getNick());
        // The Me tab is expected to pick up the new login when the activity resumes.
        controller.pause().resume();
        AppRun.waitUntil("Me shows the user", () -> AppRun.texts(main.getWindow().getDecorView()).contains(nick));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginByPasswordActivity login = open();
        AppRun.signUp("13800000002", "secret2");
        tapLogin(login, "13800000002", "secret9");
        // The toast text comes from the server's reply to the wrong password.
        AppRun.waitUntil("the reply", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login keeps the screen open and stores no login.
        assertFalse(login.isFinishing());
        assertFalse(LocalDataManager.getInstance().isLogin());
    }

    @Test
    public void eachFieldIsCheckedBeforeSending() {
        LoginByPasswordActivity login = open();
        // Each row holds a phone, a password and the expected toast. The rows cover an empty
        // phone, an empty password, a 5-character password, a 5-digit phone and an 11-digit phone
        // the app still rejects.
        String[][] cases = {
                {"", "", "请输入手机号"},
                {"13800000003", "", "请输入密码"},
                {"13800000003", "12345", "请输入6 位以上密码"},
                {"12345", "123456", "请输入正确手机号"},
                {"10800000003", "123456", "请输入正确手机号"},
        };
        for (String[] c : cases) {
            tapLogin(login, c[0], c[1]);
            // The assertion message names the inputs, so a failing row is easy to spot.
            assertEquals(c[0] + "/" + c[1], c[2], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void thirdPartyLoginSignsNobodyIn() {
        LoginByPasswordActivity login = open();
        for (int id : new int[]{R.id.ll_wechat, R.id.ll_qq, R.id.ll_weibo}) {
            AppRun.click(login.findViewById(id));
        }
        // The clicks run in order, so the stored platform is the one for the last button.
        assertEquals("SINA", LocalDataManager.getInstance().getThirdPlatForm());
        // 授权失败的提示
        assertEquals("SINA 客户端未安装", ShadowToast.getTextOfLatestToast());
        assertFalse(LocalDataManager.getInstance().isLogin());
        assertFalse(login.isFinishing());
        // No activity was started, so nothing went on after the failed authorization.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
