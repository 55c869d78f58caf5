/*
 * Exercises the comic detail screen opened by an intent that carries a comic id. open returns the
 * controller and not just the activity, so a test can pause and resume the same instance, and it
 * waits until the detail, the guess-you-like list and the comments are all filled. Tests check
 * what is shown, collecting and uncollecting, urging, sharing and liking a comment. Server-side
 * effects are confirmed by asking ApiClient again, since the screen's own labels change before the
 * reply. Logged-in tests rely on @After to clear the login.
 */
package com.welbeno.comicapp.mvp.bookDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.Tools;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.mvp.login.login.LoginByPasswordActivity;
import com.welbeno.comicapp.mvp.main.MainActivity;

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
public class ComicDetaiActivityTest {

    @After
    public void logout() {
        LocalDataManager.getInstance().clearLoginInfo();
    }

    /** 详情页, 如 ComicDetaiActivity.start 打开的那样, 等到详情与猜你喜欢都到了 */
    static ActivityController<ComicDetaiActivity> open(String comicId) {
        // setup() runs the activity through create and resume, so the server must be in place
        // before the activity is built.
        AppRun.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicDetaiActivity.class)
                .putExtra(ComicDetaiActivity.EXTRA_COMIC_ID, comicId);
        ActivityController<ComicDetaiActivity> c = Robolectric.buildActivity(ComicDetaiActivity.class, intent).setup();
        ComicDetaiActivity a = c.get();
        // The wait ends only when all three parts are filled, so callers can read any of them
        // without polling again.
        AppRun.waitUntil("detail", () -> a.bookDetail != null && a.recycleviewLike.getAdapter().getItemCount() > 0
                && a.rcComment.getAdapter().getItemCount() > 0);
        return c;
    }

    static List<String> texts(ComicDetaiActivity a) {
        return AppRun.texts(a.getWindow().getDecorView());
    }

    @Test
    public void detailShowsComicChaptersGuessLikeCommentsAndAd() {
        ActivityController<ComicDetaiActivity> c = open("1");
        ComicDetaiActivity a = c.get();
        List<String> texts = texts(a);
        assertTrue(texts.toString(), texts.containsAll(List.of("星河少年", "热血 冒险", "林一舟", "开始阅读", "收藏",
                "星港的少年", "猜你喜欢", "龙骨之约", "热门评论")));
        // Comic 1 fills the catalogue adapter with six items.
        assertEquals(6, a.rcCatalogue.getAdapter().getItemCount());
        // Exactly one ad view is expected inside ad_view, not zero and not one per refresh.
        assertEquals(1, a.ad_view.getChildCount());

        // 读过第2话后回到详情页: 按钮变为续看
        ApiClient.getComicService().updateLastRead(null, null, Tools.getDeviceId(a), "102").blockingFirst();
        // Pausing and resuming the same activity, without opening a new one, is what must bring
        // the new last-read chapter onto the button.
        c.pause().resume();
        // Chapter 102 is comic 1's second chapter, hence 第2话 and its title in the label.
        AppRun.waitUntil("continue", () -> a.btnRead.getText().toString().equals("续看第2话 会说话的星核"));
    }

    @Test
    public void collectThenUncollectShowsOnBookshelf() {
        ComicDetaiActivity a = open("7").get();
        AppRun.click(a.rlCollect);
        AppRun.waitUntil("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已收藏", a.tvCollect.getText().toString());
        // The show_fragment extra is set to 2, and the wait that follows looks for the collected
        // comic's title in the bookshelf.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(a, MainActivity.class)
                .putExtra("show_fragment", 2)).setup().get();
        AppRun.waitUntil("bookshelf", () -> AppRun.texts(main.getWindow().getDecorView()).contains("雨夜列车"));

        // 再次打开已在书架上的漫画: 第一次点收藏就问是否取消
        ComicDetaiActivity b = open("7").get();
        AppRun.click(b.rlCollect);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The remove action sits on the dialog's tv_cancel view, so its text reads 取消收藏 and not a
        // plain cancel.
        TextView remove = dialog.findViewById(com.solritec.common.client.R.id.tv_cancel);
        assertEquals("取消收藏", remove.getText().toString());
        AppRun.click(remove);
        // The label flips at once, while the server's inBookcase value is polled afterwards until
        // it drops to 0.
        assertEquals("收藏", b.tvCollect.getText().toString());
        AppRun.waitUntil("removed", () -> ApiClient.getComicService().fetchBookDetail("7", null, Tools.getDeviceId(b))
                .blockingFirst().getData().getInBookcase() == 0);
    }

    @Test
    public void urgeOnceThenNothingIsSent() {
        ComicDetaiActivity a = open("5").get();
        // The expected count is the count at opening plus one, for example 12 becoming 13.
        long urged = a.bookDetail.getUrge_num() + 1;
        AppRun.click(a.btDetailUrge);
        AppRun.waitUntil("urged", () -> "催更成功，作者大大已收到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(urged + "次", a.tvDetailUrgeNum.getText().toString());
        AppRun.click(a.btDetailUrge);
        // The second click shows the text with a trailing ～, and the count below stays the same,
        // so no second urge is counted.
        assertEquals("催更成功，作者大大已收到～", ShadowToast.getTextOfLatestToast());
        assertEquals(urged + "次", a.tvDetailUrgeNum.getText().toString());
        // The device id passed here is only "x"; the urge count that comes back is the comic's own
        // total.
        assertEquals(urged, (long) ApiClient.getComicService().fetchBookDetail("5", null, "x").blockingFirst().getData().getUrge_num());
    }

    @Test
    public void shareReportsAndShowsCouponReward() {
        AppRun.login();
        ComicDetaiActivity a = open("3").get();
        // The WEIXIN target is made available only for this test, and the finally block sets it
        // back to false.
        ShareAction.install(SHARE_MEDIA.WEIXIN, true);
        try {
            AppRun.click(a.ivMore);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            AppRun.click(popup.getContentView().findViewById(com.solritec.common.client.R.id.rl_share_weixin));
            // Choosing a share target closes the popup before the result toast appears.
            assertFalse(popup.isShowing());
            assertEquals("微信 分享成功啦", ShadowToast.getTextOfLatestToast());
            // The coupon dialog follows the share report's reply, so it is polled until one is
            // showing.
            AppRun.waitUntil("coupon dialog", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing());
            List<String> texts = AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            // The reward text is a single entry with a line break, so it must match exactly,
            // including the \n.
            assertTrue(texts.toString(), texts.contains("恭喜分享\n获得1张阅读券"));
        } finally {
            ShareAction.install(SHARE_MEDIA.WEIXIN, false);
        }
    }

    @Test
    public void secondPageUrgeShowsServerMessage() {
        // The first visit sends a successful urge for comic 9.
        AppRun.click(open("9").get().btDetailUrge);
        AppRun.waitUntil("urged", () -> "催更成功，作者大大已收到".equals(ShadowToast.getTextOfLatestToast()));
        ComicDetaiActivity again = open("9").get();
        // A fresh open of the same comic shows 已催更 from the urge sent above.
        assertEquals("已催更", again.btDetailUrge.getText().toString());
        AppRun.click(again.btDetailUrge);
        // A second urge still reaches the server, and its refusal message appears as the toast.
        AppRun.waitUntil("refused", () -> "今天已经催更过了，明天再来吧".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void hotCommentLikeNeedsLoginAndCountsOnce() {
        LoginEntity u = AppRun.login();
        // The comment is created while logged in; the login is then cleared so the first like tap
        // has to ask for a login.
        ApiClient.getComicService().createComment(null, "5", "研究员们每天都很好笑", u.getUid(), u.getAccessToken(), "1").blockingFirst();
        LocalDataManager.getInstance().clearLoginInfo();
        ComicDetaiActivity a = open("5").get();
        // More than one item is awaited, so that the newly created comment is in the list.
        AppRun.waitUntil("hot comment", () -> a.rcComment.getAdapter().getItemCount() > 1);
        // findViewById on the recycler returns the first attached row's like icon.
        View good = a.rcComment.findViewById(R.id.iv_good);
        AppRun.click(good);
        AppRun.next(a, LoginByPasswordActivity.class);

        // The same user is restored directly, without going through the login screen, and the same
        // icon is tapped again.
        LocalDataManager.getInstance().saveLoginInfo(u);
        AppRun.click(good);
        // The like counter is a sibling of the icon inside the same parent view.
        TextView likes = ((View) good.getParent()).findViewById(R.id.tv_zan_num);
        // The new comment starts with no likes, so one like shows "1".
        assertEquals("1", likes.getText().toString());
        AppRun.click(good);
        assertEquals("已经赞过了", ShadowToast.getTextOfLatestToast());
        // The first hot comment on the server must show exactly one like after both taps.
        AppRun.waitUntil("liked once", () -> ApiClient.getComicService().fetchHotComments("5", "x", null)
                .blockingFirst().getData().get(0).getLike_count() == 1);
    }
}
