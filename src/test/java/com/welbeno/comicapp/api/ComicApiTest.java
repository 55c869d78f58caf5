package com.welbeno.comicapp.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;
import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.bean.comic.UserInfoEntity;
import com.welbeno.comicapp.http.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ComicServer;

/**
 * The app's ComicApi, as ApiClient builds it with comicapp.server pointed at the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ComicApiTest {

    @Test
    public void registerLoginAndInfo() {
        AppRun.server();
        ComicApi api = ApiClient.getComicService();
        String phone = "13900001111";
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        // the request signature as LoginPresenterImpl.sendSmsCode computes it
        ResponseDateT sms = api.sendSmsCode(phone, time, Tools.StringMD5(phone + time + "YOUR_SMS_SIGN_KEY")).blockingFirst();
        assertEquals("200", sms.getCode());

        String password = Tools.StringMD5("secret1");
        LoginEntity reg = api.register(phone, ComicServer.smsCode(phone), password, "读者").blockingFirst().getData();
        LoginEntity login = api.loginByPassword(phone, password).blockingFirst().getData();
        assertEquals(reg.getUid(), login.getUid());
        assertNotEquals("200", api.loginByPassword(phone, Tools.StringMD5("wrong")).blockingFirst().getCode());

        UserInfoEntity info = api.fetchUserInfo(login.getUid(), login.getAccessToken()).blockingFirst().getData();
        assertEquals(phone, info.getPhone());
        assertEquals("读者", info.getNick());
        assertEquals(Integer.valueOf(0), info.getGoldcoin());
    }
}
