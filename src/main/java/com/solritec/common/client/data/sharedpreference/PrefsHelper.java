/*
 * Static accessors that keep app settings and user state in the Prefs store, with one fixed string
 * key for each value. init hands Prefs the application context and the file name, and each other
 * method reads or writes a single key. Booleans are read with an explicit default, while strings
 * and ints come straight from Prefs. The two login entities are stored as Gson JSON strings and
 * parsed again on every read.
 */
package com.solritec.common.client.data.sharedpreference;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.bean.LoginGuestEntity;

public class PrefsHelper {
    private static final String LOG_TAG = "PrefsHelper";

    /**
     * Passes the application context rather than the Context the caller supplied, so an Activity
     * or Service handed in is not what reaches Prefs.
     */
    public static void init(Context context) {
        Prefs.init(context.getApplicationContext(), PREFERENCE_FILE_NAME);
    }

    /**
     * The keys are compile-time String constants, so methods above can use them even though they
     * are declared further down, as init does with this file name.
     */
    private static final String PREFERENCE_FILE_NAME = "BeautyLivePrefs";
    private static final String KEY_IS_FIRST_RUN = "isFirstRun";
    private static final String KEY_IS_ROOM_PIC = "isRoomPic";
    private static final String KEY_IS_CONTINUE_PLAY = "continueplay";
    private static final String READSTRING = "readedstring";

    /**
     * Both branches yield Prefs.getString(KEY_THIRD_PLATFORM), so the result is the stored
     * platform, or null when Prefs returns null; setThirdPlatForm and removeThirdPlatForm write
     * and clear the same key.
     */
    public static String getThirdPlatForm() {
        return Prefs.getString(KEY_THIRD_PLATFORM)!=null?Prefs.getString(KEY_THIRD_PLATFORM):null;
    }
    public static void saveUnReadNum(int num) {
        Prefs.set(UNREADNUM, num);
    }
    private static final String UNREADNUM = "unreadnum";

    public static int getUnReadNum() {
       return Prefs.getInt(UNREADNUM);
    }

    public static void saveReadString(String string) {
        Prefs.set(READSTRING, string);
    }
    private static final String READNOTIFICATIONSTRING = "readnotificationstring";
    /**
     * Kept under its own key, apart from READSTRING, so saveReadString and this method never
     * overwrite each other.
     */
    public static void saveReadSystemNotificationString(String string) {
        Prefs.set(READNOTIFICATIONSTRING, string);
    }
    public static String getReadSystemNotificationString() {
       return Prefs.getString(READNOTIFICATIONSTRING);
    }
    public static String getReadString() {
        return Prefs.getString(READSTRING);
    }
    /**
     * Pairs with SetDhid; both use the DHID constant declared further down the class.
     */
    public static String GetDhid() {
        return Prefs.getString(DHID);
    }
    public static void SetDhid(String dhid) {
        Prefs.set(DHID, dhid);
    }

    /**
     * Comic and fiction histories use different keys, so removing one leaves the other untouched.
     */
    private static final String COMICHISTORYSTRING = "comichistorystring";
    private static final String FICTIONHISTORYSTRING = "Fictionhistorystring";

    public static void saveComicHistoryString(String string) {
        Prefs.set(COMICHISTORYSTRING, string);
    }
    public static String getComicHistoryString() {
        return Prefs.getString(COMICHISTORYSTRING);
    }
    public static void removeComicHistoryString() {
        Prefs.remove(COMICHISTORYSTRING);
    }
    public static void saveFictionHistoryString(String string) {
        Prefs.set(FICTIONHISTORYSTRING, string);
    }
    public static String getFictionHistoryString() {
        return Prefs.getString(FICTIONHISTORYSTRING);
    }
    public static void removeFictionHistoryString() {
        Prefs.remove(FICTIONHISTORYSTRING);
    }



    /**
     * Defaults to true, so a fresh install reports a first run until setIsFirstRun(false) has been
     * stored.
     */
    public static boolean getIsFirstRun() {
        return Prefs.get(KEY_IS_FIRST_RUN, true);
    }

    public static void setIsFirstRun(boolean isFirstRun) {
        Prefs.set(KEY_IS_FIRST_RUN, isFirstRun);
    }

    /**
     * Also defaults to true while the key has never been set.
     */
    public static boolean GetContinuePlay() {
        return Prefs.get(KEY_IS_CONTINUE_PLAY, true);
    }

    /**
     * The parameter is stored as the continue-play flag despite its name; KEY_IS_FIRST_RUN is not
     * touched.
     */
    public static void SetContinuePlay(boolean isFirstRun) {
        Prefs.set(KEY_IS_CONTINUE_PLAY, isFirstRun);
    }


    /**
     * Defaults to true until setIsFirstSync stores a value.
     */
    public static boolean getIsFirstSync() {
        return Prefs.get(KEY_IS_FIRST_SYNC, true);
    }

    public static void setIsFirstSync(boolean isFirstSync) {
        Prefs.set(KEY_IS_FIRST_SYNC, isFirstSync);
    }

