/*
 * Drives the ad-free screen along the path a user takes: the me tab, then settings, then the
 * ad-free row. One test logs in, picks a generated JPEG through the content picker, and waits for
 * the upload toast and then the approved status. The other stays logged out and expects the upload
 * button to open LoginByPasswordActivity. The @After hook clears the stored login, so the guest
 * test does not depend on the order the tests run in.
 */
package com.welbeno.comicapp.mvp.adFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solritec.common.client.data.LocalDataManager;
import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.mvp.login.login.LoginByPasswordActivity;
import com.welbeno.comicapp.mvp.main.MainActivity;
import com.welbeno.comicapp.mvp.settting.MySettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AdFreeActivityTest {

    @After
    public void logout() {
        LocalDataManager.getInstance().clearLoginInfo();
    }

    /** 我的 → 设置 → 免广告 */
    private static AdFreeActivity open() {
        MainActivity main = AppRun.meTab();
        main.findViewById(R.id.cv_settings).performClick();
        MySettingsActivity settings = AppRun.next(main, MySettingsActivity.class);
        // The ad-free row may not be shown yet when settings opens, so the test polls isShown
        // before clicking it.
        AppRun.waitUntil("ad-free entry", () -> settings.findViewById(R.id.rl_adfree).isShown());
        settings.findViewById(R.id.rl_adfree).performClick();
        return AppRun.next(settings, AdFreeActivity.class);
    }

    @Test
    public void uploadsTheReviewPicture() throws Exception {
        AppRun.login();
        AdFreeActivity adFree = open();
        TextView status = adFree.findViewById(R.id.tv_adfree_status);
        assertTrue(status.getText().toString().startsWith("到应用市场给我们好评"));

        adFree.findViewById(R.id.btn_upload).performClick();
        // The button starts the picker for a result. The same intent is passed back to
        // receiveResult, so the result is matched to that request.
        Intent pick = shadowOf(adFree).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = new File(adFree.getCacheDir(), "review.jpg");
        // A real 40 by 30 JPEG is written into the cache dir, so the upload has an actual image
        // file to read.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picked image comes back as a file Uri in the result's data, just as the picker would
        // return it.
        shadowOf(adFree).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ProgressBar progress = adFree.findViewById(R.id.pb_upload);
        AppRun.waitUntil("uploaded", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The progress is read only after the success toast, and by then it must be 100, a full
        // bar.
        assertEquals(100, progress.getProgress());
        // The approved status arrives after the upload reply, so it is polled and not read at
        // once.
        AppRun.waitUntil("reviewed", () -> status.getText().toString().startsWith("好评审核通过，免广告至"));
        // Once the review is approved, the upload button is no longer shown.
        assertFalse(adFree.findViewById(R.id.btn_upload).isShown());
    }

    @Test
    public void uploadAsksForLogin() {
        AdFreeActivity adFree = open();
        adFree.findViewById(R.id.btn_upload).performClick();
        // Without a login, the upload click leads to the password login screen instead of the
        // picker.
        AppRun.next(adFree, LoginByPasswordActivity.class);
    }
}
