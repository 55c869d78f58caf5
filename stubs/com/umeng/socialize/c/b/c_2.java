// Stand-in for a piece of the Umeng share SDK (not served): holds the share cache folder that
// com.umeng.socialize.c.b.a works out.
package com.umeng.socialize.c.b;

public class c_2 {
    public static String d;
}
