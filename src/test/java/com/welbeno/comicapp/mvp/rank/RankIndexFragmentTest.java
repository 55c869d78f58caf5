/*
 * Robolectric tests for the rank tab of the home screen. openRankTab builds MainActivity, selects
 * the second title tab of its first fragment and returns that fragment's second child as a
 * RankIndexFragment. The first test waits for three rank tabs and checks each tab's RecyclerView,
 * which list finds through the "newsid" argument of each RankChannelFragment child. The second
 * test uses network to fake a disconnected Wi-Fi state before the tab opens, then reconnects and
 * taps the retry icon so the tabs get built.
 */
package com.welbeno.comicapp.mvp.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.mvp.main.MainActivity;
import com.welbeno.comicapp.mvp.rank.channel.RankChannelFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

/**
 * 推荐页的“榜单”tab: top/index 的榜单做成 tab, 每个榜单列出 top/list。
 */
@RunWith(RobolectricTestRunner.class)
public class RankIndexFragmentTest {

    @Test
    public void eachRankTabListsItsComics() {
        RankIndexFragment rank = openRankTab();
        TabLayout tabs = rank.getView().findViewById(R.id.tablayout);
        // The tab count is polled rather than read at once, because the tabs are added only after
        // the rank index reply has arrived.
        AppRun.waitUntil("rank tabs", () -> tabs.getTabCount() == 3);
        assertEquals("人气榜", tabs.getTabAt(0).getText().toString());
        // Page "1" is the first tab's page; list finds it by its newsid argument, not by its
        // position.
        RecyclerView popular = list(rank, "1");
        AppRun.waitUntil("人气榜", () -> popular.getAdapter().getItemCount() == 12);
        assertTrue(AppRun.texts(popular).containsAll(List.of("1", "星河少年")));

        tabs.getTabAt(1).select();
        // Waits until the child fragment manager holds three fragments, so that page "2" exists
        // before list searches for it.
        AppRun.waitUntil("更新榜 page", () -> rank.getChildFragmentManager().getFragments().size() == 3);
        RecyclerView latest = list(rank, "2");
        AppRun.waitUntil("更新榜", () -> latest.getAdapter().getItemCount() == 12);
        assertTrue(AppRun.texts(latest).contains("兔子快递员"));
    }

    @Test
    public void offlineShowsTheNoNetPanelAndRetryBuildsTheTabs() {
        // This runs before openRankTab so that the very first load already sees no network.
        network(false);
        RankIndexFragment rank = openRankTab();
        View panel = rank.getView().findViewById(R.id.rl_root_nonet);
        TabLayout tabs = rank.getView().findViewById(R.id.tablayout);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // No tabs are created while the device is offline.
        assertEquals(0, tabs.getTabCount());

        network(true);
        // Connectivity is restored before the click, so the retry reaches the network and the
        // panel can be hidden.
        rank.getView().findViewById(R.id.iv_neterror_ag).performClick();
        AppRun.waitUntil("rank tabs", () -> tabs.getTabCount() == 3);
        assertEquals(View.GONE, panel.getVisibility());
    }

    private static RankIndexFragment openRankTab() {
        AppRun.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment index = main.getSupportFragmentManager().getFragments().get(0);
        View titleBar = index.getView().findViewById(R.id.rl_tablayout);
        ((TabLayout) titleBar.findViewById(R.id.tablayout)).getTabAt(1).select();
        AppRun.waitUntil("rank tab", () -> true);
        // Assumes the rank page is the second child of the index fragment; any other fragment
        // there makes this cast throw ClassCastException.
        return (RankIndexFragment) index.getChildFragmentManager().getFragments().get(1);
    }

    private static RecyclerView list(RankIndexFragment rank, String id) {
        for (Fragment f : rank.getChildFragmentManager().getFragments()) {
            // Only RankChannelFragment children are considered, and the id is compared with their
            // "newsid" string argument.
            if (f instanceof RankChannelFragment && id.equals(f.getArguments().getString("newsid"))) {
                return f.getView().findViewById(R.id.swipe_target);
            }
        }
        // Fails the test with the id it looked for when no page matches, for example before a
        // tab's page has been created.
        throw new AssertionError("no rank page " + id);
    }

    private static void network(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Builds a Wi-Fi NetworkInfo whose detailed and coarse states both follow connected, and
        // sets it as the active network on the shadowed ConnectivityManager.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }
}
