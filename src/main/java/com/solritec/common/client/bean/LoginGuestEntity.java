/*
 * Holds the data of a guest login, a subset of LoginEntity's fields without level, phone,
 * timestamps or VIP end day. LocalDataManager caches and persists one instance separately from the
 * user login.
 */
package com.solritec.common.client.bean;

public class LoginGuestEntity {
    private String accessToken;
    /**
     * Primitive long that reads 0 when never set, while the Integer fields stay null.
     */
    private long expiresIn;
    private String icon;
    private Integer ifBindPhone;
    private String nick;
    private String phoneNum;
    private String refreshToken;
    private String sex;
    /**
     * Shared by getSign/setSign and getSignature/setSignature, so both names read and write this
     * one field.
     */
    private String signature;
    private Integer status;
    private String uid;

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

    public String getNick() {
        return nick;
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
     * Same value as getSignature.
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


    public String getUid() {
        return uid;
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

    public void setNick(String nick) {
        this.nick = nick;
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
     * Writes the same field as setSignature; whichever runs last decides the stored value.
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


    public void setUid(String uid) {
        this.uid = uid;
    }


    /**
     * Produces text in the same format and with the same six fields as LoginEntity.toString, so
     * output from the two classes reads alike.
     */
    @Override
    public String toString() {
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
