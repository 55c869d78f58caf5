/*
 * Carries an app update notice made of a version, a download url and a version description. It
 * implements Serializable, so instances can go through Java serialization, for example when put
 * into a Bundle.
 */
package com.solritec.common.client.bean;

import java.io.Serializable;

public class UpdateInfoEntity implements Serializable {
    private String Version_Content;
    private String app_version;
    private String url;

    public String getApp_version() {
        return app_version;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion_Content() {
        return Version_Content;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion_Content(String version_Content) {
        Version_Content = version_Content;
    }
}
