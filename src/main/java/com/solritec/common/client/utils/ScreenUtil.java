/*
 * Reads screen and display metrics, caching width, height, show height, status bar height and
 * density in static fields after the first successful lookup. The cached values drive unit
 * conversion and layout helpers that size views from the screen width using fixed ratios and pixel
 * margins. Other helpers measure views, read their edges, and get or set screen brightness. Cached
 * fields are never reset, so later calls return the first values read.
 */
package com.solritec.common.client.utils;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.Banner;

import java.lang.reflect.Field;

public class ScreenUtil {

    /**
     * Zero means not yet read; each cache is filled on the first call that sees a non-zero value
     * and reused afterwards.
     */
    private static int width;
    private static int height;
    private static int statusHeight;
    private static float density;
    private static int showHeight;


    /**
     * 获取屏幕宽度
     *
     * @param context 上下文
     * @return 屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        if (width == 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            width = wm.getDefaultDisplay().getWidth();
        }
        return width;

    }

    /**
     * 获取屏幕高度
     *
     * @param context 上下文
     * @return 屏幕高度
     */
    public static int getScreenHeight(Context context) {
        if (height == 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            height = wm.getDefaultDisplay().getHeight();
        }
        return height;
    }

    //获取展示高度
    public static int getScreenShowHeight(Context context) {
        if (showHeight == 0) {
            // Computed once from the two cached lookups, e.g. 1920 - 72 = 1848; if the status bar
            // lookup returned 0 at that moment, the full height stays cached.
            showHeight = getScreenHeight(context) - getStatusBarHeight(context);
        }
        return showHeight;
    }

