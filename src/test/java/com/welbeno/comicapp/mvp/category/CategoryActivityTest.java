/*
 * Opens the category page from the bookshelf's 找漫画 button and checks that its filter list and
 * comic list both load.
 */
package com.welbeno.comicapp.mvp.category;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.mvp.bookshelf.BookShelfFragment;
import com.welbeno.comicapp.mvp.main.MainActivity;
import com.solritec.common.client.widget.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    /** 书架的“找漫画”按钮打开分类页: 同样的筛选格子和漫画 */
    @Test
    public void bookshelfButtonOpensTheCategories() {
        AppRun.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).setCurrentItem(2);
        AppRun.waitUntil("bookshelf", () -> true);
        // The fragment manager's index 2 must hold BookShelfFragment; the instanceof check fails
        // clearly if the tab order changes.
        Fragment shelf = main.getSupportFragmentManager().getFragments().get(2);
        assertTrue(shelf instanceof BookShelfFragment);
        shelf.getView().findViewById(R.id.btn_other).performClick();

        CategoryActivity category = AppRun.next(main, CategoryActivity.class);
        RecyclerView chips = category.findViewById(R.id.rv_select);
        RecyclerView books = category.findViewById(R.id.swipe_target);
        // The test expects 21 filter entries, and 13 list rows: 12 comics plus one extra row.
        AppRun.waitUntil("filters and comics", () -> chips.getAdapter().getItemCount() == 21
                && books.getAdapter().getItemCount() == 1 + 12);
        assertTrue(AppRun.texts(category.getWindow().getDecorView()).containsAll(List.of("分类", "热血", "完结", "星河少年")));
    }
}
