/*
 * Builds a focusable popup from the share layout. The five platform buttons share the caller's
 * click listener, and cancel dismisses the popup. On dismiss, the host activity window's alpha is
 * set back to fully opaque.
 */
package com.solritec.common.client.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.solritec.common.client.R;

/**
 * 底部分享面板：各平台按钮的点击交给调用方；关闭时把调用方调暗的窗口透明度恢复。
 */
public class SelectPicPopupWindow extends PopupWindow {

    public SelectPicPopupWindow(final Context context, View.OnClickListener itemsOnClick) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        // The caller's listener receives the clicked view and can tell the platforms apart by its
        // id.
        int[] platforms = {R.id.rl_share_weixin, R.id.rl_pengyouquan, R.id.rl_qq, R.id.rl_qqzone, R.id.rl_weibo};
        for (int id : platforms) {
            view.findViewById(id).setOnClickListener(itemsOnClick);
        }
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A background drawable is set together with outside touch, so a tap outside the popup
        // dismisses it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Only an Activity context has a window to restore; any other context leaves the
                // alpha unchanged.
                if (context instanceof Activity) {
                    WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
                    lp.alpha = 1f;
                    ((Activity) context).getWindow().setAttributes(lp);
                }
            }
        });
    }
}
