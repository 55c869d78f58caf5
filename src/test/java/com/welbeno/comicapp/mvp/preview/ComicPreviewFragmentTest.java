/*
 * Robolectric tests of the comic preview opened by tapping the first cover on the home feed.
 * home() builds MainActivity and waits until a cover view exists; tapCover taps it, finds the
 * preview fragment and waits for its title. find searches the fragment tree depth first. bottom
 * scrolls the preview list to its end so the footer views exist before they are looked up. The
 * tests check which activity each button starts, the lock on a paid chapter, and collecting
 * against the bookcase field of the detail reply.
 */
package com.welbeno.comicapp.mvp.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solritec.common.client.utils.Tools;
import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.mvp.bookDetail.ComicDetaiActivity;
import com.welbeno.comicapp.mvp.bookchapter.ComicChapterActivity;
import com.welbeno.comicapp.mvp.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ComicPreviewFragmentTest {

    private static MainActivity home() {
        AppRun.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.waitUntil("home feed", () -> main.findViewById(R.id.iv_cover) != null);
        return main;
    }

    /** 首页的第一个封面点开的预览 */
    private static ComicPreviewFragment tapCover(MainActivity main) {
        AppRun.click(main.findViewById(R.id.iv_cover));
        // The preview may sit in a child fragment manager rather than the activity's own, which is
        // why the lookup is recursive.
        ComicPreviewFragment preview = find(main.getSupportFragmentManager());
        AppRun.waitUntil("preview", () -> preview.titleView.getText().length() > 0);
        return preview;
    }

    private static ComicPreviewFragment find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            // Only added fragments count, both as a match and as a parent to search. Removed ones
            // are skipped, and null is returned when nothing matches.
            if (f instanceof ComicPreviewFragment && f.isAdded()) {
                return (ComicPreviewFragment) f;
            }
            ComicPreviewFragment child = f.isAdded() ? find(f.getChildFragmentManager()) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** 滑到预览底部的按钮 */
    private static <T extends View> T bottom(ComicPreviewFragment preview, int id) {
        // Scrolling to the last position (position 4 for 5 items) makes RecyclerView bind the
        // footer, and idling runs that layout before findViewById.
        preview.preMyrecycleview.scrollToPosition(preview.preMyrecycleview.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        return preview.preMyrecycleview.findViewById(id);
    }


    @Test
    public void previewShowsFirstPagesThenReaderOrDetail() {
        MainActivity main = home();
        ComicPreviewFragment preview = tapCover(main);
        assertEquals("星河少年", preview.titleView.getText().toString());
        assertEquals("1话/更新至4话", preview.headerTextView.getText().toString());
        assertTrue(preview.preMyrecycleview.getAdapter().getItemCount() > 2);
        // On the free first chapter the lock view is INVISIBLE rather than VISIBLE.
        assertEquals(View.INVISIBLE, bottom(preview, R.id.tv_lock).getVisibility());

        AppRun.click(preview.nextButton);
        Intent reader = shadowOf(main).getNextStartedActivity();
        assertEquals(ComicChapterActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(102L, reader.getLongExtra("captid", 0));

        // A fresh preview is opened with tapCover before its catalogue view is tapped. That tap
        // must start the detail page for comic "1".
        AppRun.click(tapCover(main).catalogueView);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ComicDetaiActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra(ComicDetaiActivity.EXTRA_COMIC_ID));
    }

    @Test
    public void paidLastChapterShowsLockAndNoNext() {
        AppRun.server();
        // This device's last-read chapter is set to "104" through the API before home() runs, so
        // the preview opens on that chapter.
        ApiClient.getComicService().updateLastRead(null, null, Tools.getDeviceId(RuntimeEnvironment.getApplication()), "104").blockingFirst();
        MainActivity main = home();
        ComicPreviewFragment preview = tapCover(main);
        AppRun.waitUntil("lock", () -> bottom(preview, R.id.tv_lock).getVisibility() == View.VISIBLE);
        AppRun.click(preview.nextButton);
        assertEquals("没有下一话", ShadowToast.getTextOfLatestToast());
        // After the "no next chapter" toast, no added preview fragment remains anywhere in the
        // tree.
        assertTrue(find(main.getSupportFragmentManager()) == null);
    }

    @Test
    public void collectAndUncollectFromPreview() {
        ComicPreviewFragment preview = tapCover(home());
        AppRun.click(bottom(preview, R.id.rl_pop_collect));
        AppRun.waitUntil("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已收藏", ((TextView) bottom(preview, R.id.tv_pop_collect)).getText().toString());
        String device = Tools.getDeviceId(preview.getContext());
        // The server must record inBookcase 1 for comic "1" and this device after the collect.
        assertEquals(1, (int) ApiClient.getComicService().fetchBookDetail("1", null, device).blockingFirst().getData().getInBookcase());

        // Tapping collect on an already collected comic shows a dialog. Clicking its tv_cancel
        // view from the common library's resources changes the label at once, while the server's
        // bookcase value is waited on separately.
        AppRun.click(preview.collectButton);
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(com.solritec.common.client.R.id.tv_cancel));
        assertEquals("加入书架", ((TextView) bottom(preview, R.id.tv_pop_collect)).getText().toString());
        AppRun.waitUntil("removed", () -> ApiClient.getComicService().fetchBookDetail("1", null, device)
                .blockingFirst().getData().getInBookcase() == 0);
    }
}
