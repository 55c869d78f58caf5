/*
 * Wraps Class.forName so that a missing class returns null; catching Throwable also covers linkage
 * errors raised while loading.
 */
package com.sdk.ad.base.util;

/**
 * 反射工具
 */
public class ReflectUtils {

    /**
     * 类不存在时返回 null
     */
    public static Class<?> classForName(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }
}
