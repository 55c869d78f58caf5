/*
 * Two Robolectric tests of comic lists opened from the home page. The first selects chips in the
 * category tab's three filter rows and checks the filtered titles and the toast for an empty
 * result. The second opens HomeChannelActivity for section 1 and pulls up past the end twice,
 * expecting no extra or repeated items. pullUp() builds the drag from raw touch events, and tap()
 * waits for a grid item to be bound before clicking it.
 */
package com.welbeno.comicapp.mvp.home.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.CategoryRvAdapter;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.mvp.home.HomeIndexFragment;
import com.welbeno.comicapp.mvp.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐页打开的频道: “更多”的分页列表 (HomeChannelActivity) 和“分类”tab (HomeComicCategoryFragment)。
 */
@RunWith(RobolectricTestRunner.class)
public class HomeChannelTest {

    @Test
    public void categoryTabFiltersComicsAndSaysWhenThereAreNone() {
        AppRun.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragment 0 of the activity is taken as HomeIndexFragment. Selecting its third tab makes
        // the category fragment available at child index 2.
        HomeIndexFragment index = (HomeIndexFragment) main.getSupportFragmentManager().getFragments().get(0);
        View titleBar = index.getView().findViewById(R.id.rl_tablayout);
        ((TabLayout) titleBar.findViewById(R.id.tablayout)).getTabAt(2).select();
        Fragment category = index.getChildFragmentManager().getFragments().get(2);
        RecyclerView chips = category.getView().findViewById(R.id.rv_select);
        RecyclerView books = category.getView().findViewById(R.id.swipe_target);
        CategoryRvAdapter bookAdapter = (CategoryRvAdapter) books.getAdapter();
        // 类型 / 连载状态 / 排序 三行, 每行 7 格
        AppRun.waitUntil("filters and comics", () -> chips.getAdapter().getItemCount() == 21
                && bookAdapter.getData().size() == 12);
        assertTrue(AppRun.texts(chips).containsAll(List.of("全部", "热血", "恋爱", "校园", "连载", "完结", "人气")));

        // Grid positions are row × 7 + column, so 2 is the third chip of row one, 9 the third of
        // row two, and 5 the sixth of row one.
        tap(chips, 2); // 恋爱
        AppRun.waitUntil("恋爱", () -> titles(bookAdapter).equals(List.of("校园恋习曲", "花间小厨")));
        tap(chips, 7 + 2); // 完结
        AppRun.waitUntil("恋爱 完结", () -> titles(bookAdapter).equals(List.of("花间小厨")));
        // Filters combine: changing the first row keeps the second row's choice, and an empty
        // result raises a toast.
        tap(chips, 5); // 校园: 没有完结的
        AppRun.waitUntil("校园 完结", () -> bookAdapter.getData().isEmpty());
        assertTrue(ShadowToast.showedToast("没有此类作品"));
    }

    @Test
    public void pagingStopsAtTheLastPage() {
        AppRun.server();
        // The class name is set on the intent so the activity is built from an explicit component.
        Intent intent = new Intent().putExtra(HomeChannelActivity.EXTRA_TAB_ID, "1")
                .putExtra(HomeChannelActivity.EXTRA_TITLE, "主编推荐");
        HomeChannelActivity channel = Robolectric.buildActivity(HomeChannelActivity.class,
                intent.setClassName("com.welbeno.comicapp", HomeChannelActivity.class.getName())).setup().get();
        RecyclerView list = channel.findViewById(R.id.swipe_target);
        AppRun.waitUntil("first page", () -> list.getAdapter().getItemCount() == 12);

        // The first page holds all 12 items, so a pull past the end finds no more data and the
        // count stays at 12.
        pullUp(channel);
        AppRun.waitUntil("no more", () -> ShadowToast.showedToast("没有更多数据"));
        assertEquals(12, list.getAdapter().getItemCount());
        // 到底之后再拉, 还是同一页: 不多也不重复
        ShadowToast.reset();
        pullUp(channel);
        AppRun.waitUntil("no more again", () -> ShadowToast.showedToast("没有更多数据"));
        assertEquals(12, list.getAdapter().getItemCount());
        // No loading-footer text may remain on screen after the refused load.
        assertFalse(AppRun.texts(channel.getWindow().getDecorView()).contains("正在加载..."));
    }

    private static List<String> titles(CategoryRvAdapter adapter) {
        // Keeps the adapter's order, so the comparisons also check ordering.
        List<String> titles = new ArrayList<>();
        for (BookListModel b : adapter.getData()) {
            titles.add(b.getTitle());
        }
        return titles;
    }

    private static void tap(RecyclerView grid, int position) {
        // Waits for the chip's holder because it may not be bound yet.
        AppRun.waitUntil("chip " + position, () -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** 列表滚到底, 手指从下往上拖过上拉加载的距离再松开 */
    private static void pullUp(Activity activity) {
        SmartRefreshLayout layout = activity.findViewById(R.id.mPtrFrameLayout);
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // Scrolls to the last item and waits until the list can't scroll further down, so the drag
        // is taken as a load-more pull and not as a scroll.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRun.waitUntil("list at its end", () -> !list.canScrollVertically(1));
        // The finger starts centred horizontally, 10 px above the layout's bottom edge.
        float x = layout.getWidth() / 2f, y = layout.getHeight() - 10f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 30 px each, 10 ms apart, carry the finger from y to y − 300. The UP at that
        // spot then ends the gesture at t + 120.
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 30, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 300, 0));
    }
}
