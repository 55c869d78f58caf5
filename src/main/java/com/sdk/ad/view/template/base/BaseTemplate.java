/*
 * Base for single-ad feed cards. The three-argument constructor stores the binder and listener and
 * runs initView. initView inflates the subclass layout, optionally wraps it in a binder-supplied
 * container, pads the item layout, and then calls onViewInit and onDataBind. onDataBind fills the
 * texts and logo, hands the click and creative views to the binder, and registers this view for
 * download events, which relabel the button. When the view regains window focus after the transit
 * detail page, it binds again. If the binder asks, it also watches activity lifecycles and
 * releases the ad once both the host activity and the ad activity are gone.
 */
package com.sdk.ad.view.template.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.interfaces.INativeAd;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.proxy.AdEnvironmentProxy;
import com.sdk.ad.base.util.AndroidUtilsCompat;
import com.sdk.ad.base.util.DensityUtils;
import com.sdk.ad.base.util.LogUtils;
import com.sdk.ad.base.util.ScreenUtil;
import com.sdk.ad.page.AdDetailActivity;
import com.sdk.ad.view.template.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 广告流信息流模板基类
 */
public abstract class BaseTemplate extends RelativeLayout implements IAdDownloadListener, View.OnClickListener {

    /**
     * Registered as the creative view, and relabelled by every download callback below.
     */
    protected TextView downloadBtn;

    protected ImageView adLogo;

    protected ImageView dislike;

    /**
     * Left for subclasses to set in onViewInit. onDataBind shrinks it on small screens when it is
     * set.
     */
    protected FrameLayout mVideoContainer;

    /**
     * The view with id item_layout, or the inflated root if there is none. It gets the padding and
     * is the click view.
     */
    protected View mItemlayout;

    protected IAdDataBinder mAdDataBinder;

    protected IAdStateListener mStateListener;

    protected TextView title;

    /**
     * Appended on each onDataBind and passed to bindAction again when focus returns.
     */
    private List<View> clickViews = new ArrayList<>();

    private List<View> creativeViews = new ArrayList<>();

    /**
     * 广告来源
     */
    private TextView adSource;

    private boolean transitDetail;  // 是否中转详情页

    /**
     * Set in onClick and cleared once the rebind on focus has run.
     */
    private boolean prePageIsDetail;    // 上一个页面是否是中转详情页

    /**
     * Null when the binder supplies no container, and then deleteLogo does nothing.
     */
    private ViewGroup adContainer;

    /**
     * Resolved in onDataBind and reused for the rebind on focus.
     */
    private Activity activity;

    /**
     * The host activity captured when the callbacks are registered. Callbacks compare against it
     * to spot the host's destroy.
     */
    private Activity mAttactAty;
    private INativeAd mNativeAd;

    /**
     * True from the ad activity's resume until its destroy.
     */
    boolean isADActivityResume = false;

