package com.solritec.common.client.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
    /**
     * 提示内容（自定义）
     * @param context
     * @param tipText
     */
    public static void showToast(Context context, String tipText) {
        // Short toast at bottom center.
        showToast(context, tipText, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0);
    }

    /**
     * 提示内容（自定义）
     * @param context
     * @param tipTextSrcId
     */
    public static void showToast(Context context, int tipTextSrcId) {
        showToast(context, tipTextSrcId, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0);
    }

    /**
     * 提示内容（自定义）
     * @param context
     * @param tipTextSrcId
     * @param gravity
     * @param length
     */
    public static void showToast(Context context, int tipTextSrcId, int gravity, int length) {
        // The resource id is resolved to a string here; a missing id throws.
        showToast(context, context.getString(tipTextSrcId), gravity, 0, 0, length);
    }

    public static void showToast(Context context, String tipText, int gravity, int length) {
        showToast(context, tipText, gravity, 0, 0, length);
    }

    /**
     * 提示内容（自定义）
     * @param context
     * @param tipText
     * @param gravity 位置
     * @param xOffset 相对x轴偏移量
     * @param yOffset 相对y轴的偏移量
     */
    public static void showToast(Context context, String tipText, int gravity, int xOffset, int yOffset, int length) {
        // The gravity and offset arguments are accepted but not applied; only text and length take
        // effect.
        Toast toast = Toast.makeText(context, tipText, length);
        toast.show();
    }


}
