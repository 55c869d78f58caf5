/*
 * Maps screen classes to short page labels and sends Umeng analytics events that carry the current
 * and previous page. The static table is keyed by fully qualified class name, so getPageName works
 * for activities, framework fragments and AndroidX fragments alike, returning null for any class
 * not listed. trackEventKeyValue builds a one-entry map and hands it to trackEventWithPages, which
 * fills in curpage and prepage from the shared static fields before sending.
 */
package com.welbeno.comicapp.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.welbeno.comicapp.mvp.aboutus.MyAboutUsActivity;
import com.welbeno.comicapp.mvp.bookDetail.ComicDetaiActivity;
import com.welbeno.comicapp.mvp.bookchapter.ComicChapterActivity;
import com.welbeno.comicapp.mvp.bookshelf.BookShelfFragment;
import com.welbeno.comicapp.mvp.comment.CommentDetailPageActivity;
import com.welbeno.comicapp.mvp.editpage.EditActivity;
import com.welbeno.comicapp.mvp.gengxin.channel.GengXinChannelFragment;
import com.welbeno.comicapp.mvp.gengxin.fragment.GengXinFragment;
import com.welbeno.comicapp.mvp.history.HistoryActivity;
import com.welbeno.comicapp.mvp.home.HomeDetailFragment;
import com.welbeno.comicapp.mvp.home.HomeIndexFragment;
import com.welbeno.comicapp.mvp.home.channel.HomeChannelActivity;
import com.welbeno.comicapp.mvp.home.channel.HomeComicCategoryFragment;
import com.welbeno.comicapp.mvp.login.login.BindPhoneActivity;
import com.welbeno.comicapp.mvp.login.login.ForgetPasswordActivity;
import com.welbeno.comicapp.mvp.login.login.LoginByCodeActivity;
import com.welbeno.comicapp.mvp.login.login.LoginByPasswordActivity;
import com.welbeno.comicapp.mvp.login.login.RegisterActivity;
import com.welbeno.comicapp.mvp.main.MainActivity;
import com.welbeno.comicapp.mvp.me.MeFragment;
import com.welbeno.comicapp.mvp.messages.MessagesActivity;
import com.welbeno.comicapp.mvp.preview.ComicPreviewFragment;
import com.welbeno.comicapp.mvp.rank.RankIndexFragment;
import com.welbeno.comicapp.mvp.search.fragment.SearchComicFragment;
import com.welbeno.comicapp.mvp.search.main.SearchActivity;
import com.welbeno.comicapp.mvp.settting.MySettingsActivity;
import com.welbeno.comicapp.mvp.welcome.WelcomeActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class PageTracker {

    /**
     * Public and mutable, so entries can be changed after the static initializer runs; several
     * classes share a label, for example both login activities map to "login".
     */
    public static Map<String, String> pageNames;

    static {
        pageNames = new HashMap<>();
        // Keys use getName(), so a subclass of a listed class gets no label, since its own name is
        // the one looked up.
        pageNames.put(WelcomeActivity.class.getName(), "firstpage");
        pageNames.put(MainActivity.class.getName(), "mainpage");
        pageNames.put(ForgetPasswordActivity.class.getName(), "forgetpwd");
        pageNames.put(BindPhoneActivity.class.getName(), "bindphone");
        pageNames.put(RegisterActivity.class.getName(), "register");
        pageNames.put(LoginByCodeActivity.class.getName(), "login");
        pageNames.put(LoginByPasswordActivity.class.getName(), "login");
        pageNames.put(SearchActivity.class.getName(), "search");
        pageNames.put(CommentDetailPageActivity.class.getName(), "commentdetail");
        pageNames.put(HistoryActivity.class.getName(), "recread");
        pageNames.put(ComicChapterActivity.class.getName(), "reader");
        // This key is put again further down; HashMap keeps the later value, so ComicDetaiActivity
        // resolves to "comicdetail", not "comicinfo".
        pageNames.put(ComicDetaiActivity.class.getName(), "comicinfo");
        pageNames.put(EditActivity.class.getName(), "userinfo");
        pageNames.put(MyAboutUsActivity.class.getName(), "aboutus");
        pageNames.put(MySettingsActivity.class.getName(), "setting");
        pageNames.put(MessagesActivity.class.getName(), "messages");
        pageNames.put(HomeChannelActivity.class.getName(), "homechannel");
        pageNames.put(HomeIndexFragment.class.getName(), "homeindex");
        pageNames.put(GengXinFragment.class.getName(),"gengxin");
        pageNames.put(GengXinChannelFragment.class.getName(),"gengxin");
        pageNames.put(BookShelfFragment.class.getName(),"bookshelf");
        pageNames.put(MeFragment.class.getName(),"personal");
        pageNames.put(SearchComicFragment.class.getName(),"search");
        pageNames.put(ComicDetaiActivity.class.getName(),"comicdetail");
        pageNames.put(HomeDetailFragment.class.getName(),"library");
        pageNames.put(RankIndexFragment.class.getName(),"library");
        pageNames.put(HomeComicCategoryFragment.class.getName(),"library");
        pageNames.put(ComicPreviewFragment.class.getName(),"preview");
    }

    public static String getPageName(Activity activity) {
        // Matches the exact runtime class name and returns null when the screen is not in the
        // table.
        return pageNames.get(activity.getClass().getName());
    }

    public static String getPageName(Fragment fragment) {
        return pageNames.get(fragment.getClass().getName());
    }

    public static String getPageName(androidx.fragment.app.Fragment fragment) {
        return pageNames.get(fragment.getClass().getName());
    }

    private static String lastPage;
    /**
     * Shared page state read by trackEventWithPages when it builds events; both start as empty
     * strings.
     */
    public static String currentPage = "";
    public static String previousPage = "";


    public static void trackEvent(@NonNull Context context, @NonNull String eventId) {
        // Sends the event id alone, with no page attributes.
        MobclickAgent.onEvent(context, eventId);
    }


    public static void trackEventKeyValue(Context context, @NonNull String eventId, @NonNull String key, @NonNull String value) {
        HashMap<String, String> params = new HashMap<>();
        // The one-entry map still gets curpage and prepage added unless key is one of those names
        // with a non-empty value.
        params.put(key, value);
        trackEventWithPages(context, eventId, params);
    }

    public static void trackEventWithPages(Context context, @NonNull String eventId, @NonNull HashMap<String,String> map) {
        // A page is filled in only when the caller left it missing or empty, so explicit values
        // win; the caller's map is changed in place.
        if (TextUtils.isEmpty(map.get("curpage"))) {
            map.put("curpage", currentPage);
        }

        if (TextUtils.isEmpty(map.get("prepage"))) {
            map.put("prepage", previousPage);
        }

        MobclickAgent.onEvent(context, eventId,map);
    }
}
