/*
 * Robolectric test of the feedback screen opened from the Me tab. Pressing send while a required
 * field is still empty shows a matching toast. Sending succeeds and closes the screen only once
 * both a contact and content are filled.
 */
package com.welbeno.comicapp.mvp.feedback;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.mvp.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Test
    public void checksFieldsThenSends() {
        MainActivity main = AppRun.meTab();
        main.findViewById(R.id.cv_feedback).performClick();
        FeedBackActivity feedback = AppRun.next(main, FeedBackActivity.class);
        View send = feedback.findViewById(R.id.btn_sure);
        send.performClick();
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        // Idles the main looper so anything posted by the previous click runs before the next
        // field is filled.
        shadowOf(getMainLooper()).idle();
        ((EditText) feedback.findViewById(R.id.edt_phone)).setText("13912345678");
        send.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        shadowOf(getMainLooper()).idle();
        ((EditText) feedback.findViewById(R.id.edt_feedback)).setText("希望多更新一些悬疑漫画");
        send.performClick();
        // Only the third click, with both fields filled, sends. The success toast arrives
        // asynchronously, hence the wait, and after it the activity must be finishing.
        AppRun.waitUntil("sent", () -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(feedback.isFinishing());
    }
}
