/*
 * Robolectric tests of the forgotten-password flow, which starts from the password login page.
 * open() builds LoginByPasswordActivity, taps the tv_passwordlogin link and returns the
 * ForgetPasswordActivity it started. A valid SMS code then leads to
 * ChangePasswordInputPasswordActivity, where the new password is entered. loginCode checks the
 * outcome directly against the server, bypassing the UI.
 */
package com.welbeno.comicapp.mvp.login.login;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.solritec.common.client.utils.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.ComicServer;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    private static ForgetPasswordActivity open() {
        AppRun.server();
        LoginByPasswordActivity login = Robolectric.buildActivity(LoginByPasswordActivity.class).setup().get();
        AppRun.click(login.findViewById(R.id.tv_passwordlogin));
        return AppRun.next(login, ForgetPasswordActivity.class);
    }

    private static String loginCode(String phone, String password) {
        // The password is sent as Tools.StringMD5 of the plain text. The reply's "code" member is
        // returned as a string, so callers compare it with "200" or "400".
        return AppRun.call("passport/loginByPassword", "phone", phone, "password", Tools.StringMD5(password)).get("code").getAsString();
    }

    @Test
    public void codeAndSignSetANewPassword() {
        // The account must exist before the SMS request. For an unregistered number the request is
        // refused, as unknownPhoneGetsNoCode shows.
        AppRun.signUp("13700000001", "oldpass1");
        ForgetPasswordActivity forget = open();
        ((EditText) forget.findViewById(R.id.edt_phone)).setText("13700000001");
        AppRun.click(forget.findViewById(R.id.tv_getphonecode));
        AppRun.waitUntil("the SMS", () -> "短信已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) forget.findViewById(R.id.edt_code)).setText(ComicServer.smsCode("13700000001"));
        AppRun.click(forget.findViewById(R.id.btn_getcode));
        // A correct code takes the flow straight to the change page, which AppRun.next returns.
        ChangePasswordInputPasswordActivity change = AppRun.next(forget, ChangePasswordInputPasswordActivity.class);
        ((EditText) change.findViewById(R.id.edt_phone)).setText("newpass1");
        AppRun.click(change.findViewById(R.id.btn_getcode));
        AppRun.waitUntil("the reply", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Both sides are checked: the new password logs in with "200", and the old one is refused
        // with "400".
        assertEquals("200", loginCode("13700000001", "newpass1"));
        assertEquals("400", loginCode("13700000001", "oldpass1"));
    }

    @Test
    public void eachFieldIsCheckedBeforeSending() {
        ForgetPasswordActivity forget = open();
        // Both the SMS link and the submit button reject an empty phone before sending anything.
        // Only once a phone is present does the submit button ask for the code.
        AppRun.click(forget.findViewById(R.id.tv_getphonecode));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        AppRun.click(forget.findViewById(R.id.btn_getcode));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) forget.findViewById(R.id.edt_phone)).setText("13700000002");
        AppRun.click(forget.findViewById(R.id.btn_getcode));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // The change page is built on its own to test its length rule alone. "12345" has five
        // characters and is rejected at once.
        ChangePasswordInputPasswordActivity change = Robolectric.buildActivity(ChangePasswordInputPasswordActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.edt_phone)).setText("12345");
        AppRun.click(change.findViewById(R.id.btn_getcode));
        assertEquals("请输入6位以上的密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownPhoneGetsNoCode() {
        // No signUp precedes this test, so 13700000003 is unknown to the server and no code is
        // sent.
        ForgetPasswordActivity forget = open();
        ((EditText) forget.findViewById(R.id.edt_phone)).setText("13700000003");
        AppRun.click(forget.findViewById(R.id.tv_getphonecode));
        AppRun.waitUntil("the reply", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
    }
}
