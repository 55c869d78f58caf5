package com.welbeno.comicapp.mvpchildren.childrenDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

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
        AppRun.waitUntil("book/show", () -> AppRun.texts(root).contains("开始阅读"));
        AppRun.waitUntil("young/recommend", () -> AppRun.texts(root).contains("猜你喜欢"));
        System.out.println(AppRun.texts(root));
        RecyclerView cat = detail.findViewById(R.id.rc_de_catalogue);
        System.out.println("CAT " + cat.getAdapter().getItemCount() + " " + cat.getChildCount() + " " + cat.getHeight() + " " + cat.getWidth()+ " " + cat.isShown());
        detail.findViewById(R.id.tv_de_catalogue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("ChildComicDetaiActivity");
        View droot = dialog.getDialog().getWindow().getDecorView();
        AppRun.waitUntil("book/listChapter", () -> AppRun.texts(droot).size() > 3);
        System.out.println(AppRun.texts(droot));
        RecyclerView chapters = dialog.getView().findViewById(R.id.swipe_target);
        View good = chapters.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_good);
        good.performClick();
        AppRun.waitUntil("my/loveChapter", () -> good.isSelected());
        shadowOf(Looper.getMainLooper()).idle();
        good.performClick();
        assertEquals("已经赞过了", ShadowToast.getTextOfLatestToast());
    }
}
