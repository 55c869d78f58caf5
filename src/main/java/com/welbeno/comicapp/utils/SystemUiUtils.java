/*
 * Adds, clears, tests and toggles decor-view system UI visibility flags for an activity, and sets
 * status and navigation bar colours. addSystemUiFlags ORs flags into the current value and
 * clearSystemUiFlags masks them out, so bits not named are kept. The preset combinations are built
 * from those two. Flag changes are gated to KitKat and above. Bar colours are set only on Lollipop
 * and above, and KitKat falls back to the translucent-status window flag.
 */
package com.welbeno.comicapp.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.welbeno.comicapp.R;

public class SystemUiUtils {
    //内容延伸到导航栏下面，且系统栏变化时布局保持稳定
    private static final int FLAGS_HIDE_NAV_STABLE = 0
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

    private static final int FLAGS_FULLSCREEN_STABLE = 0
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;   //视图延伸至全屏，状态栏会覆盖在视图上面

    //黏贴式沉浸模式，隐藏导航栏
    private static final int FLAGS_HIDE_NAV_STICKY = 0
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    //黏贴式沉浸模式，隐藏状态栏
    private static final int FLAGS_IMMERSIVE_FULLSCREEN = 0
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_FULLSCREEN;

    /**
     * A single flag, so clearHideNavigation removes only this bit and leaves the layout bits set
     * by the combinations.
     */
    private static final int FLAG_HIDE_NAVIGATION = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    private static final int FLAG_FULLSCREEN = View.SYSTEM_UI_FLAG_FULLSCREEN;

    public static void applyHideNavStable(Activity activity) {
        addSystemUiFlags(activity, FLAGS_HIDE_NAV_STABLE);
    }

    public static void applyFullscreenStable(Activity activity) {
        addSystemUiFlags(activity, FLAGS_FULLSCREEN_STABLE);
    }

    /*全局全屏*/
    public static void applyImmersiveSticky(Activity activity) {
        addSystemUiFlags(activity, FLAGS_HIDE_NAV_STICKY);
    }

    public static void applyImmersiveFullscreen(Activity activity) {
        addSystemUiFlags(activity, FLAGS_IMMERSIVE_FULLSCREEN);
    }

    public static void applyHideNavigation(Activity activity) {
        addSystemUiFlags(activity, FLAG_HIDE_NAVIGATION);
    }

    public static void applyFullscreen(Activity activity) {
        addSystemUiFlags(activity, FLAG_FULLSCREEN);
    }

    /*是取消全局全屏状态*/
    public static void clearImmersiveSticky(Activity activity) {
        // Clears all four bits of the sticky combination, including LAYOUT_STABLE, even if another
        // combination such as FLAGS_FULLSCREEN_STABLE also set it.
        clearSystemUiFlags(activity, FLAGS_HIDE_NAV_STICKY);
    }

    public static void clearImmersiveFullscreen(Activity activity) {
        clearSystemUiFlags(activity, FLAGS_IMMERSIVE_FULLSCREEN);
    }

    public static void clearHideNavigation(Activity activity) {
        clearSystemUiFlags(activity, FLAG_HIDE_NAVIGATION);
    }

    public static void clearFullscreen(Activity activity) {
        clearSystemUiFlags(activity, FLAG_FULLSCREEN);
    }

    public static void setStatusBarTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets content draw under the status bar, then tints the bar with the app's
            // statusbar_trans_black colour. setStatusBarTransparent differs only in the colour.
            applyFullscreenStable(activity);
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.statusbar_trans_black));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
            // ORing keeps the window's existing flags and adds translucent status.
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
            activity.getWindow().setAttributes(localLayoutParams);
        }
    }

    public static void setNavigationBarTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            applyHideNavStable(activity);
            // There is no branch below Lollipop, so older devices are left unchanged.
            activity.getWindow().setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
        }
    }

    public static void setStatusBarTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            applyFullscreenStable(activity);
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
            activity.getWindow().setAttributes(localLayoutParams);
        }
    }

    public static void clearSystemUiFlags(Activity activity, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = activity.getWindow().getDecorView();
            int i = decorView.getSystemUiVisibility();
            // Masks out only the named bits. With current = FULLSCREEN|LAYOUT_STABLE, clearing
            // FLAG_FULLSCREEN leaves LAYOUT_STABLE.
            decorView.setSystemUiVisibility(~flags & i);
        }
    }

    public static boolean hasSystemUiFlags(Activity activity, int flags) {
        int currentVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        // True only when every bit in flags is set. A partly applied combination returns false,
        // and flags of 0 returns true. Unlike its neighbours this has no version check.
        return ((currentVisibility & flags) == flags);
    }

    public static void addSystemUiFlags(final Activity activity, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = activity.getWindow().getDecorView();
            int i = decorView.getSystemUiVisibility();
            // ORing keeps flags set earlier, so calling this twice with the same flags changes
            // nothing more.
            decorView.setSystemUiVisibility(flags | i);
        }
    }

    public static void toggleSystemUiFlags(Activity activity, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A combination that is only partly set counts as absent. For
            // FLAGS_IMMERSIVE_FULLSCREEN with only LAYOUT_STABLE present, the toggle adds the
            // missing bits instead of clearing.
            if (hasSystemUiFlags(activity, flags)) {
                clearSystemUiFlags(activity, flags);
            } else {
                addSystemUiFlags(activity, flags);
            }
        }
    }
}
