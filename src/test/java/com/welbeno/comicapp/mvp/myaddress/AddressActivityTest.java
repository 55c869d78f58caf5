/*
 * Robolectric tests of the checks AddressActivity runs before sending. open() builds the page with
 * a plain intent. fill idles the main looper, writes the name, phone and address, resets the
 * recorded toasts and clicks submit, so the toast assertions afterwards see only that one click.
 */
package com.welbeno.comicapp.mvp.myaddress;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.solritec.common.client.data.LocalDataManager;
import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.mvp.login.login.LoginByPasswordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    @After
    public void logout() {
        LocalDataManager.getInstance().clearLoginInfo();
    }

    /** 抽中实物后「填写收货信息」打开的页面 */
    private static AddressActivity open() {
        AppRun.server();
        return Robolectric.buildActivity(AddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class)).setup().get();
    }

    private static void fill(AddressActivity address, String name, String phone, String where) {
        shadowOf(getMainLooper()).idle();
        ((EditText) address.findViewById(R.id.tv_add_name)).setText(name);
        ((EditText) address.findViewById(R.id.tv_add_phone_tips)).setText(phone);
        ((EditText) address.findViewById(R.id.tv_address_tips)).setText(where);
        // Without this reset, shownToastCount and showedToast would also count toasts from earlier
        // submits.
        ShadowToast.reset();
        address.findViewById(R.id.btn_address).performClick();
    }

    @Test
    public void eachFieldIsCheckedBeforeSending() {
        AppRun.login();
        AddressActivity address = open();
        fill(address, "", "", "");
        // With all three fields empty, each field gets its own toast, three in total, so the
        // checks do not stop at the first failure.
        assertTrue(ShadowToast.showedToast("请输入姓名"));
        assertTrue(ShadowToast.showedToast("请输入手机号"));
        assertTrue(ShadowToast.showedToast("请输入地址"));
        assertEquals(3, ShadowToast.shownToastCount());
        fill(address, "张三", "12345", "北京市海淀区一号");
        // "12345" fails the phone format check, which is the only toast for this submit.
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(address.isFinishing());
        // 上一次填过的姓名清空了: 不能带着旧值提交
        fill(address, "", "13800000000", "北京市海淀区一号");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // After settling, the count is still one. No reply toast has arrived, so the form with an
        // empty name was not sent.
        AppRun.settle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(address.isFinishing());
    }

    @Test
    public void sendingAsksForLogin() {
        AddressActivity address = open();
        // Here no login is stored and the fields are empty, yet the click leads to the login page.
        address.findViewById(R.id.btn_address).performClick();
        AppRun.next(address, LoginByPasswordActivity.class);
    }
}
