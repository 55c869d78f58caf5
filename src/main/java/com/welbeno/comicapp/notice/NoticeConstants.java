/*
 * Constants for the notice code; PushEventService compares OPEN_APP with a notification link to
 * decide whether to launch the app.
 */
package com.welbeno.comicapp.notice;

public class NoticeConstants {
    public static final int SUCCESS_CODE = 200;
    public static final String OPEN_APP = "openApp";
}
