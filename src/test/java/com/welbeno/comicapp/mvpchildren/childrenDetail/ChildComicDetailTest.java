/*
 * Robolectric test of the children's-mode detail screen for comic "5" at 10:00. It waits for texts
 * from both the detail and recommendation replies, opens the catalogue dialog, and checks that the
 * like button on the first chapter row counts once and answers a second tap with a toast. The
 * @After step resets ChildrenClock.
 */
package com.welbeno.comicapp.mvpchildren.childrenDetail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.solritec.common.client.data.sharedpreference.ChildrenClock;
import com.solritec.common.client.data.sharedpreference.ChildrenModeUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChildComicDetailTest {

    @After
    public void tearDown() {
        ChildrenClock.reset();
    }

    @Test
    public void detailRecommendChaptersAndLikeOnce() {
        AppRun.server();
        ChildrenClock.at(10, 0);
        ChildrenModeUtils.getInstance().setIsOpenChild(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChildComicDetaiActivity.class)
                .putExtra(ChildComicDetaiActivity.COMIC_ID_KEY, "5");
        ChildComicDetaiActivity detail = Robolectric.buildActivity(ChildComicDetaiActivity.class, intent).setup().get();
        View root = detail.getWindow().getDecorView();
        AppRun.waitUntil("book/show, young/recommend",
                () -> AppRun.texts(root).containsAll(List.of("阿乐", "开始阅读", "猜你喜欢", "兔子快递员")));
        AppRun.click(detail.findViewById(R.id.tv_de_catalogue));
        // The dialog fragment is looked up by the tag "ChildComicDetaiActivity".
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("ChildComicDetaiActivity");
        View list = dialog.getDialog().getWindow().getDecorView();
        AppRun.waitUntil("book/listChapter", () -> AppRun.texts(list).containsAll(List.of("开张大吉", "年终总结")));
        // Row 0 has a view holder here because the wait above has already seen chapter names
        // rendered in the dialog.
        View row = ((RecyclerView) dialog.getView().findViewById(R.id.swipe_target)).findViewHolderForAdapterPosition(0).itemView;
        TextView likes = row.findViewById(R.id.tv_goodnum);
        assertEquals("0", likes.getText().toString());
        AppRun.click(row.findViewById(R.id.iv_good));
        // The first like raises the count from 0 to 1 at once.
        assertEquals("1", likes.getText().toString());
        AppRun.click(row.findViewById(R.id.iv_good));
        assertEquals("已经赞过了", ShadowToast.getTextOfLatestToast());
        // A second like only toasts; the count stays at 1.
        assertEquals("1", likes.getText().toString());
    }
}
