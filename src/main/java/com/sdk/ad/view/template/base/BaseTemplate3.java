/*
 * Base for card templates that show an app icon: after the parent's view setup, it looks up the
 * app_icon view for subclasses to fill.
 */
package com.sdk.ad.view.template.base;

import android.content.Context;
import android.widget.ImageView;

import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.view.template.R;

/**
 * 带应用图标的卡片模板基类（完整版3、5）
 */
public abstract class BaseTemplate3 extends BaseTemplate {

    protected ImageView appIcon;

    public BaseTemplate3(Context context) {
        super(context);
    }

    public BaseTemplate3(Context context, IAdDataBinder adDataBinder, IAdStateListener stateListener) {
        super(context, adDataBinder, stateListener);
    }

    @Override
    protected void onViewInit() {
        // The parent's setup runs first so its views exist; appIcon is null if the layout has no
        // app_icon view.
        super.onViewInit();
        appIcon = findViewById(R.id.app_icon);
    }
}
