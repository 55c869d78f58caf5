/*
 * Checks where the launch screen leads. With children mode off it must end on MainActivity, whose
 * texts include the four tab labels once more than ten texts are shown; with children mode on it
 * must end on ChildHomeActivity. Each test calls AppRun.server() before building WelcomeActivity.
 */
package com.welbeno.comicapp;

import static org.junit.Assert.assertTrue;

import com.welbeno.comicapp.mvp.main.MainActivity;
import com.welbeno.comicapp.mvp.welcome.WelcomeActivity;
import com.welbeno.comicapp.mvpchildren.childrenhome.ChildHomeActivity;
import com.solritec.common.client.data.sharedpreference.ChildrenModeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherEndsOnMainWithHomeFeed() {
        AppRun.server();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        MainActivity main = AppRun.next(welcome, MainActivity.class);
        AppRun.waitUntil("home feed", () -> AppRun.texts(main.getWindow().getDecorView()).size() > 10);
        List<String> texts = AppRun.texts(main.getWindow().getDecorView());
        System.out.println(texts);
        // containsAll ignores order and any extra texts, so only the presence of the four tab
        // labels is checked.
        assertTrue(texts.containsAll(List.of("推荐", "更新", "书架", "我的")));
    }

    @Test
    public void launcherOpensChildHomeWhileChildrenModeIsOn() {
        AppRun.server();
        // Children mode is a setting kept by ChildrenModeUtils and read by the launch flow, so it
        // must be on before WelcomeActivity is built.
        ChildrenModeUtils.getInstance().setIsOpenChild(true);
        try {
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            // There is no assert here; reaching ChildHomeActivity through AppRun.next is the whole
            // check.
            AppRun.next(welcome, ChildHomeActivity.class);
        } finally {
            // Turning the mode off in finally keeps a failure above from leaving later tests to
            // start in children mode.
            ChildrenModeUtils.getInstance().setIsOpenChild(false);
        }
    }
}
