/*
 * The same app item as AppItemView with a different layout. setDownloadBtnColor is overridden to
 * do nothing, so the button keeps the background and text color from that layout.
 */
package com.sdk.ad.view.template;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class AppItemView2 extends AppItemView {
    public AppItemView2(Context context) {
        super(context);
    }

    public AppItemView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppItemView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Overrides the blue stroke and text color that AppItemView applies in refreshUI.
     */
    @Override
    public void setDownloadBtnColor(TextView download) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_item_layout2;
    }
}
