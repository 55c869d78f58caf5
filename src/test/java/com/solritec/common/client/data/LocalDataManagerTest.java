package com.solritec.common.client.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.data.sharedpreference.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalDataManagerTest {

    @Test
    public void loginRecordIsStoredAndCleared() {
        LoginEntity login = new LoginEntity();
        login.setUid("10001");
        login.setAccessToken("t1");
        LocalDataManager.getInstance().saveCookie("c=1");
        LocalDataManager.getInstance().saveLoginInfo(login);
        LoginEntity stored = PrefsHelper.getLoginInfo();
        assertEquals("10001", stored.getUid());
        assertEquals("t1", stored.getAccessToken());
        assertTrue(LocalDataManager.getInstance().isLogin());

        LocalDataManager.getInstance().clearLoginInfo();
        assertFalse(LocalDataManager.getInstance().isLogin());
        assertNull(LocalDataManager.getInstance().getLoginInfo());
        assertNull(PrefsHelper.getLoginInfo());
        assertEquals("", LocalDataManager.getInstance().getCookie());
    }
}
