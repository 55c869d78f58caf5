/*
 * Robolectric tests of what MainActivity does at startup when the stored login has already
 * expired. expiredLogin signs up a fresh account and moves its expiry sixty seconds into the past.
 * Each test saves that login, starts MainActivity, and waits until the stored login changes:
 * either renewed, or removed when the refresh is refused.
 */
package com.welbeno.comicapp.mvp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.data.LocalDataManager;
import com.welbeno.comicapp.AppRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 启动时令牌已过期: MainActivity 经 PersonalPresenter 发 passport/tokenDeal */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    @After
    public void logOut() {
        LocalDataManager.getInstance().clearLoginInfo();
    }

    private static LoginEntity expiredLogin(String phone) {
        AppRun.server();
        LoginEntity user = AppRun.signUp(phone, "secret1");
        // The expiry is in seconds, so milliseconds are divided by 1000; for example,
        // 1,000,000,000,000 ms becomes 1,000,000,000 s, minus 60.
        user.setTimestamp_expires(System.currentTimeMillis() / 1000 - 60);
        return user;
    }

    @Test
    public void renewedLoginIsStored() {
        LoginEntity user = expiredLogin("13200000001");
        LocalDataManager.getInstance().saveLoginInfo(user);
        Robolectric.buildActivity(MainActivity.class).setup();
        // user keeps the old access token, so any difference from the stored token means a renewed
        // login was written.
        AppRun.waitUntil("a new token", () -> !user.getAccessToken().equals(LocalDataManager.getInstance().getLoginInfo().getAccessToken()));
        LoginEntity renewed = LocalDataManager.getInstance().getLoginInfo();
        // The renewal keeps the same uid, replaces the refresh token, and yields an access token
        // that my/info accepts with "200".
        assertEquals(user.getUid(), renewed.getUid());
        assertNotEquals(user.getRefreshToken(), renewed.getRefreshToken());
        assertEquals("200", AppRun.call("my/info", "userid", renewed.getUid(), "token", renewed.getAccessToken()).get("code").getAsString());
    }

    @Test
    public void refusedRefreshLogsOut() {
        LoginEntity user = expiredLogin("13200000002");
        // Making both tokens "stale" means the refresh is refused, and the test expects the app to
        // drop the login rather than keep it.
        user.setRefreshToken("stale");
        user.setAccessToken("stale");
        LocalDataManager.getInstance().saveLoginInfo(user);
        Robolectric.buildActivity(MainActivity.class).setup();
        AppRun.waitUntil("logged out", () -> !LocalDataManager.getInstance().isLogin());
    }
}
