/*
 * Robolectric test that walks the settings screen while logged in. It checks what the screen shows
 * from loaded data and that the personalized-recommendation switch reaches the server. It also
 * checks the update check and that each entry opens the right screen. The @After step logs out and
 * turns the prop setting back on, so other tests start from defaults.
 */
package com.welbeno.comicapp.mvp.settting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Switch;
import android.widget.TextView;

import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.data.LocalDataManager;
import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.mvp.aboutus.MyAboutUsActivity;
import com.welbeno.comicapp.mvp.agreement.ArgeSercetActivity;
import com.welbeno.comicapp.mvp.main.MainActivity;
import com.welbeno.comicapp.mvp.prop.PropRuleActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.ComicServer;

@RunWith(RobolectricTestRunner.class)
public class MySettingsActivityTest {

    @After
    public void logout() {
        LocalDataManager.getInstance().clearLoginInfo();
        LocalDataManager.getInstance().SetOpenOrCloseProp(true);
    }

    @Test
    public void showsWhatItLoadsAndSendsTheSwitch() {
        LoginEntity login = AppRun.login();
        MainActivity main = AppRun.meTab();
        main.findViewById(R.id.cv_settings).performClick();
        MySettingsActivity settings = AppRun.next(main, MySettingsActivity.class);
        // 活动开关 haoping=1: 显示免广告入口
        AppRun.waitUntil("ad-free entry", () -> settings.findViewById(R.id.rl_adfree).isShown());

        Switch personalized = settings.findViewById(R.id.sw_personalized);
        // The switch starts on, so one click sends 0, which the test server then reports for this
        // uid.
        assertTrue(personalized.isChecked());
        personalized.performClick();
        int uid = Integer.parseInt(login.getUid());
        AppRun.waitUntil("switch reaches the server", () -> "0".equals(ComicServer.personalized(uid)));

        settings.findViewById(R.id.rl_update).performClick();
        // The dialog appears only after the check returns, hence the wait and the null test.
        AppRun.waitUntil("update check", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "已经是最新版".contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));

        settings.findViewById(R.id.rl_prop_rule).performClick();
        PropRuleActivity rule = AppRun.next(settings, PropRuleActivity.class);
        assertEquals("个性化推荐说明", ((TextView) rule.findViewById(R.id.title)).getText().toString());
        // Drains main-thread tasks queued by the previous navigation before the next click.
        shadowOf(getMainLooper()).idle();
        settings.findViewById(R.id.rl_agreement).performClick();
        ArgeSercetActivity agreement = AppRun.next(settings, ArgeSercetActivity.class);
        assertTrue(((TextView) agreement.findViewById(R.id.tv_title)).getText().toString().startsWith("用户协议"));

        settings.findViewById(R.id.rl_aboutus).performClick();
        MyAboutUsActivity about = AppRun.next(settings, MyAboutUsActivity.class);
        // A tap on the back image must finish the about screen.
        AppRun.click(about.findViewById(R.id.back_title));
        assertTrue(about.isFinishing());
    }
}
