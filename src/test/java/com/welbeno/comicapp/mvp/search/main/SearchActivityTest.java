/*
 * Robolectric tests of SearchActivity. The screen is reached either from the home search box
 * (fromHome) or by starting it directly with a hint extra (open), and both paths go through hot,
 * which waits for eight hot tags. search types a keyword, taps "搜索" and waits for whichever result
 * panel the test expects to become visible, so one helper covers direct hits, related results and
 * the no-content panel. history reads the saved keyword list, and the @After step clears comic
 * history so every test starts with none.
 */
package com.welbeno.comicapp.mvp.search.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.solritec.common.client.data.LocalDataManager;
import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.mvp.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @After
    public void forget() {
        // History is kept in LocalDataManager beyond the activity, so without this step keywords
        // from one test would appear in another test's history assertions.
        LocalDataManager.getInstance().clearComicHistory();
    }

    /** 从首页的搜索框打开搜索, 等热门标签出来 */
    private static SearchActivity fromHome(MainActivity main) {
        // main.fragments[0] is the home page, and the search box sits inside its title bar.
        View box = main.fragments[0].getView().findViewById(R.id.rl_tablayout).findViewById(R.id.rl_search);
        // The box is clicked only after its hint shows "星河少年", that is, once the home data has
        // arrived.
        AppRun.waitUntil("the search hint", () -> AppRun.texts(box).contains("星河少年"));
        box.performClick();
        return hot(AppRun.next(main, SearchActivity.class));
    }

    private static SearchActivity open(String hint) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra(SearchActivity.SEARCH_CONTENT_EXTRA, hint);
        // An empty hint, as with open(""), gives the case where an empty keyword has nothing to
        // fall back on.
        return hot(Robolectric.buildActivity(SearchActivity.class, intent).setup().get());
    }

    private static SearchActivity hot(SearchActivity search) {
        AppRun.server();
        View tags = search.findViewById(R.id.xcflayout_hot);
        // Eight is the number of hot tags the tests expect before they go on.
        AppRun.waitUntil("hot tags", () -> AppRun.texts(tags).size() == 8);
        return search;
    }

    /** 输入 keyword 点「搜索」, 等 shown 所在的结果出来 */
    private static void search(SearchActivity search, String keyword, int shown) {
        ((EditText) search.findViewById(R.id.edt_search)).setText(keyword);
        AppRun.tap(search.findViewById(R.id.rl_search), "搜索");
        // shown selects the expected outcome: R.id.rl_search_right for direct hits,
        // R.id.tv_related for related results, R.id.rl_default_nocontent when nothing matched.
        AppRun.waitUntil(keyword, () -> search.findViewById(shown).getVisibility() == View.VISIBLE);
    }

    private static List<String> history(SearchActivity search) {
        return AppRun.texts(search.findViewById(R.id.rl_comic_history));
    }

    @Test
    public void searchFromHomeShowsHitsRelatedOrSuggestionsAndKeepsKeywords() {
        AppRun.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SearchActivity search = fromHome(main);
        assertTrue(AppRun.texts(search.findViewById(R.id.xcflayout_hot)).contains("龙骨之约"));

        // "少年" gives direct hits, so the related header stays hidden.
        search(search, "少年", R.id.rl_search_right);
        assertEquals(View.GONE, search.findViewById(R.id.tv_related).getVisibility());
        assertTrue(AppRun.texts(search.findViewById(R.id.swipe_target)).containsAll(List.of("星河少年", "林一舟")));

        search(search, "墨川", R.id.tv_related);
        assertEquals("与“墨川”相关的漫画", AppRun.texts(search.findViewById(R.id.tv_related)).get(0));
        assertTrue(AppRun.texts(search.findViewById(R.id.swipe_target)).contains("龙骨之约"));

        // A keyword with no matches shows the no-content panel with recommendations and hot
        // searches, and hides the results panel.
        search(search, "没有这部", R.id.rl_default_nocontent);
        List<String> none = AppRun.texts(search.findViewById(R.id.rl_default_nocontent));
        assertTrue(none.containsAll(List.of("没有找到相关的漫画", "为你推荐", "热门搜索", "逆光之城")));
        assertEquals(View.GONE, search.findViewById(R.id.rl_search_right).getVisibility());

        ((EditText) search.findViewById(R.id.edt_search)).setText("");
        // Emptying the box swaps back to the history view; idling the main looper lets that change
        // run before history is read.
        shadowOf(getMainLooper()).idle();
        // The newest keyword comes first: the searches ran as 少年, 墨川, 没有这部, so history lists them
        // in reverse.
        assertEquals(List.of("没有这部", "墨川", "少年"), history(search));
        search.finish();
        // Reopening from home shows the same order, so history survives the finished activity.
        assertEquals(List.of("没有这部", "墨川", "少年"), history(fromHome(main)));
    }

    @Test
    public void anEmptyKeywordSearchesTheHintElseAsksForInput() {
        AppRun.server();
        SearchActivity hinted = open("星河少年");
        // With hint "星河少年" and an empty box, the search uses the hint and writes it into the edit
        // text.
        search(hinted, "", R.id.rl_search_right);
        assertEquals("星河少年", ((EditText) hinted.findViewById(R.id.edt_search)).getText().toString());

        SearchActivity bare = open("");
        ShadowToast.reset();
        AppRun.tap(bare.findViewById(R.id.rl_search), "搜索");
        // With no hint either, a toast asks for input and the scroll view with history and hot
        // tags stays visible.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, bare.findViewById(R.id.nest_scrollview).getVisibility());
        // Only the hint search was recorded; the empty search added nothing.
        assertEquals(List.of("星河少年"), history(open("")));
    }

    @Test
    public void aRepeatedKeywordMovesToTheFrontAsAWholeEntry() {
        AppRun.server();
        SearchActivity search = open("");
        for (String keyword : List.of("星河少年", "墨川", "少年", "墨川")) {
            search(search, keyword, R.id.rl_search_right);
        }
        // 墨川 was searched twice but appears once, moved to the front; 少年 stays its own entry even
        // though it is part of 星河少年.
        assertEquals(List.of("墨川", "少年", "星河少年"), history(open("")));
    }
}