    /**
     * Serialises the whole entity to JSON with a new Gson instance and replaces any earlier login.
     * The guest entity uses a separate key, so both can be stored at the same time.
     */
    public static void setLoginInfo(@NonNull LoginEntity loginEntity) {
        Prefs.set(KEY_LOGIN_INFO, new Gson().toJson(loginEntity));
    }

    public static void setGuestLoginInfo(@NonNull LoginGuestEntity loginGuestEntity){
        Prefs.set(KEY_GUEST_LOGIN_INFO, new Gson().toJson(loginGuestEntity));
    }

    /**
     * Returns null when nothing is stored or the string is empty, since TextUtils.isEmpty covers
     * both cases. Otherwise each call parses a new LoginEntity, so changes to the returned object
     * are not kept until setLoginInfo is called again. A stored string that is not valid JSON for
     * the class makes Gson throw.
     */
    public static LoginEntity getLoginInfo() {
        String json = Prefs.getString(KEY_LOGIN_INFO);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, LoginEntity.class);
    }

    /**
     * Same null rule and JSON parsing as getLoginInfo, applied to the guest key.
     */
    @Nullable
    public static LoginGuestEntity getGuestLoginInfo() {
        String json = Prefs.getString(KEY_GUEST_LOGIN_INFO);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, LoginGuestEntity.class);
    }

    /**
     * Clears only the regular login; the guest login info stays until removeGuestLoginInfo is
     * called.
     */
    public static void removeLoginInfo() {
        Prefs.remove(KEY_LOGIN_INFO);
    }
    public static void removeGuestLoginInfo() {
        Prefs.remove(KEY_GUEST_LOGIN_INFO);
    }

    private static final String KEY_CHAPTER_INFO = "chapterInfo";

    private static final String KEY_NIGHT_MODEL = "model";

    private static final String KEY_THIRD_PLATFORM = "thirdplatform";

    private static final String KEY_USERLEVELENTITY = "UserLevelEntity";

    private static final String KEY_IS_FIRST_SYNC = "isFirstSync";

    private static final String KEY_LOGIN_INFO = "loginInfo";

    private static final String KEY_GUEST_LOGIN_INFO = "guestloginInfo";




   public static void  setNightModel(boolean isNight) {
        Prefs.set(KEY_NIGHT_MODEL, isNight);
    }

    /**
     * Defaults to false, so night mode is off until setNightModel(true) has been stored.
     */
    public static boolean getNightModel() {
        return Prefs.get(KEY_NIGHT_MODEL,false);
    }

    public static void setThirdPlatForm(@NonNull String platform) {
        Prefs.set(KEY_THIRD_PLATFORM, platform);
    }

    public static void removeThirdPlatForm() {
        Prefs.remove(KEY_THIRD_PLATFORM);
    }



    /**
     * The push and prop flags both default to true while unset.
     */
    public static boolean GetPushState() {
        return Prefs.get(PUSHSTATE, true);
    }

    public static void SetPushState(boolean flag) {
        Prefs.set(PUSHSTATE, flag);
    }
    public static boolean GetPropState() {
        return Prefs.get(PROPSTATE, true);
    }

    public static void SetPropState(boolean flag) {
        Prefs.set(PROPSTATE, flag);
    }

    private static final String LOGIN_USER_COOKIES = "loginusercookies";
    private static final String DHID = "dhid";

    /**
     * Returns the stored cookie string, or null when Prefs returns null; the check reads the key
     * once and the return reads it a second time.
     */
    public static String GetCookies() {
        if (Prefs.getString(LOGIN_USER_COOKIES) != null) {
            return Prefs.getString(LOGIN_USER_COOKIES);
        } else {
            return null;
        }
    }

    public static void SaveCookies(String cookie) {
        Prefs.set(LOGIN_USER_COOKIES, cookie);
    }


    /**
     * Both branches return the stored int: a stored 3 gives 3 and a stored 0 gives 0, so the
     * result equals Prefs.getInt(ISLIKE). GetNum and GetLikeNum follow the same pattern for their
     * own keys.
     */
    public static int GetLike() {
        if (Prefs.getInt(ISLIKE) != 0) {
            return Prefs.getInt(ISLIKE);
        } else {
            return 0;
        }
    }

    public static void SaveLike(int like) {
        Prefs.set(ISLIKE, like);
    }


    private static final String ISLIKE = "islike";
    private static final String COMMENTNUM = "commentnum";
    private static final String LIKENUM = "likenum";
    private static final String PUSHSTATE = "pushstate";
    private static final String PROPSTATE = "propstate";
    private static final String LASTRUNTIME = "lastruntime";

    /**
     * Stored under the COMMENTNUM key, which is the key GetNum reads.
     */
    public static void SaveNum(int num) {
        Prefs.set(COMMENTNUM, num);
    }

    public static int GetNum() {
        if (Prefs.getInt(COMMENTNUM) != 0) {
            return Prefs.getInt(COMMENTNUM);
        } else {
            return 0;
        }
    }

    public static void SaveLikeNum(int num) {
        Prefs.set(LIKENUM, num);
    }

    public static int GetLikeNum() {
        if (Prefs.getInt(LIKENUM) != 0) {
            return Prefs.getInt(LIKENUM);
        } else {
            return 0;
        }
    }

}
