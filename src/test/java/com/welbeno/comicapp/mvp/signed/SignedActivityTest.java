/*
 * Robolectric tests of the daily sign-in screen. The first test opens it twice from the "me" tab:
 * the first visit signs in, shows the reward dialog and a one-day weekly count, and the second
 * visit only toasts that today is already signed. The second test opens the screen with no active
 * network, checks the no-network panel, then puts the saved NetworkInfo back and taps retry until
 * the week loads. The @After step clears the login.
 */
package com.welbeno.comicapp.mvp.signed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.solritec.common.client.data.LocalDataManager;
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

@RunWith(RobolectricTestRunner.class)
public class SignedActivityTest {

    @After
    public void logout() {
        LocalDataManager.getInstance().clearLoginInfo();
    }

    @Test
    public void signsTodayInOnce() {
        AppRun.login();
        MainActivity main = AppRun.meTab();
        main.findViewById(R.id.cv_sign).performClick();
        SignedActivity signed = AppRun.next(main, SignedActivity.class);
        // 本周第一天的奖励: 阅读券 +1
        AppRun.waitUntil("reward dialog", () -> ShadowDialog.getLatestDialog() != null
                && AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("获得阅读券+1"));
        assertEquals("本周累计签到1天", ((TextView) signed.findViewById(R.id.tv_sign_title)).getText().toString());
        // Kept so the test can later prove that the second visit showed no new dialog.
        Dialog reward = ShadowDialog.getLatestDialog();

        // Runs pending main-thread work from the first visit before the card is clicked again.
        shadowOf(getMainLooper()).idle();
        main.findViewById(R.id.cv_sign).performClick();
        SignedActivity again = AppRun.next(main, SignedActivity.class);
        AppRun.waitUntil("second sign-in", () -> "今天已经签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("本周累计签到1天", ((TextView) again.findViewById(R.id.tv_sign_title)).getText().toString());
        // getLatestDialog still returns the first reward dialog, so the second visit opened none.
        assertSame(reward, ShadowDialog.getLatestDialog());
    }

    @Test
    public void retryAfterOpeningOfflineLoadsTheWeek() {
        AppRun.server();
        AppRun.login();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current NetworkInfo is saved so the retry can run with it restored.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the screen open in its offline state.
        shadowOf(cm).setActiveNetworkInfo(null);
        SignedActivity signed = Robolectric.buildActivity(SignedActivity.class).setup().get();
        assertEquals(View.VISIBLE, signed.findViewById(R.id.rl_root_nonet).getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        signed.findViewById(R.id.iv_neterror_ag).performClick();
        TextView title = signed.findViewById(R.id.tv_sign_title);
        // The title starts with "本周累计签到" once the week's data has loaded after the retry.
        AppRun.waitUntil("sign/list after retry", () -> title.getText().toString().startsWith("本周累计签到"));
        assertEquals(View.GONE, signed.findViewById(R.id.rl_root_nonet).getVisibility());
    }
}
