package com.welbeno.comicapp;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of the app (src/main/res/layout) inflates with the app's theme: no screen fails to
 * open for want of a resource or a view class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRun.Bare.class)
public class LayoutInflateTest {

    @Test
    public void everyLayoutInflatesWithAppTheme() throws Exception {
        // The theme wrapper lets theme attributes in the layouts resolve as they do in the app.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            // R.layout also holds the libraries' layouts; only the app's own files are checked
            File file = new File("src/main/res/layout/" + field.getName() + ".xml");
            // The path is relative to the working directory. If the test runs from anywhere but
            // the module root, every file is skipped and the count check fails.
            if (!file.exists()) {
                continue;
            }
            count++;
            // a <merge> layout only inflates into its parent
            boolean merge = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("<merge");
            try {
                // Every layout gets a parent for its layout params. Only merge layouts are
                // attached, since they cannot inflate without a root.
                inflater.inflate(field.getInt(null), new FrameLayout(context), merge);
            } catch (Throwable e) {
                // Inflation wraps the real failure, so the innermost cause is reported next to the
                // outer exception.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(field.getName() + ": " + e + " <- " + cause);
            }
        }
        // This keeps the test from passing with nothing checked.
        assertTrue("no layouts found", count > 0);
        assertTrue(failures.size() + " of " + count + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
