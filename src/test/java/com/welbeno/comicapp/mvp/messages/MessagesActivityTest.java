/*
 * Robolectric test of the message list opened from the Me tab. It builds the data through the
 * client's ComicApi: reader b comments on comic "1" and looks up the id of that comment, then
 * reader a replies to it. b is then saved back as the current login, so the page loads b's
 * messages. Tapping the first message must start ComicDetaiActivity for comic "1".
 */
package com.welbeno.comicapp.mvp.messages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.data.LocalDataManager;
import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.mvp.bookDetail.ComicDetaiActivity;
import com.welbeno.comicapp.mvp.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagesActivityTest {

    @After
    public void logout() {
        LocalDataManager.getInstance().clearLoginInfo();
    }

    @Test
    public void listsMessagesAndOpensTheComic() {
        // 读者 B 在漫画 1 下评论, A 回复了它: B 收到一条关于漫画 1 的消息
        LoginEntity b = AppRun.login();
        ComicApi api = ApiClient.getComicService();
        api.createComment("0", "1", "画风很好", b.getUid(), b.getAccessToken(), "2.5.8").blockingFirst();
        // The list is filtered by uid, comparing strings because c.getUid() is joined with "". The
        // first match's id becomes cid, and get() throws if b's comment is not in the first 20.
        String cid = api.fetchCommentList("0", "1", "", b.getUid(), "1", "20").blockingFirst().getData().stream()
                .filter(c -> b.getUid().equals(c.getUid() + "")).findFirst().get().getId() + "";
        LoginEntity a = AppRun.login();
        api.replyComment("0", "1", cid, "同意", a.getUid(), a.getAccessToken(), "2.5.8").blockingFirst();
        // b is stored again after a's login, so the message page is opened as b.
        LocalDataManager.getInstance().saveLoginInfo(b);

        MainActivity main = AppRun.meTab();
        main.findViewById(R.id.cv_mynews).performClick();
        MessagesActivity messages = AppRun.next(main, MessagesActivity.class);
        RecyclerView list = messages.findViewById(R.id.swipe_target);
        // At least two rows are expected, and the first must be a's reply, titled with "漫友"
        // followed by a's uid.
        AppRun.waitUntil("messages", () -> list.getChildCount() >= 2);
        TextView first = list.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("漫友" + a.getUid() + " 回复了你的评论：同意", first.getText().toString());
        first.performClick();
        // getNextStartedActivity returns the intent the click started, without launching that
        // activity.
        Intent detail = shadowOf(messages).getNextStartedActivity();
        assertEquals(ComicDetaiActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra(ComicDetaiActivity.EXTRA_COMIC_ID));
    }
}
