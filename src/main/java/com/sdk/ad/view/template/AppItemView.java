/*
 * Shows one app ad as an icon, a name and a download button, and wires its clicks through the ad
 * data binder. refreshUI stores the binder and listener and fills the views. On its first call
 * only, while the inflated item has no parent, it also attaches the item, binds the click actions
 * and picks the click handlers. The icon or the button can open AdDetailActivity. On the next
 * focus gain after that, onWindowFocusChanged binds the actions again and strips a logo again.
 * onAttachedToWindow uses mAdDataBinder, so refreshUI must have run before the view is attached.
 */
package com.sdk.ad.view.template;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sdk.ad.base.bean.AppInfoData;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.interfaces.INativeAd;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.proxy.AdEnvironmentProxy;
import com.sdk.ad.base.util.AndroidUtilsCompat;
import com.sdk.ad.base.util.ContextUtils;
import com.sdk.ad.base.util.DensityUtils;
import com.sdk.ad.page.AdDetailActivity;
import com.sdk.ad.proxy.ImageProxy;

import java.util.ArrayList;
import java.util.List;

public class AppItemView extends LinearLayout implements View.OnClickListener {
    private ImageView mAppIcon;
    private TextView mAppName;
    private TextView mDownload;
    private View mItemLayout;
    private IAdDataBinder mAdDataBinder;
    private IAdStateListener mStatListener;
    /**
     * These views are handed to bindAction as clickable and creative views. They are filled once
     * on the first refreshUI and reused when binding again.
     */
    private List<View> clickViews = new ArrayList<>();
    private List<View> creativeViews = new ArrayList<>();
    private Activity activity;
    private ViewGroup adContainer;
    private boolean transitDetail;//true-图标和下载按钮点击都进入详情页
    /**
     * Set when the detail page is opened and cleared on the next focus gain, so actions are bound
     * again only once per visit.
     */
    private boolean prePageIsDetail = false;

    public AppItemView(Context context) {
        this(context, null);
    }

    public AppItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated without attaching to this view. refreshUI adds it later, either directly or
        // wrapped in the binder's container.
        mItemLayout = LayoutInflater.from(getResContent()).inflate(getLayoutId(), this, false);
        mAppIcon = mItemLayout.findViewById(R.id.app_icon);
        mAppName = mItemLayout.findViewById(R.id.app_name);
        mDownload = mItemLayout.findViewById(R.id.download_btn);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    protected int getLayoutId(){
        return R.layout.app_item_layout;
    }

    public Context getResContent() {
        return AdEnvironmentProxy.getContext(getContext());
    }

    /**
     * Resource lookups go through the context from getResContent rather than the view's own
     * context.
     */
    @Override
    public Resources getResources() {
        return getResContent().getResources();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAdDataBinder.onViewAttached(this);
    }

    @Override
    public void onClick(View v) {
        // Only the icon and the download button open the detail page, and other ids do nothing.
        // The icon-click stat is reported only when transitDetail is false. In that case only an
        // app ad's icon has this listener.
        if(v.getId() == R.id.app_icon || v.getId() == R.id.download_btn){
            AdDetailActivity.startActivity(getResContent(), mAdDataBinder, mStatListener, hashCode(), transitDetail);
            prePageIsDetail = true;
            if(!transitDetail){
                mStatListener.onIconClick(mAdDataBinder.getAdRequestNative(), this);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus && mDownload != null && mAdDataBinder != null){
            // The button text is refreshed from the ad on every focus gain, not only after
            // returning from the detail page.
            mDownload.setText(mAdDataBinder.getNativeAd().getCreativeText());
            //从详情页返回
            if(clickViews.size() > 0 && prePageIsDetail){
                prePageIsDetail = false;
                mAdDataBinder.bindAction(activity, this, clickViews, creativeViews, null, mStatListener);
                deleteLogo(adContainer);
            }
        }
    }

    public void refreshUI(IAdDataBinder dataBinder, int position, IAdStateListener listener) {
        // A null binder leaves the view and its stored state unchanged.
        if (dataBinder == null) {
            return;
        }
        mAdDataBinder = dataBinder;
        mStatListener = listener;
        INativeAd nativeAd = dataBinder.getNativeAd();
        AppInfoData appInfoData = nativeAd.getAppInfoData();
        String title = nativeAd.getTitle();
        // For an app ad with a non-empty app name, that name replaces the ad title.
        if(nativeAd.isAppAd() && appInfoData != null && !TextUtils.isEmpty(appInfoData.getAppName())){
            title = appInfoData.getAppName();
        }
        ImageProxy.loadImage(getResContent(), mAppIcon, nativeAd.getIconUrl(), 16);

        mAppName.setText(title);
        setDownloadBtnColor(mDownload);
        mDownload.setText(nativeAd.getCreativeText());
        // A null parent marks the first bind. Later calls update only the icon, name and button
        // text, and keep the actions bound the first time.
        if(mItemLayout.getParent() == null){
            // If the binder supplies a container, the item goes inside it and the container
            // becomes this view's child. Otherwise the item is added directly.
            adContainer = (ViewGroup) mAdDataBinder.getAdContainer(getResContent(), 0);
            if(adContainer != null){
                adContainer.addView(mItemLayout);
                addView(adContainer);
            }else{
                addView(mItemLayout);
            }
            clickViews.add(mItemLayout);
            creativeViews.add(mDownload);

            // Falls back to the current activity when this view's context is not an Activity.
            activity = getContext() instanceof Activity ? (Activity) getContext() : AndroidUtilsCompat.getCurrentActivity();
            mAdDataBinder.bindAction(activity, this, clickViews, creativeViews, null, mStatListener);
            // Runs after bindAction, which may have added views to the container, and removes one
            // ImageView from it.
            deleteLogo(adContainer);
            transitDetail = mAdDataBinder.isTransitDetail(activity);
            if(transitDetail){
                mAppIcon.setOnClickListener(this);
                mDownload.setOnClickListener(this);
            }else{
                if(nativeAd.isAppAd()){
                    mAppIcon.setOnClickListener(this);
                }
            }
        }

    }

    /**
     * Removes the first ImageView child that is not the app icon, and only when the container has
     * at least two children. For example, a container holding the item layout and one ImageView
     * loses the ImageView, while a container holding only the item is left alone.
     */
    private void deleteLogo(ViewGroup frameLayout) {
        if(frameLayout == null)
        {
            return;
        }
        int childCount = frameLayout.getChildCount();
        if(childCount <= 1){
            return;
        }

        for(int i = 0; i < childCount; i++){
            View child = frameLayout.getChildAt(i);
            if(child instanceof ImageView && child.getId() != R.id.app_icon)
            {
                frameLayout.removeView(child);
                break;
            }
        }
    }

    public void setDownloadBtnColor(TextView download) {
        // The text and the 1 dp border share one color. mutate() gives this button its own
        // drawable state, so the stroke does not change other users of the same drawable resource.
        int color = ContextUtils.getApplicationContext().getResources().getColor(R.color.download_btn_text_blue);
        GradientDrawable gradientDrawable = (GradientDrawable)getResources().getDrawable(R.drawable.download_ad_btn2).mutate();
        gradientDrawable.setStroke(DensityUtils.dip2px(1), color);
        download.setBackground(gradientDrawable);
        download.setTextColor(color);
    }
}
