/*
 * Minimal holder of an icon string and a user id string.
 */
package com.welbeno.comicapp.bean.comic;

public class mapObject {
    private String icon;
    private String userid;

    public String getIcon() {
        return icon;
    }

    /**
     * Reads the userid field but is named getUid, so the bean property is uid, not userid.
     */
    public String getUid() {
        return userid;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setUid(String uid) {
        this.userid = uid;
    }
}
