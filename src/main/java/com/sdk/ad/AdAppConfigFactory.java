/*
 * Builds the app-level ad configuration for a named provider. "csj" is loaded by class name and
 * built through its six-argument constructor, "gdt" uses the base config directly, and any other
 * name yields null.
 */
package com.sdk.ad;

import android.os.Bundle;

import com.sdk.ad.base.config.AdAppConfigBase;
import com.sdk.ad.base.util.ReflectUtils;

import java.lang.reflect.Constructor;

public class AdAppConfigFactory {

    public static AdAppConfigBase createInstance(String adProvider,String appId,String appKey,
                                                 String appName,boolean isDebug,boolean isDonotAllowPlayMobile,
                                                 Bundle extraParam){
        if ("csj".equals(adProvider)) {
            Class<?> cls = ReflectUtils.classForName("com.sdk.ad.csj.config.CSJAdAppConfig");
            try {
                Constructor<?> constructor = cls.getConstructor(String.class,String.class,String.class,boolean.class,boolean.class,Bundle.class);
                AdAppConfigBase adapter = (AdAppConfigBase) constructor.newInstance(appId,appKey,appName,isDebug,isDonotAllowPlayMobile,extraParam);
                return adapter;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("gdt".equals(adProvider)) {
            return new AdAppConfigBase(adProvider,appId,appKey,appName,isDebug,isDonotAllowPlayMobile);
        }
        return null;
    }

}
