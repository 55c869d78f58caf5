/*
 * Holds the profile and token data of a logged-in user as plain fields with getters and setters.
 * LocalDataManager keeps one instance in memory and persists it through PrefsHelper, and
 * UpdateTokenEntity carries one next to a status value.
 */
package com.solritec.common.client.bean;

public class LoginEntity {
    private String accessToken;
    /**
     * A primitive long, so it reads 0 rather than null when never set, unlike the Integer fields.
     */
    private long expiresIn;
    private String icon;
    /**
     * Integer wrapper, so it stays null when absent, unlike the primitive long fields.
     */
    private Integer ifBindPhone;
    private Integer level;
    private String nick;
    private String phone;
    private String phoneNum;
    private String refreshToken;
    private String sex;
    /**
     * Backs two accessor pairs, getSign/setSign and getSignature/setSignature, so a value written
     * through either name is read back through both.
     */
    private String signature;
    private Integer status;
    /**
     * Primitive long that defaults to 0; nothing in this class compares it with the current time.
     */
    private long timestamp_expires;
    private long timestamp_login;
    private String uid;
    private String vipendday;

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getIfBindPhone() {
        return ifBindPhone;
    }

    public Integer getLevel() {
        return level;
    }

    public String getNick() {
        return nick;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Returns the same signature field as getSignature.
     */
    public String getSign() {
        return signature;
    }


    public String getSignature() {
        return signature;
    }

    public Integer getStatus() {
        return status;
    }

    public long getTimestamp_expires() {
        return timestamp_expires;
    }

    public long getTimestamp_login() {
        return timestamp_login;
    }

    public String getUid() {
        return uid;
    }

    public String getVipendday() {
        return vipendday;
    }


    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIfBindPhone(Integer ifBindPhone) {
        this.ifBindPhone = ifBindPhone;
    }
    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Writes the shared signature field; the last call to setSign or setSignature wins.
     */
    public void setSign(String sign) {
        signature = sign;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }


    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTimestamp_expires(long timestamp_expires) {
        this.timestamp_expires = timestamp_expires;
    }

    public void setTimestamp_login(long timestamp_login) {
        this.timestamp_login = timestamp_login;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVipendday(String vipendday) {
        this.vipendday = vipendday;
    }


    /**
     * Prints only uid, icon, accessToken, nick, expiresIn and refreshToken; phone, level, status,
     * the timestamps and the other fields are left out.
     */
    @Override
    public String toString() {
        // expiresIn is numeric but is wrapped in quotes like the string fields, e.g. expiresIn='0'
        // when unset.
        return "LoginEntity{" +
                "uid='" + uid + '\'' +
                ", icon='" + icon + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", nick='" + nick + '\'' +
                ", expiresIn='" + expiresIn + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                '}';
    }
}
