package com.solritec.common.client.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.data.sharedpreference.PrefsHelper;
import com.solritec.common.client.data.sharedpreference.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferencesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final LocalDataManager data = LocalDataManager.getInstance();

    @Before
    public void setUp() {
        PrefsHelper.init(context);
        data.clearLoginInfo();
    }

    @Test
    public void loginRecordIsStoredAndCleared() {
        assertFalse(data.isLogin());
        LoginEntity login = new LoginEntity();
        login.setUid("7");
        login.setNick("阿七");
        login.setIfBindPhone(1);
        data.saveLoginInfo(login);
        data.saveCookie("sid=1");

        // read back from the preference file, not the cached copy
        LoginEntity stored = PrefsHelper.getLoginInfo();
        assertEquals("7", stored.getUid());
        assertEquals("阿七", stored.getNick());
        assertEquals(Integer.valueOf(1), stored.getIfBindPhone());
        assertEquals("sid=1", data.getCookie());

        data.clearLoginInfo();
        assertFalse(data.isLogin());
        assertNull(PrefsHelper.getLoginInfo());
        assertEquals("", data.getCookie());
    }

    @Test
    public void prefsHelperDefaultsAndStoredValues() {
        assertTrue(data.getIsFirstRun());
        assertFalse(data.getNightModel());
        assertNull(data.getThirdPlatForm());
        data.setIsFirstRun(false);
        data.setNightModel(true);
        data.saveThirdPlatForm("QQ");
        data.setCommentNum(3);
        data.setComicHistoryString("海贼王");
        assertFalse(data.getIsFirstRun());
        assertTrue(data.getNightModel());
        assertEquals("QQ", data.getThirdPlatForm());
        assertEquals(3, data.getCommentNum());
        assertEquals("海贼王", data.getComicHistoryString());
        data.clearThirdPlatForm();
        data.clearComicHistory();
        assertNull(data.getThirdPlatForm());
        assertNull(data.getComicHistoryString());
    }

    @Test
    public void spUtilsReadsBackByTheDefaultsType() {
        SPUtils.put(context, "n", 5);
        SPUtils.put(context, "b", true);
        SPUtils.put(context, "s", "x");
        SPUtils.put(context, "d", 1.5d);
        assertEquals(5, SPUtils.get(context, "n", 0));
        assertEquals(true, SPUtils.get(context, "b", false));
        assertEquals("x", SPUtils.get(context, "s", ""));
        assertEquals("1.5", SPUtils.get(context, "d", ""));
        assertEquals(9L, SPUtils.get(context, "missing", 9L));
        assertNull(SPUtils.get(context, "n", null));
        SPUtils.remove(context, "n");
        assertFalse(SPUtils.contains(context, "n"));
    }
}
