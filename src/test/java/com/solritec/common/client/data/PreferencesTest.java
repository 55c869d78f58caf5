/*
 * Checks that LocalDataManager writes the login record and the cookie through to the preference
 * store, and that clearing them empties both. Setup hands PrefsHelper the Robolectric application
 * and clears any saved login, so each test starts logged out. The test then reads the record back
 * through PrefsHelper rather than through the manager.
 */
package com.solritec.common.client.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.welbeno.comicapp.AppRun;
import android.content.Context;

import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.data.sharedpreference.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppRun.Bare.class)
public class PreferencesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Obtained through getInstance rather than built per test, so setUp clears its saved login
     * instead of relying on a fresh object.
     */
    private final LocalDataManager data = LocalDataManager.getInstance();

    @Before
    public void setUp() {
        // PrefsHelper needs a context before the manager reads or writes through it; clearing
        // afterwards makes isLogin false at the start.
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
        // The bind-phone flag comes back as an Integer, so it is compared with a boxed 1 to use
        // the Object overload of assertEquals.
        assertEquals(Integer.valueOf(1), stored.getIfBindPhone());
        assertEquals("sid=1", data.getCookie());

        data.clearLoginInfo();
        assertFalse(data.isLogin());
        assertNull(PrefsHelper.getLoginInfo());
        // After clearing, the cookie reads back as an empty string, not null.
        assertEquals("", data.getCookie());
    }
}
