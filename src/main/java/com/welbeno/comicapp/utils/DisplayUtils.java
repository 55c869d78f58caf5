/*
 * Converts between dp, sp and pixel units and reads screen, decor-view and system-bar sizes. Every
 * conversion and size lookup except getDecorViewSize goes through the Resources of the object
 * returned by NEWSApplication.getInstance(), and the metrics are fetched again on each call.
 * getNavigationBarHeight first looks up the framework dimen and then asks hasNavigationBar. That
 * method reads a framework boolean and then lets a system property, read by reflection, override
 * it. getDecorViewSize is the one method that takes a caller's activity instead.
 */
package com.welbeno.comicapp.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.welbeno.comicapp.NEWSApplication;

import java.lang.reflect.Method;

/**
 * 机型适配工具类
 * dp->px;px->dp;px->sp;sp->px;
 */
public class DisplayUtils {
    /**
     * dp转px
     *
     * @param dp
     * @return
     */
    public static int dpToPx(float dp) {
        DisplayMetrics displayMetrics = getDisplayMetrics2();
        // applyDimension multiplies dp by density, and the cast truncates toward zero: 10.5 dp at
        // density 2.75 is 28.875, which returns 28.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    /**
     * px转dp
     *
     * @param px
     * @return
     */
    public static int pxToDp(int px) {
        DisplayMetrics displayMetrics = getDisplayMetrics2();
        // Float division then truncation: 100 px at density 3.0 gives 33 (33.33 truncated), so a
        // round trip through dpToPx can lose a pixel.
        return (int) (px / displayMetrics.density);
    }

    /**
     * px转sp
     *
     * @param px
     * @return
     */
    public static int pxToSp(int px) {
        DisplayMetrics displayMetrics = getDisplayMetrics2();
        // scaledDensity includes the user's font scale, so 48 px at scaledDensity 3.0 gives 16,
        // but 16 at a larger font scale.
        return (int) (px / displayMetrics.scaledDensity);
    }

    /**
     * sp转px
     *
     * @param sp
     * @return
     */
    public static int spToPx(int sp) {
        DisplayMetrics displayMetrics = getDisplayMetrics2();
        // Uses the font-scaled density, unlike dpToPx, so the result grows when the user enlarges
        // system text.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, displayMetrics);
    }

    /**
     * 判断是否有虚拟导航栏
     *
     * @return
     */
    private static boolean hasNavigationBar() {
        //先通过资源文件判断
        Resources resources = NEWSApplication.getInstance().getResources();
        // getIdentifier returns 0 when no such resource exists, so the guard keeps the default of
        // false on those devices.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavigationBar = false;
        if (id > 0) {
            hasNavigationBar = resources.getBoolean(id);
        }
        //再靠反射判断一次
        try {
            // Any failure from here on, whether a missing class or method or an invocation error,
            // is caught below and leaves the resource-based answer unchanged.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method method = systemPropertiesClass.getMethod("get", String.class);
            // The receiver argument is ignored for a static method. A null, empty or other value
            // matches neither branch and keeps the earlier result.
            String navBarOverride = (String) method.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            // "1"表示没有虚拟导航栏
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
                // "0"表示虚拟按键
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

    /**
     * dp转px
     *
     * @param dp
     * @return
     */
    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getDisplayMetrics2();
        // An int argument such as dpToPx(5) resolves to this overload rather than the float one.
        // The arithmetic and truncation are the same.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    /**
     * 获取手机的DisplayMetrics对象;
     *
     * @return
     */
    public static DisplayMetrics getDisplayMetrics2() {
        // Comes from the application object rather than an activity, so the values follow the
        // application's resources.
        Context context = NEWSApplication.getInstance();
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm;
    }

    /**
     * 获取虚拟导航键的高度
     *
     * @return
     */
    public static int getNavigationBarHeight() {
        Context context = NEWSApplication.getInstance();
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = 0;
        // Short-circuit order means hasNavigationBar only runs when the dimen exists. The result
        // is 0 when either check fails.
        if (resourceId > 0 && hasNavigationBar()) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }

    /**
     * 获取状态栏高度
     *
     * @return
     */
    public static int getStatusBarHeight() {
        Context context = NEWSApplication.getInstance();
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // resourceId is not checked here. If status_bar_height is absent, id 0 reaches
        // getDimensionPixelSize, which throws Resources.NotFoundException.
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    /**
     * 获取屏幕分辨率
     *
     * @return
     */
    public static int[] getScreenSize() {
        DisplayMetrics dm = getDisplayMetrics2();
        int[] screenSize = new int[2];
        // Index 0 holds the width and index 1 the height, in pixels for the current orientation.
        screenSize[0] = dm.widthPixels;
        screenSize[1] = dm.heightPixels;
        return screenSize;
    }

    /**
     * 获取decorView的宽高
     *
     * @return
     */
    public static int[] getDecorViewSize(AppCompatActivity activity) {
        int[] screenSize = new int[2];
        View decorView = activity.getWindow().getDecorView();
        // View width and height are 0 until the decor view has been laid out, so an early call,
        // for example in onCreate, returns {0, 0}.
        screenSize[0] = decorView.getWidth();
        screenSize[1] = decorView.getHeight();
        return screenSize;
    }
}
