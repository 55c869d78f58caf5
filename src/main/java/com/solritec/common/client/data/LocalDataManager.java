/*
 * Gives the app one access point to locally stored settings and login state: a lazily created
 * singleton whose methods forward to PrefsHelper's static storage calls. For the user login and
 * the guest login it also keeps an in-memory copy, filled from PrefsHelper on first read and
 * replaced on save. Saves and clears must therefore go through this class to keep the copy and
 * storage in step. Clearing either login also empties the single saved cookie.
 */
package com.solritec.common.client.data;

import androidx.annotation.NonNull;

import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.bean.LoginGuestEntity;
import com.solritec.common.client.data.sharedpreference.PrefsHelper;

public class LocalDataManager {

    /**
     * Created by the first getInstance call and then reused.
     */
    private static LocalDataManager instance;

    private LocalDataManager() {

    }

    /**
     * The outer check skips locking once the instance exists; the inner check under the class lock
     * stops two racing first callers from each creating one.
     */
    public static LocalDataManager getInstance() {
        if (instance == null) {
            synchronized (LocalDataManager.class) {
                if (instance == null) {
                    instance = new LocalDataManager();
                }
            }
        }
        return instance;
    }


    /**
     * Forwards straight to PrefsHelper with no caching, so every call reads storage.
     */
    public String GetDhid() {
        return PrefsHelper.GetDhid();
    }

    public void SetDhid(String uid) {
        PrefsHelper.SetDhid(uid);
    }

    public void SetOpenOrClosePush(boolean isOpen) {
        PrefsHelper.SetPushState(isOpen);
    }


    public boolean GetContinuePlay() {
        return PrefsHelper.GetContinuePlay();
    }

    public void SetContinuePlay(boolean isOpen) {
        PrefsHelper.SetContinuePlay(isOpen);
    }

    public boolean GetOpenOrClosePush() {
        return PrefsHelper.GetPushState();
    }


    public void SetOpenOrCloseProp(boolean isOpen) {
        PrefsHelper.SetPropState(isOpen);
    }

    public boolean GetOpenOrCloseProp() {
        return PrefsHelper.GetPropState();
    }

    public boolean getIsFirstSync() {
        return PrefsHelper.getIsFirstSync();
    }

    public void setIsFirstSync(boolean status) {
        PrefsHelper.setIsFirstSync(status);
    }
    //	获取登录用户
    private LoginEntity mLoginInfo;

    /**
     * Drops the cached copy, blanks the one cookie slot and removes the stored login. The guest
     * login uses the same cookie slot, so clearing one login also blanks the cookie the other
     * relies on.
     */
    public void clearLoginInfo() {
        mLoginInfo = null;
        saveCookie("");
        PrefsHelper.removeLoginInfo();
    }

    public void saveLoginInfo(@NonNull LoginEntity loginInfo) {
        this.mLoginInfo = loginInfo;
        PrefsHelper.setLoginInfo(loginInfo);
    }

    /**
     * Loads from PrefsHelper only while the cache is null; if storage holds nothing, the cache
     * stays null and the next call reads storage again.
     */
    public LoginEntity getLoginInfo() {
        if (mLoginInfo == null) {
            mLoginInfo = PrefsHelper.getLoginInfo();
        }
        return mLoginInfo;
    }

    /**
     * True when either the cache or storage holds a login; while logged out, each call reads
     * storage.
     */
    public boolean isLogin() {
        if (mLoginInfo == null) {
            mLoginInfo = PrefsHelper.getLoginInfo();
        }
        return mLoginInfo != null;
    }

    //获取登录游客
    private LoginGuestEntity mGuestLoginInfo;

    /**
     * Same steps as clearLoginInfo for the guest copy, including blanking the shared cookie.
     */
    public void clearGuestLoginInfo() {
        mGuestLoginInfo = null;
        saveCookie("");
        PrefsHelper.removeGuestLoginInfo();
    }

