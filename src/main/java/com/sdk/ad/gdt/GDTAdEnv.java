/*
 * Holds the GDT app id that GDTAdImpl.init sets from the app key.
 */
package com.sdk.ad.gdt;

public class GDTAdEnv {

    public static String sAppId;

}
