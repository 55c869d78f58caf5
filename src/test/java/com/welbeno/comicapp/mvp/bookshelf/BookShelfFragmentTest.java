/*
 * Drives the bookshelf tab of MainActivity under Robolectric. Each test first calls shelf() to
 * seed the shelf and a last-read chapter through AppRun calls, launch the activity, switch to the
 * shelf tab and wait for data. The helpers titles, books, bar and selected then read back the
 * visible titles, the adapter's models, the edit-bar labels and the selection flags. Assertions
 * can therefore compare what is drawn with what the adapter holds.
 */
package com.welbeno.comicapp.mvp.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solritec.common.client.utils.Tools;
import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.BookSelfRvAdapter;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.mvp.bookchapter.ComicChapterActivity;
import com.welbeno.comicapp.mvp.category.CategoryActivity;
import com.welbeno.comicapp.mvp.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookShelfFragmentTest {
    /**
     * These three fields are set only by shelf(), so every test must call it before touching them.
     */
    private MainActivity main;
    private View root;
    private RecyclerView list;

    /** 书架里放好 ids (后放的排前面), 打开 App 点「书架」, 等列表出来 */
    private void shelf(String ids, int count) {
        AppRun.server();
        String imei = Tools.getDeviceId(RuntimeEnvironment.getApplication());
        // An empty string skips the add call and leaves the shelf with nothing on it; only the
        // empty-shelf test passes one.
        if (!ids.isEmpty()) {
            AppRun.call("my/bookcaseAdd", "imei", imei, "id", ids);
        }
        // Every test marks chapter 202 as last read. The first test expects captid 202 for one
        // comic and falls back to 101 for another.
        AppRun.call("my/upLastRead", "imei", imei, "id", "202");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        root = main.getWindow().getDecorView();
        AppRun.tap(main.findViewById(R.id.bottomBar), "书架");
        // The shelf fragment is index 2 of main.fragments; its swipe_target is the comic list.
        list = main.fragments[2].getView().findViewById(R.id.swipe_target);
        View empty = main.fragments[2].getView().findViewById(R.id.rl_root_nocontent);
        // For an empty shelf the wait is on the no-content panel, because an item count of 0 is
        // already true before any data arrives and would pass too early.
        AppRun.waitUntil("the shelf", () -> count == 0 ? empty.getVisibility() == View.VISIBLE
                : list.getAdapter().getItemCount() == count);
    }

    private List<String> titles() {
        return AppRun.texts(list);
    }

    private List<BookListModel> books() {
        return ((BookSelfRvAdapter) list.getAdapter()).getData();
    }

    /**
     * Joins the bottom edit bar's labels with commas, so a fresh edit bar reads "全选,删除".
     */
    private String bar() {
        return String.join(",", AppRun.texts(main.findViewById(R.id.rl_edit_bottom)));
    }

    @Test
    public void aTapOpensTheLastReadElseTheFirstChapter() {
        shelf("1,2,3", 3);
        assertEquals(List.of("校园恋习曲", "剑来风起", "星河少年"), titles());
        AppRun.tap(list, "剑来风起");
        // getNextStartedActivity removes the intent it returns, so the call after the second tap
        // sees only that tap's intent.
        Intent read = shadowOf(main).getNextStartedActivity();
        assertEquals(ComicChapterActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(202L, read.getLongExtra("captid", 0));
        AppRun.tap(list, "星河少年");
        assertEquals(101L, shadowOf(main).getNextStartedActivity().getLongExtra("captid", 0));
    }

    @Test
    public void anEmptyShelfShowsLoginAndCategoryButNoEditMode() {
        shelf("", 0);
        View panel = main.fragments[2].getView().findViewById(R.id.rl_root_nocontent);
        assertTrue(AppRun.texts(panel).containsAll(List.of("去登录", "找漫画")));
        // On an empty shelf, tapping 编辑 must leave the edit bar hidden.
        AppRun.tap(root, "编辑");
        assertEquals(View.GONE, main.findViewById(R.id.rl_edit_bottom).getVisibility());
        AppRun.tap(panel, "找漫画");
        assertEquals(CategoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editModeDeletesTheChosenComics() {
        shelf("1,2,3", 3);
        AppRun.tap(root, "编辑");
        assertEquals("全选,删除", bar());
        // Deleting with nothing selected shows a toast and no confirm dialog.
        AppRun.tap(root, "删除");
        assertEquals("请选择需要删除的作品", ShadowToast.getTextOfLatestToast());

        // In edit mode a row tap selects the comic instead of opening a chapter.
        AppRun.tap(list, "剑来风起");
        AppRun.tap(root, "删除");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(confirm.getWindow().getDecorView()).contains("确认删除选中的漫画？"));
        AppRun.tap(confirm.getWindow().getDecorView(), "确定");
        AppRun.waitUntil("the shelf reloaded", () -> titles().equals(List.of("校园恋习曲", "星河少年")));
        // Also checks the server's copy of the shelf, not just the list on screen.
        assertFalse(AppRun.call("my/bookcase", "imei", Tools.getDeviceId(main)).toString().contains("剑来风起"));
        // The button label reverting to 编辑 shows that edit mode ended after the delete.
        assertEquals("编辑", ((TextView) main.fragments[2].getView().findViewById(R.id.edit_user)).getText().toString());

        AppRun.tap(root, "编辑");
        // Leaving the tab while editing must also close edit mode and hide the bar.
        AppRun.tap(main.findViewById(R.id.bottomBar), "更新");
        assertEquals(View.GONE, main.findViewById(R.id.rl_edit_bottom).getVisibility());
        assertEquals("编辑", ((TextView) main.fragments[2].getView().findViewById(R.id.edit_user)).getText().toString());
    }

    @Test
    public void selectAllAndSingleTapsKeepTheSelectionInStep() {
        shelf("1,2", 2);
        AppRun.tap(root, "编辑");
        AppRun.tap(root, "全选");
        assertEquals("取消全选,删除", bar());
        assertEquals(List.of(true, true), selected());

        // 星河少年 is the second row, so its flag is the second entry, and unselecting it drops the
        // bar label back from 取消全选 to 全选.
        AppRun.tap(list, "星河少年");
        assertEquals(List.of(true, false), selected());
        assertEquals("全选,删除", bar());
        // Reselecting the last unselected row brings back 取消全选 without tapping the select-all
        // button.
        AppRun.tap(list, "星河少年");
        assertEquals("取消全选,删除", bar());

        AppRun.tap(root, "取消全选");
        assertEquals(List.of(false, false), selected());
        assertEquals("全选,删除", bar());
        AppRun.tap(root, "删除");
        assertEquals("请选择需要删除的作品", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads the flags in adapter order, so index i matches the i-th title from titles().
     */
    private List<Boolean> selected() {
        List<Boolean> out = new ArrayList<>();
        for (BookListModel b : books()) {
            out.add(b.getIsSelect());
        }
        return out;
    }
}
