/*
 * Registers and unregisters the time-tick and screen-unlock receivers together on the application
 * context from NEWSApplication.getInstance(). Call unregisterReceivers only after
 * registerReceivers, because Android's unregisterReceiver throws for a receiver that is not
 * registered.
 */
package com.welbeno.comicapp.notice;

import com.welbeno.comicapp.NEWSApplication;

public class NoticeReceivers {
    public static void registerReceivers() {
        TimeTickReceiver.registerReceiver(NEWSApplication.getInstance());
        ScreenTraceReceiver.registerReceiver(NEWSApplication.getInstance());
    }

    public static void unregisterReceivers() {
        TimeTickReceiver.unregisterReceiver(NEWSApplication.getInstance());
        ScreenTraceReceiver.unregisterReceiver(NEWSApplication.getInstance());
    }
}
