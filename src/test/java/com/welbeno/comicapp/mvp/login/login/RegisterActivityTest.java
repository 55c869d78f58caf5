/*
 * Robolectric tests of signing up with an SMS code from the password login page. open() builds
 * LoginByPasswordActivity, taps the register link and returns RegisterActivity. fill writes the
 * phone, code and password in one step. The success test requests a code, reads it from
 * ComicServer, submits, and compares the stored login with a fresh password login. The @After hook
 * clears the stored login so every test starts logged out.
 */
package com.welbeno.comicapp.mvp.login.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.solritec.common.client.data.LocalDataManager;
import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.solritec.common.client.utils.Tools;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.ComicServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @After
    public void logOut() {
        LocalDataManager.getInstance().clearLoginInfo();
    }

    private static RegisterActivity open() {
        AppRun.server();
        LoginByPasswordActivity login = Robolectric.buildActivity(LoginByPasswordActivity.class).setup().get();
        AppRun.click(login.findViewById(R.id.tv_register));
        return AppRun.next(login, RegisterActivity.class);
    }

    private static void fill(RegisterActivity reg, String phone, String code, String password) {
        ((EditText) reg.findViewById(R.id.edt_phone)).setText(phone);
        ((EditText) reg.findViewById(R.id.edt_phonecode)).setText(code);
        ((EditText) reg.findViewById(R.id.edt_password)).setText(password);
    }

    @Test
    public void smsCodeRegistersAndLogsIn() {
        RegisterActivity reg = open();
        // The SMS request needs only the phone, so the code and password stay empty until the code
        // is known.
        fill(reg, "13900000001", "", "");
        AppRun.click(reg.findViewById(R.id.tv_getphonecode));
        AppRun.waitUntil("the SMS", () -> "短信已发送".equals(ShadowToast.getTextOfLatestToast()));
        fill(reg, "13900000001", ComicServer.smsCode("13900000001"), "newpass1");
        AppRun.click(reg.findViewById(R.id.btn_login));
        AppRun.waitUntil("register closes", reg::isFinishing);
        // The uid of the saved login must equal the uid the server returns for a password login
        // with "newpass1". This ties the registration to the account the app stored.
        assertEquals(LocalDataManager.getInstance().getLoginInfo().getUid(),
                AppRun.call("passport/loginByPassword", "phone", "13900000001", "password", Tools.StringMD5("newpass1"))
                        .getAsJsonObject("data").get("uid").getAsString());
    }

    @Test
    public void eachFieldIsCheckedBeforeSending() {
        RegisterActivity reg = open();
        AppRun.click(reg.findViewById(R.id.tv_getphonecode));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Each row holds a phone, a code, a password and the expected toast. Every row breaks
        // exactly one rule while its other fields are valid: empty phone, empty code, empty
        // password, a five-character password, or a ten-digit phone.
        String[][] cases = {
                {"", "1", "newpass1", "请输入手机号"},
                {"13900000002", "", "newpass1", "请输入验证码"},
                {"13900000002", "1", "", "请输入密码"},
                {"13900000002", "1", "12345", "请输入6 位以上密码"},
                {"1390000000", "1", "newpass1", "请输入正确手机号"},
        };
        for (String[] c : cases) {
            fill(reg, c[0], c[1], c[2]);
            AppRun.click(reg.findViewById(R.id.btn_login));
            // The toast is asserted straight after the click, so each of these checks happens
            // before any request is sent.
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        RegisterActivity reg = open();
        fill(reg, "13900000003", "000000", "newpass1");
        AppRun.click(reg.findViewById(R.id.btn_login));
        // The "wrong code" toast comes from the server's reply, and no login is stored afterwards.
        AppRun.waitUntil("the reply", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LocalDataManager.getInstance().isLogin());
    }
}