    /**
     * 获取状态栏高度
     *
     * @param context
     * @return statusBarHeight
     */
    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0;
        // Only a positive value counts as cached, so a failed lookup that left 0 is retried on the
        // next call.
        if (statusHeight > 0) {
            return statusHeight;
        }
        try {
            // Reflection reads the integer resource id named status_bar_height from the platform's
            // internal dimen class, then resolves it to pixels through the context's resources.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusHeight = context.getResources().getDimensionPixelSize(x);
            return statusHeight;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    /**
     * 获取屏幕宽高中较短的一边
     *
     * @param context
     * @return 较短边长度
     */
    public static float getScreentMinLength(Context context) {
        // Returns the shorter side as a float, e.g. 1080 for a 1080x1920 screen in either
        // orientation.
        if (ScreenUtil.getScreenHeight(context) > ScreenUtil.getScreenWidth(context)) {
            return ScreenUtil.getScreenWidth(context);
        }
        return ScreenUtil.getScreenHeight(context);
    }

    /**
     * Plain holder for a pixel width and height returned by getCutWrap.
     */
    public static class DrawWrap {
        public float width;
        public float height;

        public DrawWrap(float width, float height) {
            this.width = width;
            this.height = height;
        }
    }
    /**
     * Fits a box whose height is width times sizeRatio, scaled by screenRatio of the screen. On
     * 1080x1920 with sizeRatio 1.5 and screenRatio 0.8, 1080*0.8*1.5 = 1296 fits, giving 864x1296;
     * with sizeRatio 2.5 the needed 2160 exceeds 1920, so height becomes 1536 and width 614.4.
     */
    public static DrawWrap getCutWrap(Context context, float sizeRatio, float screenRatio) {
        float width = getScreenWidth(context);
        float height = getScreenHeight(context);

        if (width * screenRatio * sizeRatio > height) {
            height *= screenRatio;
            width = height / sizeRatio;
        } else {
            width *= screenRatio;
            height = width * sizeRatio;
        }

        return new DrawWrap(width, height);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = getScreenDensity(context);
        // Adding 0.5 before the int cast rounds positive values to nearest, e.g. 70dp at density
        // 2.75 gives 192.5 + 0.5, so 193.
        return (int) (dpValue * scale + 0.5f);
    }

    public static float getScreenDensity(Context context) {
        if (density == 0) {
            try {
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager systemService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                systemService.getDefaultDisplay().getMetrics(dm);
                density = dm.density;
            } catch (Exception e) {
                e.printStackTrace();
                // A fallback density of 1 makes dp and px equal rather than leaving 0, which would
                // stop the cache from ever holding.
                density = 1;
            }
        }
        return density;
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        // Reads density from resources on each call instead of the cache; 193px at 2.75 gives
        // 70.18 + 0.5, so 70.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率将 sp( 的单位 ) 的单位 转成为 px
     */
    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font scale, so the result grows with larger system
        // text.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }


//    ————————————————————————————————————————————————————————————
//    以下方法是屏幕的适配方案


    public static void setImageViewPhoto(Context context, int a, int b, ImageView university) {
        //获取当前控件的布局对象
        ViewGroup.LayoutParams params = university.getLayoutParams();

        //设置宽度
        int deviceWidth = getScreenWidth(context);
        // Height is computed as width*a/b in integer math, multiplying first to keep precision,
        // e.g. 1080*9/16 = 607; b must not be 0.
        if (deviceWidth != 0) {
            params.width = deviceWidth;
            //设置高度
            params.height = deviceWidth * a / b;
        } else if (deviceWidth == 0) {
            // With no width only the height is forced, and the view keeps its existing width.
            params.height = (380 + 48);

        }
        //把设置好的布局参数赋值给当前控件
        university.setLayoutParams(params);

    }


    /**
     * Uses the shorter display side from resources rather than the cached width, then adds 70dp,
     * e.g. 1080*9/16 + 193 = 800.
     */
    public static void setFrameLayout(Context context, FrameLayout dateImg) {
        //获取当前控件的布局对象
        ViewGroup.LayoutParams params = dateImg.getLayoutParams();
        //设置宽度
        int deviceWidth = getWidth(context);
        int deviceHeight = dip2px(context, 70);
        if (deviceWidth != 0) {
            params.width = deviceWidth;
            //设置高度
            params.height = deviceWidth * 9 / 16 + deviceHeight;
        }
        //把设置好的布局参数赋值给当前控件
        dateImg.setLayoutParams(params);

    }


    public static void setWidthPhoto(Context context, ImageView icon) {
        //获取当前控件的布局对象
        ViewGroup.LayoutParams params = icon.getLayoutParams();

        //设置宽度
        int deviceWidth = getScreenWidth(context);
        if (deviceWidth != 0) {
            // Pixel margins are raw px, not dp: 1080 gives width 526 and height 1052*3/10 = 315.
            params.width = (deviceWidth - 28) / 2;
            //设置高度
            params.height = (deviceWidth - 28) * 3 / 10;
        } else if (deviceWidth == 0) {
            params.height = 102;

        }

        //把设置好的布局参数赋值给当前控件
        icon.setLayoutParams(params);

    }


    /**
     * Description    在固定宽高比情况下设置自适应高度
     */
    public static void setBanner(Context context, Banner banner) {
        //获取当前控件的布局对象
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        //设置宽度
        int deviceWidth = getScreenWidth(context);
        if (deviceWidth != 0) {
            //设置高度
            params.height = deviceWidth * 71 / 90;
        } else if (deviceWidth == 0) {
            params.height = 280;

        }

        //把设置好的布局参数赋值给当前控件
        banner.setLayoutParams(params);

    }


    public static void setFictionBanner(Context context, Banner banner) {
        //获取当前控件的布局对象
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        //设置宽度
        int deviceWidth = getScreenWidth(context);
        if (deviceWidth != 0) {
            //设置高度
            params.height = deviceWidth * 9 / 16;
        } else if (deviceWidth == 0) {
            params.height = (180 + 60);

        }

        //把设置好的布局参数赋值给当前控件
        banner.setLayoutParams(params);

    }


    //默认宽度：Fill 宽高比：16 : 9
    public static void setOneHeightPhoto(Context context, ImageView icon) {
        //获取当前控件的布局对象
        ViewGroup.LayoutParams params = icon.getLayoutParams();

        //设置宽度
        int deviceWidth = getScreenWidth(context);
        if (deviceWidth != 0) {
            // 1080 gives 1060 wide and 1060*9/16 = 596 high.
            params.width = deviceWidth - 20;
            //设置高度
            params.height = (deviceWidth - 20) * 9 / 16;
        } else if (deviceWidth == 0) {
            params.height = (145 + 49);

        }

        //把设置好的布局参数赋值给当前控件
        icon.setLayoutParams(params);

    }


    //默认宽度：Fill 宽高比：42 : 9
    public static void setOneAdHeightPhoto(Context context, ImageView icon) {
        //获取当前控件的布局对象
        ViewGroup.LayoutParams params = icon.getLayoutParams();
        //设置宽度
        int deviceWidth = getScreenWidth(context);
        if (deviceWidth != 0) {
            // 1080 gives 1056 wide and 1056*9/42 = 226 high.
            params.width = (deviceWidth - 24);
            //设置高度
            params.height = (deviceWidth - 24) * 9 / 42;
        } else if (deviceWidth == 0) {
            params.height = (52 + 20);

        }
        //把设置好的布局参数赋值给当前控件
        icon.setLayoutParams(params);

    }


    public static void setHistoryPhoto(Context context, ImageView ivHistory) {
        //获取当前控件的布局对象
        ViewGroup.LayoutParams params = ivHistory.getLayoutParams();

        //设置宽度
        int deviceWidth = getScreenWidth(context);
        if (deviceWidth != 0) {
            // 1080 gives 528 wide and 1056*19/64 = 313 high.
            params.width = (deviceWidth - 24) / 2;
            //设置高度
            params.height = (deviceWidth - 24) * 19 / 64;
        } else if (deviceWidth == 0) {
            params.height = (56 + 20);

        }

        //把设置好的布局参数赋值给当前控件
        ivHistory.setLayoutParams(params);

    }


    public static void setThreeHeightPhoto(Context context, ImageView ivHistory) {
        //获取当前控件的布局对象
        ViewGroup.LayoutParams params = ivHistory.getLayoutParams();

        //设置宽度
        int deviceWidth = getScreenWidth(context);
        if (deviceWidth != 0) {
            // 1080 gives 348 wide and 1044*5/12 = 435 high.
            params.width = (deviceWidth - 36) / 3;
            //设置高度
            params.height = (deviceWidth - 36) * 5 / 12;
        } else if (deviceWidth == 0) {
            params.height = (136 + 20);

        }

        //把设置好的布局参数赋值给当前控件
        ivHistory.setLayoutParams(params);

    }


    /**
     * Returns the shorter of the two display dimensions regardless of orientation; getHeight below
     * returns the longer one.
     */
    public static int getWidth(Context activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int diagonalPixels = dm.widthPixels;
        int height = dm.heightPixels;
        return diagonalPixels > height ? height : diagonalPixels;
    }

    public static int getHeight(Context activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int diagonalPixels = dm.widthPixels;
        int height = dm.heightPixels;
        return diagonalPixels > height ? diagonalPixels : height;
    }

    public static int getWidth(View view) {
        // UNSPECIFIED specs let the view report its preferred size without parent limits; measure
        // overwrites the view's previous measured size.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        return view.getMeasuredWidth();
    }

    public static int getHeight(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        return view.getMeasuredHeight();

    }

    public static int getScreenViewTopHeight(View layout_title_bar) {

        // Edge position in pixels relative to the parent; it is 0 until the view has been laid
        // out.
        return layout_title_bar.getTop();
    }

    public static int getScreenViewBottomHeight(View layout_title_bar) {

        return layout_title_bar.getBottom();
    }

    public static int getScreenViewRightHeight(View layout_title_bar) {

        return layout_title_bar.getRight();
    }

    public static int getScreenViewLeftHeight(View layout_title_bar) {

        return layout_title_bar.getLeft();
    }

    /*
     * 调整屏幕亮度
     */
    public static void setScreenBrightness(Activity ctx, int value) {
        Window localWindow = ctx.getWindow();
        WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
        // Maps 0..255 onto the 0..1 window brightness, e.g. 128 gives about 0.502; only this
        // window changes, not the system setting.
        float f = value / 255.0F;
        localLayoutParams.screenBrightness = f;
        localWindow.setAttributes(localLayoutParams);

    }


    /*
     * 获取屏幕亮度
     */
    public static int getScreenBrightness(Activity ctx) {
        // Defaults to full 255 when the system setting cannot be read, using the same 0..255 scale
        // as setScreenBrightness.
        int screenBrightness = 255;
        try {
            screenBrightness = Settings.System.getInt(ctx.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception localException) {

        }
        return screenBrightness;
    }
}
