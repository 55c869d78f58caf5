/*
 * Builds a token object from the key/value map returned by a third-party login. The two static
 * parsers copy named entries into setters, turning gender text into an Integer flag, and the
 * getters then serve the values. expiresTime is separate from the parsed expires_in text and
 * changes only through setExpiresTime; getCurExpiresTime measures the seconds left against it.
 */
package com.solritec.common.client.bean;

import java.util.Map;

public class QQOauth2AccessToken {
    private long expiresTime;
    private String expires_in;
    private String token;
    private String openId;
    private String uid;
    private String screenname;
    private String icon;
    /**
     * Starts at 0 and stays 0 unless a parser or setSex changes it.
     */
    private Integer sex = Integer.valueOf(0);
    /**
     * Null until a parser or setmShare_Media stores the caller's second argument.
     */
    private String mShare_Media = null;


    /**
     * Every key read below must be present: a missing key gives null from get, and the toString
     * call on it then throws NullPointerException.
     */
    public static QQOauth2AccessToken parseAccessToken(
            Map<String, String> paramsMap, String paramString) {
        // A null map yields null instead of a token.
        if ((paramsMap == null) || ("".equals(paramsMap))) {
            return null;
        }
        QQOauth2AccessToken qQOauth2AccessToken = new QQOauth2AccessToken();

        String str = paramsMap.get("uid").toString();
        qQOauth2AccessToken.setUid(str);

        str = paramsMap.get("openid").toString();
        qQOauth2AccessToken.setOpenId(str);

        // paramString is stored as given, not taken from the map.
        qQOauth2AccessToken.setmShare_Media(paramString);

        str = paramsMap.get("name").toString();
        qQOauth2AccessToken.setScreenName(str);

        str = paramsMap.get("iconurl").toString();
        qQOauth2AccessToken.setIcon(str);

        str = paramsMap.get("accessToken").toString();
        qQOauth2AccessToken.setToken(str);

        str = paramsMap.get("gender").toString();
        // Only the exact literal "男" maps to 1; any other value, an empty string included, maps to
        // 0.
        boolean bool = str.equals("男");
        qQOauth2AccessToken.setSex(Integer.valueOf(bool ? 1 : 0));

        // Kept as the received text and never converted, so expiresTime stays at its default 0.
        str = paramsMap.get("expires_in").toString();
        qQOauth2AccessToken.setExpires_in(str);

        return qQOauth2AccessToken;
    }
    /**
     * Same steps as parseAccessToken, except openid is never read, so openId stays null; all other
     * keys are still required.
     */
    public static QQOauth2AccessToken parseAccessToken_weibo(
            Map<String, String> paramsMap, String paramString) {
        if ((paramsMap == null) || ("".equals(paramsMap))) {
            return null;
        }
        QQOauth2AccessToken qQOauth2AccessToken = new QQOauth2AccessToken();


        String str = paramsMap.get("uid").toString();
        qQOauth2AccessToken.setUid(str);

        qQOauth2AccessToken.setmShare_Media(paramString);

        str = paramsMap.get("name").toString();
        qQOauth2AccessToken.setScreenName(str);

        str = paramsMap.get("iconurl").toString();
        qQOauth2AccessToken.setIcon(str);

        str = paramsMap.get("accessToken").toString();
        qQOauth2AccessToken.setToken(str);

        str = paramsMap.get("gender").toString();
        boolean bool = str.equals("男");
        qQOauth2AccessToken.setSex(Integer.valueOf(bool ? 1 : 0));

        str = paramsMap.get("expires_in").toString();
        qQOauth2AccessToken.setExpires_in(str);

        return qQOauth2AccessToken;
    }

    /**
     * Converts the millisecond gap to whole seconds, e.g. an expiresTime 10,500 ms ahead gives 10.
     * The result is negative once the time has passed, and if expiresTime was never set it equals
     * minus the current epoch seconds.
     */
    public long getCurExpiresTime() {
        return (this.expiresTime - System.currentTimeMillis()) / 1000L;
    }

    public long getExpiresTime() {
        return this.expiresTime;
    }

    public String getExpires_in() {
        return this.expires_in;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getOpenId() {
        return openId;
    }

    public String getScreenName() {
        return this.screenname;
    }

    public Integer getSex() {
        return this.sex;
    }

    public String getToken() {
        return this.token;
    }

    public String getUid() {
        return this.uid;
    }

    public String getmShare_Media() {
        return mShare_Media;
    }

    /**
     * Takes an absolute time in epoch milliseconds, the unit getCurExpiresTime subtracts
     * System.currentTimeMillis from.
     */
    public void setExpiresTime(long paramLong) {
        this.expiresTime = paramLong;
    }

    public void setExpires_in(String paramString) {
        this.expires_in = paramString;
    }

    public void setIcon(String paramString) {
        this.icon = paramString;
    }

    public void setOpenId(String paramString) {
        this.openId = paramString;
    }

    public void setScreenName(String paramString) {
        this.screenname = paramString;
    }

    public void setSex(Integer paramInteger) {
        this.sex = paramInteger;
    }

    public void setToken(String paramString) {
        this.token = paramString;
    }

    public void setUid(String paramString) {
        this.uid = paramString;
    }

    public void setmShare_Media(String paramString) {
        this.mShare_Media = paramString;
    }
}
