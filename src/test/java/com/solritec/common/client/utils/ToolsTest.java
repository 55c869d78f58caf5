/*
 * Exercises Tools helpers under Robolectric. The cases cover phone-number and empty-string checks,
 * and network state read from a shadowed ConnectivityManager. They also cover the uid, token and
 * expiry taken from the stored login record, a device id kept by LocalDataManager, and MD5 and
 * count formatting. Setup gives PrefsHelper the application and clears the login record, so the
 * logged-out asserts hold at the start of each test.
 */
package com.solritec.common.client.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.welbeno.comicapp.AppRun;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;


import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.data.sharedpreference.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppRun.Bare.class)
public class ToolsTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PrefsHelper.init(context);
        LocalDataManager.getInstance().clearLoginInfo();
    }

    @Test
    public void phoneNumbers() {
        assertTrue(Tools.isPhoneNO("13812345678"));
        assertTrue(Tools.isPhoneNO("19912345678"));
        // The cases show that eleven digits are needed and that a 12 prefix is refused; null
        // returns false instead of throwing.
        assertFalse(Tools.isPhoneNO("12812345678"));
        assertFalse(Tools.isPhoneNO("1381234567"));
        assertFalse(Tools.isPhoneNO("138123456789"));
        assertFalse(Tools.isPhoneNO("1381234567a"));
        assertFalse(Tools.isPhoneNO(null));
    }

    @Test
    public void emptyStrings() {
        assertTrue(Tools.isEmptyString(null));
        assertTrue(Tools.isEmptyString(""));
        // Only null and "" count as empty; a single space does not.
        assertFalse(Tools.isEmptyString(" "));
        assertFalse(Tools.isEmptyString("a"));
    }

    /**
     * Installs an active NetworkInfo of the given type and subtype; both DetailedState and State
     * follow connected, so the record is consistent.
     */
    private void network(int type, int subType, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, subType, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void networkState() {
        network(ConnectivityManager.TYPE_WIFI, 0, true);
        assertTrue(Tools.isConnected(context));
        // Wi-Fi counts as fast. On mobile, LTE is fast and EDGE is not, and a disconnected Wi-Fi
        // is neither connected nor fast.
        assertTrue(Tools.isFastMobileNetwork(context));
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true);
        assertTrue(Tools.isFastMobileNetwork(context));
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true);
        assertTrue(Tools.isConnected(context));
        assertFalse(Tools.isFastMobileNetwork(context));
        network(ConnectivityManager.TYPE_WIFI, 0, false);
        assertFalse(Tools.isConnected(context));
        assertFalse(Tools.isFastMobileNetwork(context));
        // With no active network at all, and with a null context, isConnected returns false.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(Tools.isConnected(context));
        // ApiClient asks before its context is set
        assertFalse(Tools.isConnected(null));
    }

    @Test
    public void loginRecordGivesUidTokenAndExpiry() {
        assertNull(Tools.getUidorNull());
        assertNull(Tools.getTokenorNull());
        // Without a login record, uid and token are null and the token is not treated as expired.
        assertFalse(Tools.isTokenOutTime());

        LoginEntity login = new LoginEntity();
        login.setUid("42");
        login.setAccessToken("tok");
        login.setRefreshToken("ref");
        // The expiry is in epoch seconds: one hour ahead reads as valid, and one second in the
        // past reads as expired.
        login.setTimestamp_expires(System.currentTimeMillis() / 1000 + 3600);
        LocalDataManager.getInstance().saveLoginInfo(login);
        assertEquals("42", Tools.getUidorNull());
        assertEquals("tok", Tools.getTokenorNull());
        assertEquals("ref", Tools.getRefreshTokennorNull());
        assertFalse(Tools.isTokenOutTime());

        login.setTimestamp_expires(System.currentTimeMillis() / 1000 - 1);
        // Saving the same entity again overwrites the stored record.
        LocalDataManager.getInstance().saveLoginInfo(login);
        assertTrue(Tools.isTokenOutTime());
    }

    @Test
    public void deviceIdIsKept() {
        String id = Tools.getDeviceId(context);
        assertFalse(Tools.isEmptyString(id));
        // A second call returns the same id, and it matches GetDhid, so the id is kept after the
        // first call.
        assertEquals(id, Tools.getDeviceId(context));
        assertEquals(id, LocalDataManager.getInstance().GetDhid());
    }

    @Test
    public void passwordDigestAndCounts() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Tools.StringMD5("123456"));
        assertEquals("9999", Tools.toNumber(9999));
        // 9999 prints unchanged; 12345 becomes 1.2 with 万, that is 12345 / 10000 shown to one
        // decimal place.
        assertEquals("1.2万", Tools.toNumber(12345));
    }
}
