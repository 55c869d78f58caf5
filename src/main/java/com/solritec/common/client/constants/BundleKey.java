/*
 * Shared key strings for a title and a URL.
 */
package com.solritec.common.client.constants;

public class BundleKey {
    public static String TITLE = "title";
    public static String URL = "url";
}
