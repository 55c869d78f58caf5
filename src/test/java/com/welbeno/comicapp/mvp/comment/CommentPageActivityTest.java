/*
 * Tests the comment screens: publishing from a comic's detail page, the full comment list, the
 * detail page with replies and paging, length checks, and redirects to login when logged out. Most
 * tests prepare data by calling ApiClient's comic service directly, blocking until it answers, and
 * then build the activities with Robolectric. Rows and labels are found by their visible text
 * through withText. Replies are typed into the input dialog tagged "dialog" through send. The
 * @After method clears the login so one test's login does not reach the next.
 */
package com.welbeno.comicapp.mvp.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.data.LocalDataManager;
import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.CommentsMuliteStateDetailAdapter;
import com.welbeno.comicapp.bean.comic.CommentListEntity;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.mvp.bookDetail.ComicDetaiActivity;
import com.welbeno.comicapp.mvp.login.login.LoginByPasswordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommentPageActivityTest {

    @After
    public void logout() {
        // Login info lives in the LocalDataManager singleton, which outlives a single test unless
        // it is cleared here.
        LocalDataManager.getInstance().clearLoginInfo();
    }

    private static void idle() {
        // Runs every task queued on the main looper. Tests call it after loads, scrolls and
        // gestures so views and callbacks have settled before the next lookup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 以当前登录的用户发一条评论 (rid 为 null 时是书评) */
    private static void post(String comicId, String rid, String content) {
        LoginEntity u = LocalDataManager.getInstance().getLoginInfo();
        // blockingFirst waits for the reply, so the comment exists before any page that lists it
        // is opened. This needs a prior login, or getLoginInfo gives no user to post as.
        ApiClient.getComicService().replyComment(null, comicId, rid, content, u.getUid(), u.getAccessToken(), "1").blockingFirst();
    }

    private static CommentListEntity firstComment(String comicId) {
        // Tests read element 0 right after posting and rely on it being that comment; get(0)
        // throws if the list is empty.
        return ApiClient.getComicService().fetchCommentList(null, comicId, "x", null, "1", "20").blockingFirst().getData().get(0);
    }

    /** 评论列表, 如详情页的「查看全部精彩评论」打开的那样 */
    private static CommentPageActivity list(String comicId) {
        AppRun.server();
        // Here the "UserId" extra carries the comic id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentPageActivity.class).putExtra("UserId", comicId);
        CommentPageActivity a = Robolectric.buildActivity(CommentPageActivity.class, intent).setup().get();
        // Waits for at least one item, then idles so the row views are laid out before row()
        // searches them.
        AppRun.waitUntil("comments", () -> a.swipeTarget.getAdapter().getItemCount() > 0);
        idle();
        return a;
    }

    /**
     * Searches depth-first and returns the first shown TextView whose text matches exactly.
     * isShown skips hidden copies, and the null result for no match is what the waitUntil
     * conditions treat as "not yet".
     */
    private static TextView withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 评论所在的那一行 */
    private static View row(Activity a, String content) {
        View row = withText(a.getWindow().getDecorView(), content);
        // The content is the failure message, so a missing row names the comment it looked for.
        assertNotNull(content, row);
        // The text's direct parent is taken as the row; the like button and like-count lookups in
        // the tests search within it.
        return (View) row.getParent();
    }

    /** 底部输入框弹出的输入对话框里写下并发送 */
    private static void send(FragmentActivity a, String text) {
        // The dialog fragment exists only after the input bar was clicked; otherwise getDialog is
        // called on null and throws.
        Dialog input = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        ((EditText) input.findViewById(com.solritec.common.client.R.id.et_keymap_input)).setText(text);
        AppRun.click(input.findViewById(com.solritec.common.client.R.id.tv_keymap_send));
    }

    @Test
    public void publishFromDetailShowsInHotAndAllComments() {
        AppRun.login();
        AppRun.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicDetaiActivity.class)
                .putExtra(ComicDetaiActivity.EXTRA_COMIC_ID, "8");
        ActivityController<ComicDetaiActivity> c = Robolectric.buildActivity(ComicDetaiActivity.class, intent).setup();
        AppRun.waitUntil("hot header", () -> c.get().findViewById(R.id.rl_publishtopic) != null);
        AppRun.click(c.get().findViewById(R.id.rl_publishtopic));
        PublishTopicActivity publish = AppRun.next(c.get(), PublishTopicActivity.class);
        publish.edtFeedback.setText("花店隔壁的饭馆太温馨了");
        AppRun.click(publish.btnSure);
        // Sending opens a reward dialog; the toast is checked once that dialog exists.
        AppRun.waitUntil("reward", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(reward.getWindow().getDecorView()).contains("恭喜写评论\n获得1张阅读券"));
        AppRun.click(reward.findViewById(com.solritec.common.client.R.id.iv_coupon_close));
        // Closing the reward dialog finishes the publish page.
        assertTrue(publish.isFinishing());

        // Pausing and resuming the detail page makes it fetch the hot comments again, so the new
        // comment can show up there.
        c.pause().resume();
        AppRun.waitUntil("hot comment", () -> withText(c.get().getWindow().getDecorView(), "查看全部精彩评论") != null);
        row(c.get(), "花店隔壁的饭馆太温馨了");
        AppRun.click(withText(c.get().getWindow().getDecorView(), "查看全部精彩评论"));
        CommentPageActivity all = AppRun.next(c.get(), CommentPageActivity.class);
        AppRun.waitUntil("all comments", () -> withText(all.getWindow().getDecorView(), "花店隔壁的饭馆太温馨了") != null);
    }

    @Test
    public void listLikesOnceAndPostsFromInput() {
        AppRun.login();
        post("10", null, "七个怪谈一个比一个吓人");
        CommentPageActivity a = list("10");
        View row = row(a, "七个怪谈一个比一个吓人");
        AppRun.click(row.findViewById(R.id.iv_good));
        // The count changes on screen at once, while the server update is only waited for on the
        // next line.
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_zan_num)).getText().toString());
        AppRun.waitUntil("like sent", () -> firstComment("10").getLike_count() == 1);
        // A second like is refused locally with a toast and the count stays at 1.
        AppRun.click(row.findViewById(R.id.iv_good));
        assertEquals("已经赞过了", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_zan_num)).getText().toString());

        AppRun.click(a.findViewById(R.id.rl_comment_b));
        send(a, "说书人讲得真好听啊");
        AppRun.waitUntil("posted", () -> withText(a.getWindow().getDecorView(), "说书人讲得真好听啊") != null);
    }

    @Test
    public void commentDetailListsRepliesAndReplyAppears() {
        AppRun.login();
        post("11", null, "兔子送快递也会迷路吗");
        CommentListEntity comment = firstComment("11");
        // "" + id turns the numeric id into the rid string, which makes this a reply to that
        // comment instead of a new book comment.
        post("11", "" + comment.getId(), "会的而且经常迷路");
        CommentPageActivity list = list("11");
        AppRun.click(row(list, "兔子送快递也会迷路吗"));
        CommentDetailPageActivity detail = AppRun.next(list, CommentDetailPageActivity.class);
        AppRun.waitUntil("replies", () -> withText(detail.getWindow().getDecorView(), "会的而且经常迷路") != null);
        // The header count must reflect exactly the one reply posted above.
        assertNotNull(withText(detail.getWindow().getDecorView(), "全部评论：1条"));

        AppRun.click(detail.edtShowcomment);
        send(detail, "暴雨那集最好看了哈");
        AppRun.waitUntil("reply", () -> ((CommentsMuliteStateDetailAdapter) detail.swipeTarget.getAdapter()).getData()
                .stream().anyMatch(c -> "暴雨那集最好看了哈".equals(c.getContent())));
        assertNotNull(withText(detail.getWindow().getDecorView(), "全部评论：2条"));
    }

    @Test
    public void repliesPageOnWhenPulledUp() {
        AppRun.login();
        post("12", null, "背光的城市也会有光");
        CommentListEntity comment = firstComment("12");
        // With 21 replies the list shows 21 items after the first load and 22 after one pull-up.
        // The second page therefore adds a single item, and the next pull-up finds nothing more.
        for (int i = 1; i <= 21; i++) {
            post("12", "" + comment.getId(), "第" + i + "条回复在这里");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDetailPageActivity.class)
                .putExtra("detailEntity", comment).putExtra("UserId", "");
        CommentDetailPageActivity a = Robolectric.buildActivity(CommentDetailPageActivity.class, intent).setup().get();
        AppRun.waitUntil("first page", () -> a.swipeTarget.getAdapter().getItemCount() == 21);
        // Position 20 is the last of 21 items here; position 21 is the last of 22 below.
        a.swipeTarget.scrollToPosition(20);
        idle();
        pullUp(a.mPtrFrameLayout);
        AppRun.waitUntil("second page", () -> a.swipeTarget.getAdapter().getItemCount() == 22);
        a.swipeTarget.scrollToPosition(21);
        idle();
        pullUp(a.mPtrFrameLayout);
        AppRun.waitUntil("end", () -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(22, a.swipeTarget.getAdapter().getItemCount());
    }

    /**
     * Simulates an upward drag that starts 10 px above the bottom, moves 40 px in each of ten
     * steps, and releases 400 px higher 120 ms after the press. For a layout 800 px tall that runs
     * from y=790 to y=390. The final idle lets the triggered load start.
     */
    private static void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() - 10;
        // Every event shares down time t; the later event times rise 10 ms per move.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 400, 0));
        idle();
    }

    @Test
    public void publishNeedsEightCharacters() {
        AppRun.login();
        AppRun.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishTopicActivity.class).putExtra("did", "9");
        PublishTopicActivity publish = Robolectric.buildActivity(PublishTopicActivity.class, intent).setup().get();
        // Empty text is rejected with one message.
        AppRun.click(publish.btnSure);
        assertEquals("请输入发布内容", ShadowToast.getTextOfLatestToast());
        // "太好看了七个字" is 7 characters, one short of the 8 that the next message demands.
        publish.edtFeedback.setText("太好看了七个字");
        AppRun.click(publish.btnSure);
        assertEquals("请输入8个字以上评论", ShadowToast.getTextOfLatestToast());

        CommentPageActivity list = Robolectric.buildActivity(CommentPageActivity.class,
                new Intent(publish, CommentPageActivity.class).putExtra("UserId", "9")).setup().get();
        AppRun.click(list.findViewById(R.id.rl_comment_b));
        // "七个字也不行" is 6 characters, so the list page's input rejects it too.
        send(list, "七个字也不行");
        assertEquals("请输入8位数以上评论", ShadowToast.getTextOfLatestToast());
        // After the rejection the input dialog stays open.
        assertNotNull(list.getSupportFragmentManager().findFragmentByTag("dialog"));
        // The server must hold no comment containing the rejected text.
        assertTrue(ApiClient.getComicService().fetchCommentList(null, "9", "x", null, "1", "20").blockingFirst().getData()
                .stream().noneMatch(c -> c.getContent().contains("七个字")));
    }

    @Test
    public void loggedOutLikeAndPostGoToLogin() {
        AppRun.login();
        post("6", null, "守护龙骨的少女好帅");
        // Logs out right after posting, so the list is viewed logged out while the comment still
        // exists.
        logout();
        CommentPageActivity a = list("6");
        AppRun.click(row(a, "守护龙骨的少女好帅").findViewById(R.id.iv_good));
        AppRun.next(a, LoginByPasswordActivity.class);
        AppRun.click(a.findViewById(R.id.rl_comment_b));
        AppRun.next(a, LoginByPasswordActivity.class);
        // A logged-out user gets the login page and never gets the input dialog.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("dialog"));
        // The refused like must not reach the server either.
        assertEquals(0, (int) firstComment("6").getLike_count());
    }
}