    /**
     * Keeps the guest copy and its stored form in step, separate from the user login.
     */
    public void saveGuestLoginInfo(@NonNull LoginGuestEntity loginInfo) {
        this.mGuestLoginInfo = loginInfo;
        PrefsHelper.setGuestLoginInfo(loginInfo);
    }

    /**
     * Lazy load like getLoginInfo, kept in the separate guest cache.
     */
    public LoginGuestEntity getGuestLoginInfo() {
        if (mGuestLoginInfo == null) {
            mGuestLoginInfo = PrefsHelper.getGuestLoginInfo();
        }
        return mGuestLoginInfo;
    }

    /**
     * True when a guest login is cached or stored; it does not look at the user login.
     */
    public boolean isGuestLogin() {
        if (mGuestLoginInfo == null) {
            mGuestLoginInfo = PrefsHelper.getGuestLoginInfo();
        }
        return mGuestLoginInfo != null;
    }

    /**
     * Message read state is stored as one string with no parsing here.
     */
    public String getMessageReadString() {
        return PrefsHelper.getReadString();
    }

    public void setMessageReadString(String readString) {
        PrefsHelper.saveReadString(readString);
    }

    public String getMessageSystemNotificationReadString() {
        return PrefsHelper.getReadSystemNotificationString();
    }

    public void setMessageSystemNotificationReadString(String readString) {
        PrefsHelper.saveReadSystemNotificationString(readString);
    }

    /**
     * Unread count is stored and returned as given, with no bounds check here.
     */
    public int getMessageUnReadNum() {
        return PrefsHelper.getUnReadNum();
    }

    public void setMessageUnReadNum(int num) {
        PrefsHelper.saveUnReadNum(num);
    }

    /**
     * One cookie string slot; the clear methods write an empty string to it.
     */
    public void saveCookie(String cookie) {
        PrefsHelper.SaveCookies(cookie);
    }

    public String getCookie() {
        return PrefsHelper.GetCookies();
    }

    public void setCommentNum(int num) {
        PrefsHelper.SaveNum(num);
    }

    public int getCommentNum() {
        return PrefsHelper.GetNum();
    }

    public int getVideoLike() {
        return PrefsHelper.GetLike();
    }

    public void setVideoLike(int num) {
        PrefsHelper.SaveLike(num);
    }

    public void setLikeNum(int num) {
        PrefsHelper.SaveLikeNum(num);
    }

    public int getLikeNum() {
        return PrefsHelper.GetLikeNum();
    }


    /**
     * Stores the given string as is.
     */
    public void saveThirdPlatForm(@NonNull String loginInfo) {
        PrefsHelper.setThirdPlatForm(loginInfo);
    }

    public String getThirdPlatForm() {
        return PrefsHelper.getThirdPlatForm();
    }

    public void clearThirdPlatForm() {
        PrefsHelper.removeThirdPlatForm();
    }

    public String getFictionHistoryString() {
        return PrefsHelper.getFictionHistoryString();
    }

    public void setFictionHistoryString(String historyString) {
        PrefsHelper.saveFictionHistoryString(historyString);
    }

    public String getComicHistoryString() {
        return PrefsHelper.getComicHistoryString();
    }

    public void setComicHistoryString(String historyString) {
        PrefsHelper.saveComicHistoryString(historyString);
    }

    /**
     * Removes the stored fiction history entry; the comic history is untouched.
     */
    public void clearFictionHistory() {
        PrefsHelper.removeFictionHistoryString();
    }

    public void clearComicHistory() {
        PrefsHelper.removeComicHistoryString();
    }

    public boolean getNightModel() {
        return PrefsHelper.getNightModel();
    }

    public void setNightModel(boolean isNightModel) {
        PrefsHelper.setNightModel(isNightModel);
    }

    public boolean getIsFirstRun() {
        return PrefsHelper.getIsFirstRun();
    }

    public void setIsFirstRun(boolean isFirstRun) {
        PrefsHelper.setIsFirstRun(isFirstRun);
    }
}
