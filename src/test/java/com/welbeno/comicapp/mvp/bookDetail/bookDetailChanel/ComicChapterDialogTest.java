/*
 * Checks the chapter catalogue dialog opened from the detail screen: its titles, the last-read
 * mark, liking a chapter once, opening the reader, and reversing the order. detail opens
 * ComicDetaiActivity for a comic id after AppRun.server(). openCatalogue clicks the catalogue
 * button, finds the dialog fragment and waits for its data. titles reads what the attached rows
 * show.
 */
package com.welbeno.comicapp.mvp.bookDetail.bookDetailChanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.solritec.common.client.utils.Tools;
import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.ChapterDetailRvAdapter;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.mvp.bookDetail.ComicDetaiActivity;
import com.welbeno.comicapp.mvp.bookchapter.ComicChapterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ComicChapterDialogTest {

    /** 详情页的「目录」打开的章节列表 */
    private static ComicChapterDialog openCatalogue(ComicDetaiActivity detail) {
        AppRun.click(detail.findViewById(R.id.tv_de_catalogue));
        // The dialog is found by the tag it is shown under, the simple name of ComicDetaiActivity.
        ComicChapterDialog dialog = (ComicChapterDialog) detail.getSupportFragmentManager()
                .findFragmentByTag(ComicDetaiActivity.class.getSimpleName());
        AppRun.waitUntil("chapters", () -> !((ChapterDetailRvAdapter) dialog.mRecyclerView.getAdapter()).getData().isEmpty());
        // The adapter can hold data before the RecyclerView has laid out rows; idling the main
        // looper runs that layout, so getChildCount covers the rows.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static ComicDetaiActivity detail(String comicId) {
        AppRun.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicDetaiActivity.class)
                .putExtra(ComicDetaiActivity.EXTRA_COMIC_ID, comicId);
        return Robolectric.buildActivity(ComicDetaiActivity.class, intent).setup().get();
    }

    /**
     * Only attached rows are read, in screen order; children without a tv_title are skipped.
     */
    private static List<String> titles(ComicChapterDialog dialog) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < dialog.mRecyclerView.getChildCount(); i++) {
            TextView title = dialog.mRecyclerView.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) {
                out.add(title.getText().toString());
            }
        }
        return out;
    }

    @Test
    public void listsChaptersMarksLastReadOpensReaderAndLikesOnce() {
        ComicDetaiActivity detail = detail("2");
        // The last read is set before the catalogue opens, so the dialog has 202 to mark.
        ApiClient.getComicService().updateLastRead(null, null, Tools.getDeviceId(detail), "202").blockingFirst();
        ComicChapterDialog dialog = openCatalogue(detail);
        assertEquals(List.of("下山", "风起长街", "旧案", "剑鸣"), titles(dialog));
        // Chapter ids are the comic number times 100 plus the position, so 202 is comic 2's second
        // chapter, 风起长街.
        AppRun.waitUntil("last read marked", () -> ((ChapterDetailRvAdapter) dialog.mRecyclerView.getAdapter()).getSelectedId() == 202);

        View second = dialog.mRecyclerView.getChildAt(1);
        TextView likes = second.findViewById(R.id.tv_goodnum);
        // The expected count is the shown number plus one; for example 7 should become 8.
        long liked = Long.parseLong(likes.getText().toString()) + 1;
        AppRun.click(second.findViewById(R.id.iv_good));
        assertEquals("" + liked, likes.getText().toString());
        // get(1) is the same second chapter on the server, whose love count must reach the new
        // value.
        AppRun.waitUntil("like sent", () -> ApiClient.getComicService().listChapters(null, "x", "2", "1", "10")
                .blockingFirst().getData().get(1).getNum_love() == liked);
        AppRun.click(second.findViewById(R.id.iv_good));
        // showedToast searches every toast shown, not just the latest one.
        assertTrue(ShadowToast.showedToast("已经赞过了"));
        assertEquals("" + liked, likes.getText().toString());

        // Clicking the row itself, not its like icon, opens the reader.
        AppRun.click(second);
        Intent reader = shadowOf(detail).getNextStartedActivity();
        assertEquals(ComicChapterActivity.class.getName(), reader.getComponent().getClassName());
        // The reader receives chapter 202 as the long extra captid.
        assertEquals(202L, reader.getLongExtra("captid", 0));
    }

    @Test
    public void orderFlipsAndFlipsBack() {
        ComicChapterDialog dialog = openCatalogue(detail("4"));
        assertEquals("章节正序", dialog.tv_chapterorder.getText().toString());
        AppRun.click(dialog.rl_chapterorder);
        // After one click the label reads 章节倒序 and the three rows appear last chapter first.
        assertEquals("章节倒序", dialog.tv_chapterorder.getText().toString());
        assertEquals(List.of("屋顶上的脚印", "消失的毛线球", "第一位委托人"), titles(dialog));
        AppRun.click(dialog.rl_chapterorder);
        assertEquals("章节正序", dialog.tv_chapterorder.getText().toString());
        assertEquals(List.of("第一位委托人", "消失的毛线球", "屋顶上的脚印"), titles(dialog));
    }
}
