/*
 * Pairs a Long status with a LoginEntity so both arrive as one object; each field is null until
 * set.
 */
package com.solritec.common.client.bean;

public class UpdateTokenEntity {

    private LoginEntity logininfo;
    private Long status;

    public LoginEntity getLogininfo() {
        return logininfo;
    }

    public Long getStatus() {
        return status;
    }

    public void setLogininfo(LoginEntity data) {
        this.logininfo = data;
    }

    public void setStatus(Long status) {
        this.status = status;
    }



}
