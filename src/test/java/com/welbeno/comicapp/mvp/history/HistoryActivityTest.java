/*
 * Robolectric tests of the reading-history screen against the local test server, driven through
 * AppRun. Each test seeds history by reporting chapters as read and then opens the history list.
 * It deletes one title through the edit, select, delete and confirm flow and checks the toast and
 * the list afterwards. The @After step clears the stored login, so a logged-in test does not leak
 * into the next one.
 */
package com.welbeno.comicapp.mvp.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.Tools;
import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.mvp.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @After
    public void logOut() {
        LocalDataManager.getInstance().clearLoginInfo();
    }

    /** 读过的章节 (最后读的排最前), 用本机的设备号或已登录的账号 */
    private static void read(String... chapters) {
        // Without a login, history is keyed by the device id alone; with one, the user id and
        // token are sent too. read() must therefore run after any saveLoginInfo.
        String imei = Tools.getDeviceId(RuntimeEnvironment.getApplication());
        for (String chapter : chapters) {
            if (Tools.getUidorNull() == null) {
                AppRun.call("my/upLastRead", "imei", imei, "id", chapter);
            } else {
                AppRun.call("my/upLastRead", "imei", imei, "userid", Tools.getUidorNull(), "token", Tools.getTokenorNull(), "id", chapter);
            }
        }
    }

    private static RecyclerView list(HistoryActivity history, int count) {
        RecyclerView list = history.findViewById(R.id.swipe_target);
        // Loading is asynchronous, so this waits until the adapter holds exactly count rows.
        AppRun.waitUntil("the history", () -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /** 勾一项, 点删除, 确认 */
    private static void delete(HistoryActivity history, String title) {
        View root = history.getWindow().getDecorView();
        AppRun.tap(root, "编辑");
        AppRun.tap(root, title);
        AppRun.tap(root, "删除");
        // The confirmation dialog has its own window, so the tap searches the latest dialog's
        // decor view.
        AppRun.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    @Test
    public void historyFromMeDeletesTheChosenEntries() {
        AppRun.server();
        read("202", "101", "303");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.tap(main.findViewById(R.id.bottomBar), "我的");
        AppRun.tap(main.getWindow().getDecorView(), "阅读历史");
        HistoryActivity history = AppRun.next(main, HistoryActivity.class);
        RecyclerView list = list(history, 3);
        // The chapters were read in the order 202, 101, 303, and the list shows them newest first.
        assertEquals(List.of("校园恋习曲", "星河少年", "剑来风起"), titles(list));

        delete(history, "星河少年");
        AppRun.waitUntil("删除成功", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.waitUntil("the reload", () -> titles(list).equals(List.of("校园恋习曲", "剑来风起")));
        // After a successful delete, the edit bar is hidden again.
        assertEquals(View.GONE, history.findViewById(R.id.rl_edit_bottom).getVisibility());
        // The server's own history must also no longer contain the title, not just the screen.
        assertFalse(AppRun.call("my/history", "imei", Tools.getDeviceId(history)).toString().contains("星河少年"));
    }

    @Test
    public void aDeleteTheServerRefusesSaysFailed() {
        AppRun.server();
        LocalDataManager.getInstance().saveLoginInfo(login());
        read("101");
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = list(history, 1);
        login(); // 别处登录, 本机的 token 失效

        delete(history, "星河少年");
        AppRun.waitUntil("删除失败", () -> "删除失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        // 列表显示的就是它手里的数据 (重新加载也因登录过期而失败)
        AppRun.waitUntil("the rows", () -> list.getChildCount() == list.getAdapter().getItemCount());
    }

    private static LoginEntity login() {
        return new Gson().fromJson(AppRun.call("passport/partnerLogin", "partner", "qq", "uid", "history-test").get("data"), LoginEntity.class);
    }

    private static List<String> titles(RecyclerView list) {
        // Drops the progress, update and continue labels, so only titles remain.
        return AppRun.texts(list).stream().filter(t -> !t.startsWith("读到") && !t.startsWith("更新至") && !t.equals("续读"))
                .collect(java.util.stream.Collectors.toList());
    }
}
