/*
 * Plain stand-in for the Umeng share SDK's cache-path holder (com.umeng.socialize.c.b.c_2),
 * which the first commit's com.umeng.socialize.c.b.a fills; an outside service not rebuilt here.
 */
package com.umeng.socialize.c.b;

/**
 * 分享 SDK 的缓存目录
 */
public class c_2 {
    /**
     * 缓存目录，以分隔符结尾
     */
    public static String d;
}
