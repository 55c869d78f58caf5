/*
 * Collects app-wide constants: storage paths built under external storage, date formats,
 * preference and extra keys, web page URLs, request codes, reading directions and chapter lock
 * states. The File fields are computed once when the class initializes, so they reflect the
 * external storage directory at that moment. Fields declared without final can be reassigned at
 * runtime by any caller.
 */
package com.solritec.common.client.data;

import android.os.Environment;

import java.io.File;

public class Constant {

    public final static String REFERER = "http://www.readerapp.example/";
    //文件相关
    public final static File FILE_SDCARD = Environment.getExternalStorageDirectory();
    public final static String CLIENT_PATH = "comicClient";


    /**
     * Root folder comicClient under external storage; the three folders below nest in it, e.g.
     * FILE_VIDEO_RECORD resolves to <external>/comicClient/videos/record. Building a File here
     * creates no directory on disk.
     */
    public final static File FILE_LOCAL = new File(FILE_SDCARD, CLIENT_PATH);
    public final static String VIDEOS_PATH = "videos/record";
    public final static File FILE_VIDEO_RECORD = new File(FILE_LOCAL, VIDEOS_PATH);
    public final static String PIC_PATH = "images/screenshots";
    public final static File FILE_PIC_SCREENSHOT = new File(FILE_LOCAL, PIC_PATH);
    public final static String APK_PATH = "download/apk";
    public final static File FILE_DOWNLOAD_APK = new File(FILE_LOCAL, APK_PATH);

    /**
     * The quoted T is read literally by SimpleDateFormat, so the pattern matches timestamps with a
     * T separator and no zone or fractional seconds.
     */
    public final static String FORMAT_BOOK_DATE = "yyyy-MM-dd'T'HH:mm:ss";
    public final static String FORMAT_TIME = "HH:mm";
    public final static String FORMAT_FILE_DATE = "yyyy-MM-dd";
    public final static String DB_NAME = "comic.db";
    public final static String ACT_KEY = "act_key";
    public final static String APP_OAID = "app_oaid";
    public final static String SEARCH_HISTORY = "Search_History";
    public final static String KEY_HISTORY_COMIC = "history_comic";
    public final static String KEY_HISTORY_FICTION = "history_fiction";

    /**
     * Static final primitives and strings like this are inlined into the code that uses them, so
     * changing one requires recompiling its callers.
     */
    public final static int OK = 1;

    //文章类型
    public final static String CONTENTTYPE_NEWS = "1";

    public final static String APP_ID = "YOUR_WECHAT_APP_ID";

    public final static String PACKAGENAME = "com.welbeno.comicapp";

    //配置
    public final static boolean isDebug = false;


    /**
     * Non-final keys; reassigning one at runtime changes the key for every reader from then on.
     */
    public static String NOTIFI_EXTRA_BUNDLE = "notifion";
    public static String NOTIFI_WEB_TYPE = "web";
    public static String NOTIFI_COMIC_TYPE = "comic";
    public static String NOTIFI_TYPE = "notifitype";
    public static String NOTIFI_TYPE_PARAM = "notifitypeparam";


    /**
     * Matching is case-sensitive and DOWN alone is upper case, so callers must use these exact
     * strings.
     */
    public static String UP = "up";
    public static String DOWN = "DOWN";
    public static String LEFT = "left";
    public static String RIGHT = "right";


    public static String SHARE_TYPE_COMIC = "1";
    public static String WEB_SHARE_ID = "id";
    public static String WEB_SHARE_TYPE = "type";
    public static String WEB_SHARE_CHAPTERID = "chapterid";
    public static String COMIC_H_ID = "comicid";
    public static String COMIC_H_NAME = "comicname";

    public static String SHAREURL = "https://www.readerapp.example/comic22/web/thirdlist";
    public static String THIRDURL = "https://www.readerapp.example/comic22/web/usercollectionlist";
    public static String SECRUTURL = "https://www.readerapp.example/comic22/web/agreement";
    public static String ARGEURL = "https://www.readerapp.example/comic22/web/license";
    public static String CHSCRETURL = "https://www.readerapp.example/comic22/web/privateyoung";
    public static String QUESTURL = "https://www.readerapp.example/comic22/web/question";
    public static String PAYAGREEMENT = "https://www.readerapp.example/comic22/web/payagreement";


    public static String SECRUTURL_NWKJ_MHBD = "http://203.0.113.10/shield_mhqj";
    public static String ARGEURL_NWKJ_MHBD = "http://203.0.113.10/permit_mhqj";



    /**
     * Boxed Integers above 127 are not cached by Integer.valueOf, so compare these with equals or
     * unbox them, because == between two boxes may be false.
     */
    public static Integer topic_request_code = 10010;
    public static Integer topic_type4 = 40001;
    public static Integer topic_type5 = 50001;


    public static String jumpbookshelf = "jumpbookshelf";

    /**
     * RIGHT_TO_LEFT is 0, the default of an int field, so an unset reading-mode int reads as
     * right-to-left.
     */
    public final static int LEFT_TO_RIGHT = 1;
    public final static int RIGHT_TO_LEFT = 0;//从右到左阅读
    public final static int UP_TO_DOWN = 2;
    //漫画是否解锁
    //全部免费
    public final static int CHAPTER_FREE = 0;
    //免费章节 -解锁
    public final static int CHAPTER_FREE_LOCK = 1;
    //可选章节-----点击解锁
    public final static int CHAPTER_SELECTED = 2;
    //可选章节------解锁
    public final static int CHAPTER_SELECTED_LOCK = 3;
    //已下载的章节
    public final static int CHAPTER_DOWNLOAD = 4;
    //正在下载中的章节
    public final static int CHAPTER_DOWNLOADING = 5;
    //我的漫画存储的KEY
    public final static String COMIC = "comic";
    //我的章节存储的KEY
    public final static String COMIC_CHAPERS = "comic_chapter";
    //我的章节下载的KEY
    public final static String COMIC_SELECT_DOWNLOAD = "comic_select_download";
    public static final int COMIC_COST_GOLD = 49;
    public static final int COMIC_FICTION_COST_GOLD = 10;
    public final static int SHOW_PROGRESS = 2000;
    public final static int REMOVE_PROGRESS = 2001;
    /**
     * Version markers are strings, so compare them by text, not as numbers.
     */
    public static final String BANNERVERSION="2.0";//漫画banner版
    public static final String HOMEVERSION="5.0";
    public static final String HOMEVERSION1="6.0";

    public static final String PIAOVERSION="3.0";//piao版
    public static final String HUAWEIVERSION="3.1";//huawei版

    //漫画分类
    public final static String CATEGORY_TYPE = "type";
    /**
     * Category keys compared by exact string.
     */
    public final static String CATEGORY_TITLE_CATE = "cate";
    public final static String CATEGORY_TITLE_FREE = "free";
    public final static String CATEGORY_TITLE_SORT = "sort";
    public final static String CATEGORY_TITLE_END = "end";
    public static final String CATEGORY_FICTION_TITLE_CATE = "fictioncate";
    public static final String CATEGORY_FICTION_TITLE_OTHER = "fictionother";

    /**
     * Non-final source tags that can be reassigned at runtime.
     */
    public static  String LUCKY_SOURCE_BANNER="banner";
    public static  String LUCKY_SOURCE_INDEXTAN="indextan";
    public static  String LUCKY_SOURCE_PIAO="piao";//飘窗
    public static  String LUCKY_SOURCE_AD="bannerad";
}
