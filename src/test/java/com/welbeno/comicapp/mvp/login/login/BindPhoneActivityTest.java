/*
 * Robolectric tests of binding a phone number to an account that signed in through a partner login
 * and so has no phone yet. partnerUser creates such an account through passport/partnerLogin and
 * saves it as the current login. Each test then drives BindPhoneActivity, opened either from the
 * profile page or built directly, by filling the phone and code fields with fill and clicking its
 * buttons. The @After hook clears the stored login and then calls AppRun.server() again.
 */
package com.welbeno.comicapp.mvp.login.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.data.LocalDataManager;
import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.mvp.editpage.EditActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.ComicServer;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    @After
    public void logOut() {
        LocalDataManager.getInstance().clearLoginInfo();
        AppRun.server();
    }

    /** 一个第三方登录来的账号 (没有绑定手机), 记为已登录 */
    private static void partnerUser(String uid) {
        AppRun.server();
        // Gson parses only the reply's "data" member into a LoginEntity. Each test passes its own
        // uid ("wx-1", "wx-2"), so the two tests never share a partner account.
        LoginEntity user = new Gson().fromJson(AppRun.call("passport/partnerLogin", "partner", "WEIXIN", "uid", uid,
                "openid", "", "name", "微信用户", "gender", "0", "iconurl", "", "ver", "2.0").get("data"), LoginEntity.class);
        LocalDataManager.getInstance().saveLoginInfo(user);
    }

    private static void fill(BindPhoneActivity bind, String phone, String code) {
        ((EditText) bind.findViewById(R.id.edt_phone)).setText(phone);
        ((EditText) bind.findViewById(R.id.edt_code)).setText(code);
    }

    @Test
    public void unboundUserBindsFromTheProfile() {
        partnerUser("wx-1");
        ActivityController<EditActivity> controller = Robolectric.buildActivity(EditActivity.class).setup();
        EditActivity edit = controller.get();
        TextView state = edit.findViewById(R.id.tv_is_bind);
        assertEquals("立即绑定", state.getText().toString());
        AppRun.click(edit.findViewById(R.id.cv_bind));
        BindPhoneActivity bind = AppRun.next(edit, BindPhoneActivity.class);
        // Only the phone is filled before asking for the SMS. The code field stays empty because
        // the code does not exist until the request succeeds.
        fill(bind, "13500000001", "");
        AppRun.click(bind.findViewById(R.id.tv_getphonecode));
        AppRun.waitUntil("the SMS", () -> "短信已发送".equals(ShadowToast.getTextOfLatestToast()));
        // ComicServer.smsCode reads back the code issued for this same number, so this line works
        // only after the SMS toast above has appeared.
        fill(bind, "13500000001", ComicServer.smsCode("13500000001"));
        AppRun.click(bind.findViewById(R.id.btn_getcode));
        AppRun.waitUntil("bind closes", bind::isFinishing);
        assertEquals("13500000001", LocalDataManager.getInstance().getLoginInfo().getPhone());
        // The bind label is read again after a pause/resume cycle, so the profile page shows the
        // state from the freshly updated stored login rather than the state it had when first set
        // up.
        controller.pause().resume();
        assertEquals("已绑定", state.getText().toString());
    }

    @Test
    public void bindChecksAndErrors() {
        partnerUser("wx-2");
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        // The toasts are asserted right after each click, so these checks run before any request.
        // With both fields empty the phone message wins; with only the phone filled, the code
        // message follows.
        AppRun.click(bind.findViewById(R.id.btn_getcode));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        fill(bind, "13500000002", "");
        AppRun.click(bind.findViewById(R.id.btn_getcode));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        fill(bind, "13500000002", "000000");
        AppRun.click(bind.findViewById(R.id.btn_getcode));
        AppRun.waitUntil("the server's message", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Pointing comicapp.server at port 1 on the loopback address makes the next bind request
        // fail to connect. The client then shows its own failure toast instead of a message from
        // the server.
        System.setProperty("comicapp.server", "http://127.0.0.1:1/");
        AppRun.click(bind.findViewById(R.id.btn_getcode));
        AppRun.waitUntil("the failure", () -> "绑定异常，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // After both the refused code and the connection failure, the page stays open and the
        // stored login still reports 0 for a bound phone.
        assertFalse(bind.isFinishing());
        assertEquals(0, (int) LocalDataManager.getInstance().getLoginInfo().getIfBindPhone());
    }
}
