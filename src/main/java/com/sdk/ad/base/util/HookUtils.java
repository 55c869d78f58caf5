/*
 * Puts an extra click listener in front of the one a View already has: it reads the current
 * listener by reflection from the View's internal listener info, then replaces it with a wrapper
 * that calls both.
 */
package com.sdk.ad.base.util;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 在视图原有的点击事件之外追加监听
 */
public class HookUtils {

    /**
     * 点击时先执行追加的监听，再执行视图原有的监听
     */
    public static void hookListener(View view, final View.OnClickListener extra) {
        // The current listener is captured once, here; a listener set on the view later replaces
        // the wrapper instead of being chained to it.
        final View.OnClickListener origin = getOnClickListener(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra listener runs first; if it throws, the original listener is not
                // called.
                extra.onClick(v);
                if (origin != null) {
                    origin.onClick(v);
                }
            }
        });
    }

    private static View.OnClickListener getOnClickListener(View view) {
        // Reads the hidden getListenerInfo method and its mOnClickListener field; any reflection
        // failure is logged and returns null, so that only the extra listener runs.
        try {
            Method getListenerInfo = View.class.getDeclaredMethod("getListenerInfo");
            getListenerInfo.setAccessible(true);
            Object listenerInfo = getListenerInfo.invoke(view);
            Field field = listenerInfo.getClass().getDeclaredField("mOnClickListener");
            field.setAccessible(true);
            return (View.OnClickListener) field.get(listenerInfo);
        } catch (Exception e) {
            LogUtils.e("hookListener", e);
            return null;
        }
    }
}
