/*
 * Robolectric test that signs up a user, opens the profile editor from the fourth bottom-bar tab,
 * and changes the nickname, signature and gender one after another. Each change goes through the
 * bottom input dialog (type) or a choice dialog. Each change waits for its own success toast
 * before the next one starts, because only the latest toast is checked. The result is checked
 * three ways: on the editor's rows, in the server's my/info reply, and on MainActivity after it
 * resumes. The @After hook clears the saved login between tests.
 */
package com.welbeno.comicapp.mvp.editpage;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.data.LocalDataManager;
import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.mvp.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    /**
     * Runs after each test so the account saved in LocalDataManager doesn't leave later tests
     * logged in.
     */
    @After
    public void logOut() {
        LocalDataManager.getInstance().clearLoginInfo();
    }

    /** 在底部输入框里输入并点发送 */
    private static void type(EditActivity edit, String text) {
        // Looks up the DialogFragment registered under the tag "dialog". If no such fragment is
        // registered yet, the cast and getDialog() fail before any text is typed.
        Dialog dialog = ((DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        ((EditText) dialog.findViewById(R.id.et_keymap_input)).setText(text);
        AppRun.click(dialog.findViewById(R.id.tv_keymap_send));
    }

    @Test
    public void nicknameSignatureAndGenderAreSavedAndShown() {
        AppRun.server();
        LoginEntity user = AppRun.signUp("13600000001", "secret1");
        LocalDataManager.getInstance().saveLoginInfo(user);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Selects the fourth bottom-bar child before looking up iv_usericon, which the test
        // reaches through that tab.
        AppRun.click(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(3));
        AppRun.click(main.findViewById(R.id.iv_usericon));
        EditActivity edit = AppRun.next(main, EditActivity.class);

        AppRun.click(edit.findViewById(R.id.c_usernick));
        type(edit, "新名字");
        AppRun.waitUntil("nick saved", () -> "昵称修改成功".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.click(edit.findViewById(R.id.rl_speakcontent));
        type(edit, "今天也在看漫画");
        AppRun.waitUntil("signature saved", () -> "签名修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The gender row has the id rl_phonenumber. Picking rl_select2 in the dialog it opens is
        // the choice the later assertions expect to read as 女.
        AppRun.click(edit.findViewById(R.id.rl_phonenumber));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_select2));
        AppRun.waitUntil("gender saved", () -> "性别修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Compares the first text of each row in one list, so a failure shows all three values at
        // once.
        assertEquals(List.of("新名字", "今天也在看漫画", "女"), List.of(
                AppRun.texts(edit.findViewById(R.id.tv_nick_content)).get(0),
                AppRun.texts(edit.findViewById(R.id.tv_speak_content)).get(0),
                AppRun.texts(edit.findViewById(R.id.tv_phonenum)).get(0)));

        // Reads the profile back through my/info with the uid and access token, confirming that
        // the edits reached the server and not just the screen.
        JsonObject info = AppRun.call("my/info", "userid", user.getUid(), "token", user.getAccessToken()).getAsJsonObject("data");
        assertEquals("新名字", info.get("nick").getAsString());
        assertEquals("今天也在看漫画", info.get("signature").getAsString());
        assertEquals("女", info.get("sex").getAsString());
        edit.finish();
        // Pausing and resuming MainActivity after the editor closes gives its visible tab the
        // chance to reload the profile. The wait then polls its whole window for the new nick.
        controller.pause().resume();
        AppRun.waitUntil("Me shows the new nick", () -> AppRun.texts(main.getWindow().getDecorView()).contains("新名字"));
    }
}