    boolean isAttachAtyDestory = false;
    /**
     * Defers release while an ad activity is open. If the host is destroyed while the ad activity
     * shows, release waits until the ad activity is destroyed. If the ad activity closes first,
     * the host's later destroy releases the ad at once.
     */
    private Application.ActivityLifecycleCallbacks mAtyLifecycleCallback = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            LogUtils.d("onActivityCreated: " + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            LogUtils.d("onActivityResumed: " + activity.getClass().getSimpleName() + ", mAttactAty = " + mAttactAty);
            // The binder decides which activities count as ad activities. That check comes first,
            // so an ad activity is never treated as the host.
            if (mAdDataBinder.isAdActivity(activity)) {
                isADActivityResume = true;
            } else {
                if (activity == mAttactAty) {
                    LogUtils.d("attachAty onResume");
                    // A host that resumes again clears the flag, so a later ad-activity destroy
                    // does not release the ad.
                    isAttachAtyDestory = false;
                }
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            LogUtils.d("onActivityPaused: " + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityStopped(Activity activity) {
            LogUtils.d("onActivityStopped: " + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            LogUtils.d("onActivityDestroyed: " + activity.getClass().getSimpleName() + ", mAttactAty = " + mAttactAty);
            if (mAdDataBinder.isAdActivity(activity)) {
                isADActivityResume = false;
                // The host is already gone, so this was the last screen showing the ad.
                if (isAttachAtyDestory){
                    releaseAd();
                }
            } else {
                if (activity == mAttactAty) {
                    LogUtils.d("attachAty onDestroy isADActivityResume:" + isADActivityResume);
                    isAttachAtyDestory = true;
                    // No ad activity is showing, so nothing needs the ad any longer.
                    if (!isADActivityResume) {
                        releaseAd();
                    }
                }
            }
        }
    };

    public BaseTemplate(Context context) {
        super(context);
    }

    public BaseTemplate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTemplate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Tries the context itself, then one level of ContextWrapper base context, and finally
     * AndroidUtilsCompat.getAttachAty. Only a single wrapper layer is unwrapped.
     */
    public Activity getActivity() {
        Activity mActivity;
        if (getContext() instanceof Activity) {
            LogUtils.d("getActivity 1");
            mActivity = (Activity) getContext();
        } else if (getContext() instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) getContext();
            if (contextWrapper.getBaseContext() instanceof Activity) {
                LogUtils.d("getActivity 2");
                mActivity = (Activity) contextWrapper.getBaseContext();
            } else {
                LogUtils.d("getActivity 3");
                mActivity = AndroidUtilsCompat.getAttachAty(this);
            }
        } else {
            LogUtils.d("getActivity 3");
            mActivity = AndroidUtilsCompat.getAttachAty(this);
        }
        LogUtils.d("getActivity = " + mActivity + ", mContext = " + getContext());
        return mActivity;
    }

    public BaseTemplate(Context context, IAdDataBinder adDataBinder, IAdStateListener stateListener) {
        super(context);
        mAdDataBinder = adDataBinder;
        mStateListener = stateListener;
        // The hooks run inside the super constructor. Subclass field initializers run only after
        // it returns, so subclasses assign their fields inside the hooks.
        initView();
    }

    public Context getResContent() {
        return AdEnvironmentProxy.getContext(getContext());
    }

    @Override
    public Resources getResources() {
        // Overridden so every resource lookup in this view, such as the colours and strings below,
        // uses the SDK resource context.
        return getResContent().getResources();
    }

    /**
     * 子view布局
     *
     * @return 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 是否添加padding
     *
     * @return true 添加padding
     */
    protected boolean isAddPadding() {
        // Subclasses return false to keep the item layout's own padding.
        return true;
    }

    /**
     * 如果需要按宽度适配图片 则覆盖此方法
     *
     * @return 图片宽度
     */
    protected int getImageWidth() {
        // Zero means no width-based sizing. Subclasses that scale images return a pixel width.
        return 0;
    }

    /**
     * 是否删除sdk默认logo
     *
     * @return true删除
     */
    protected boolean isDeleteSdkLogo() {
        // When true, onDataBind removes the SDK logo image from the ad container.
        return false;
    }

    protected void initView() {
        LayoutInflater inflater = LayoutInflater.from(getResContent());
        // Not attached yet, because it may go into the binder's container instead of this view.
        View view = inflater.inflate(getLayoutId(), this, false);
        // 0: custom container
        adContainer = (ViewGroup) mAdDataBinder.getAdContainer(getResContent(), 0);
        if (adContainer != null) {
            adContainer.addView(view);
            addView(adContainer);
        } else {
            addView(view);
        }

        mItemlayout = view.findViewById(R.id.item_layout);
        if (mItemlayout == null) {
            mItemlayout = view;
        }

        int padding = getResContent().getResources().getDimensionPixelOffset(R.dimen.card_padding_lr);
        int paddingTop = getResContent().getResources().getDimensionPixelOffset(R.dimen.card_padding_top);
        //限制图片高度时右侧不留padding
        if (isAddPadding()) {
            // When the binder limits image height, the right padding is 0 and the other three
            // sides stay padded.
            mItemlayout.setPadding(padding, paddingTop, mAdDataBinder.isLimitImgHeight() ? 0 : padding, paddingTop);
        }
        // onViewInit must run first, because onDataBind reads the views it finds.
        onViewInit();
        onDataBind();
    }

    /**
     * 绑定控件
     */
    protected void onViewInit() {
        title = (TextView) findViewById(R.id.ad_title);
        adSource = (TextView) findViewById(R.id.ad_source);
        downloadBtn = (TextView) findViewById(R.id.ad_download);
        dislike = (ImageView) findViewById(R.id.btn_delete);
        adLogo = (ImageView) findViewById(R.id.ad_logo);
    }

    protected void onDataBind() {
        mNativeAd = mAdDataBinder.getNativeAd();
        if (title != null) {
            title.setText(mNativeAd.getDesc());
            //夜间模式标题文字颜色
            if (mAdDataBinder.isDarkMode()) {
                // Only in dark mode is the colour changed. Otherwise the layout's colour stays.
                title.setTextColor(getResources().getColor(R.color.white));
            }
        }
        //小屏机型：标题行距、字号及视频高度适配
        if (ScreenUtil.getWidth() <= 480) {
            if (title != null) {
                title.setLineSpacing(0, 1.0f);
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            }
            if (mVideoContainer != null) {
                ViewGroup.LayoutParams params = mVideoContainer.getLayoutParams();
                if (params != null) {
                    params.height = DensityUtils.dip2px(146);
                    mVideoContainer.setLayoutParams(params);
                }
            }
        }
        //SDK返回的广告来源
        if (adSource != null) {
            String adSourceTitle = mNativeAd.getAdSource();
            // An empty source shows the generic ad tag. Otherwise the source name is formatted
            // into the ad_source string.
            String adSourceStr = TextUtils.isEmpty(adSourceTitle) ? getResources().getString(R.string.ad_tag) : String.format(Locale.getDefault(), getResources().getString(R.string.ad_source), adSourceTitle);
            adSource.setText(adSourceStr);
        }
        // 设置创意按钮文字
        setCreativeText();
        // 设置广告sdk的logo
        setAdLogo(adLogo);
        // Added to the lists on each call, and these same lists are passed to bindAction.
        clickViews.add(mItemlayout);
        creativeViews.add(downloadBtn);
        // Falls back to the current activity when the view's context is not an activity.
        activity = getContext() instanceof Activity ? (Activity) getContext() : AndroidUtilsCompat.getCurrentActivity();
        mAdDataBinder.bindAction(activity, this, clickViews, creativeViews, dislike, mStateListener);
        mAdDataBinder.setAdDownloadListener(this);
        transitDetail = mAdDataBinder.isTransitDetail(activity);
        // When the binder routes clicks through a detail page, the item layout's clicks go to
        // onClick here.
        if (transitDetail) {//中转
            mItemlayout.setOnClickListener(this);
        }
        if (isDeleteSdkLogo()) {
            deleteLogo();
        }
    }

    /**
     * An empty creative text makes the button INVISIBLE, which keeps its space in the layout. The
     * text is reapplied each time focus returns.
     */
    private void setCreativeText() {
        String creativeTxt = mNativeAd.getCreativeText();
        if (downloadBtn != null) {
            if (!TextUtils.isEmpty(creativeTxt)) {
                downloadBtn.setText(creativeTxt);
                downloadBtn.setVisibility(VISIBLE);
            } else {
                downloadBtn.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Each download state maps to a fixed button label. Continued shows the pause label and paused
     * shows the continue label, so the label names the next action.
     */
    @Override
    public void onDownloadStart(Bundle bundle) {
        downloadBtn.setText(getResources().getText(R.string.btn_text_download));
    }

    @Override
    public void onDownloadProgress(int progress, Bundle bundle) {
        // A progress of 42 shows as "42%".
        downloadBtn.setText(String.format(Locale.getDefault(), "%d%%", progress));
    }

    @Override
    public void onDownloadContinued(Bundle bundle) {
        downloadBtn.setText(getResources().getText(R.string.btn_text_pause));
    }

    @Override
    public void onDownloadPaused(Bundle bundle) {
        downloadBtn.setText(getResources().getText(R.string.btn_text_continue));
    }

    @Override
    public void onDownloadCanceled(Bundle bundle) {
        downloadBtn.setText(getResources().getText(R.string.btn_text_download));
    }

    @Override
    public void onDownloadFinished(Bundle bundle) {
        downloadBtn.setText(getResources().getText(R.string.btn_text_complete));
    }

    @Override
    public void onDownloadFailed(Bundle bundle) {
        downloadBtn.setText(getResources().getText(R.string.btn_text_error));
    }

    @Override
    public void onApkInstalled(String packageName, Bundle bundle) {
        downloadBtn.setText(getResources().getText(R.string.btn_text_open));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Lifecycle callbacks are registered only when the binder requests them. The host activity
        // is captured at that moment.
        if (mAdDataBinder.isRegisterAtyLifecycleCallback()) {
            registerAtyLifecycleCallback();
        }
        mAdDataBinder.onViewAttached(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Runs each time the window regains focus, including on return from the detail page.
        if (hasWindowFocus) {
            setCreativeText();
            if (clickViews.size() > 0) { // 中转
                // Rebinds only if clicks are routed through the detail page and that page was
                // opened from this view.
                if (transitDetail && prePageIsDetail) {
                    prePageIsDetail = false;
                    mAdDataBinder.bindAction(activity, this, clickViews, creativeViews, dislike, mStateListener);
                    //重新绑定之后移除广告来源logo
                    mAdDataBinder.setAdDownloadListener(this);
                    // The rebind can add the SDK logo again, so it is removed once more.
                    deleteLogo();
                }
            }
            resumedAd();
        }
    }

    protected void deleteLogo() {
        // Acts only when the container holds more than the layout. It removes the first ImageView
        // child that is not app_icon, and only that one.
        if (adContainer != null && adContainer.getChildCount() > 1) {
            for (int i = 0; i < adContainer.getChildCount(); i++) {
                View view = adContainer.getChildAt(i);
                if (view instanceof ImageView && view.getId() != R.id.app_icon) {
                    adContainer.removeView(view);
                    break;
                }
            }
        }
    }

    private void setAdLogo(ImageView adLogo) {
        String adLogoName = mNativeAd.getAdLogoResName();
        if (!TextUtils.isEmpty(adLogoName)) {
            if (adLogo != null) {
                // "gdt_ad_logo" is left alone unless the subclass deletes the SDK logo.
                if (TextUtils.equals(adLogoName, "gdt_ad_logo") && !isDeleteSdkLogo()) {
                    return;
                }
                // getIdentifier returns 0 for an unknown name, which hides the logo below. The
                // size is applied in either case.
                int adLogoDrawableId = getResContent().getResources().getIdentifier(adLogoName, "drawable", getResContent().getPackageName());
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) adLogo.getLayoutParams();
                int[] size = mNativeAd.getAdLogoSize();
                // Index 0 is used as the width and index 1 as the height, both set directly on the
                // layout params.
                layoutParams.width = size[0];
                layoutParams.height = size[1];
                adLogo.setLayoutParams(layoutParams);
                if (adLogoDrawableId != 0) {
                    adLogo.setImageResource(adLogoDrawableId);
                    adLogo.setVisibility(VISIBLE);
                } else {
                    adLogo.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Opens the detail page with this view's hash code and the transit flag. The flag set next
        // triggers the rebind on return.
        AdDetailActivity.startActivity(getResContent(), mAdDataBinder, mStateListener, hashCode(), transitDetail);
        prePageIsDetail = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Each finger-up reaching this view's own touch handling notifies the binder before
            // normal handling continues.
            mAdDataBinder.changeDownloadStatus();
        }
        return super.onTouchEvent(event);
    }

    protected void registerAtyLifecycleCallback() {
        mAttactAty = getActivity();
        ((Application)AdEnvironmentProxy.getAdEnvironment().getHostContext()).registerActivityLifecycleCallbacks(mAtyLifecycleCallback);
    }

    protected void unregisterAtyLifecycleCallback() {
        if (mAtyLifecycleCallback != null) {
            ((Application)AdEnvironmentProxy.getAdEnvironment().getHostContext()).unregisterActivityLifecycleCallbacks(mAtyLifecycleCallback);
        }
    }
    protected void releaseAd() {
        LogUtils.d("releaseAd");
        // Unregisters first, so no further lifecycle events call releaseAd again.
        unregisterAtyLifecycleCallback();
        mAdDataBinder.onReleaseAd();
    }

    protected void resumedAd() {
        LogUtils.d("resumedAd");
        // Called on each focus gain, after any rebind.
        mAdDataBinder.onResumedAd();
    }
}
