// Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: a plain replacement that
// answers each load with ads made from the request, so that the app's ad SDK (com.sdk.ad) runs.
package com.bytedance.sdk.openadsdk;

/**
 * What the host lets the SDK read from the device; the stand-in reads nothing.
 */
public abstract class TTCustomController {

    public boolean alist() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getDevImei() {
        return null;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public String getDevOaid() {
        return null;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public LocationProvider getTTLocation() {
        return null;
    }

    public String getMacAddress() {
        return null;
    }
}
