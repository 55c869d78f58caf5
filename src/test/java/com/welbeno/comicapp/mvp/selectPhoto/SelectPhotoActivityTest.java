/*
 * Robolectric test of avatar selection. A user is signed up through AppRun and stored as logged
 * in, EditActivity opens SelectPhotoActivity, and the test checks that confirming with no icon
 * picked only shows a toast. Picking the third icon and confirming must save its URL both in the
 * local login info and in the server's my/info reply. The @After step clears the login.
 */
package com.welbeno.comicapp.mvp.selectPhoto;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.data.LocalDataManager;
import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.bean.comic.IconEntity;
import com.welbeno.comicapp.mvp.editpage.EditActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectPhotoActivityTest {

    @After
    public void logOut() {
        LocalDataManager.getInstance().clearLoginInfo();
    }

    @Test
    public void chosenIconBecomesTheAvatar() {
        AppRun.server();
        LoginEntity user = AppRun.signUp("13400000001", "secret1");
        LocalDataManager.getInstance().saveLoginInfo(user);
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        AppRun.click(edit.findViewById(R.id.c_myInfo));
        SelectPhotoActivity select = AppRun.next(edit, SelectPhotoActivity.class);
        RecyclerView list = select.findViewById(R.id.rv_photo);
        // Both the adapter count and the child count must reach six, so the row at index 2 is laid
        // out before it is clicked.
        AppRun.waitUntil("the icons", () -> list.getAdapter().getItemCount() == 6 && list.getChildCount() == 6);

        AppRun.click(select.findViewById(R.id.btn_icon));
        assertEquals("请您选择一个头像", ShadowToast.getTextOfLatestToast());
        AppRun.click(list.getChildAt(2).findViewById(R.id.rl_item_photo));
        AppRun.click(select.findViewById(R.id.btn_icon));
        AppRun.waitUntil("avatar saved", () -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The expected URL is read from the adapter item at the same position 2 that was clicked.
        String url = ((IconEntity) ((BaseQuickAdapter) list.getAdapter()).getItem(2)).getUrl();
        assertEquals(url, LocalDataManager.getInstance().getLoginInfo().getIcon());
        // Queries my/info with the user's id and token to check that the server stored the same
        // URL.
        assertEquals(url, AppRun.call("my/info", "userid", user.getUid(), "token", user.getAccessToken())
                .getAsJsonObject("data").get("icon").getAsString());
    }
}
