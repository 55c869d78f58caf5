package com.welbeno.comicapp.mvpchildren.childrenpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.mvp.login.login.LoginByPasswordActivity;
import com.welbeno.comicapp.mvp.main.MainActivity;
import com.welbeno.comicapp.mvpchildren.childrenhome.ChildHomeActivity;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.data.sharedpreference.ChildrenModeUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChildrenPassTest {

    @After
    public void tearDown() {
        LocalDataManager.getInstance().clearLoginInfo();
        ChildrenModeUtils.getInstance().setIsOpenChild(false);
    }

    // ButterKnife 的点击去抖: 下一次点击要等主线程跑过一轮
    private static void click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void enterFromMeWithLoginAgreementAndPasswordTwice() {
        AppRun.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bottomBar);
        AppRun.waitUntil("me tab", () -> main.findViewById(R.id.cv_mychildren) != null);
        click(main, R.id.cv_mychildren);
        AppRun.next(main, LoginByPasswordActivity.class);

        AppRun.login();
        click(main, R.id.cv_mychildren);
        ChildrenEnActivity en = AppRun.next(main, ChildrenEnActivity.class);
        click(en, R.id.ac_ench_btn);
        assertEquals("请查看并同意协议", ShadowToast.getTextOfLatestToast());
        click(en, R.id.cb_ench_select);
        click(en, R.id.ac_ench_btn);
        ChildrenSetpassActivity set = AppRun.next(en, ChildrenSetpassActivity.class);
        ((EditText) set.findViewById(R.id.ac_setpass_esolid)).setText("1234");
        click(set, R.id.ac_setpass_btn);
        ChildrenSubpassActivity sub = AppRun.next(set, ChildrenSubpassActivity.class);
        ((EditText) sub.findViewById(R.id.ac_subpass_esolid)).setText("1243");
        click(sub, R.id.ac_subpass_btn);
        assertEquals("密码不一致，请从新输入", ShadowToast.getTextOfLatestToast());
        ((EditText) sub.findViewById(R.id.ac_subpass_esolid)).setText("1234");
        click(sub, R.id.ac_subpass_btn);
        AppRun.next(sub, ChildHomeActivity.class);
        assertTrue(ChildrenModeUtils.getInstance().getIsOpenChild());
    }
}
