/*
 * Base for views that show several ad binders together in a RecyclerView. The four-argument
 * constructor stores the config and the binders and wraps the state listener in
 * AppsRecStatListener tied to this view. It then calls initView, which inflates the subclass
 * layout from the SDK resource context and calls onViewInit, then onDataBind. The other
 * constructors skip all of this, so the fields stay null and nothing is inflated.
 */
package com.sdk.ad.view.template.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.proxy.AdEnvironmentProxy;
import com.sdk.ad.listener.AppsRecStatListener;

import java.util.List;

public abstract class BaseAppsRecTemplate extends RelativeLayout {
    
    protected AdSourceConfigBase mConfig;
    protected List<IAdDataBinder> mAdDataBinders;
    protected IAdStateListener mStateListener;
    protected RecyclerView mRecApps;

    public BaseAppsRecTemplate(Context context) {
        super(context);
    }

    public BaseAppsRecTemplate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAppsRecTemplate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseAppsRecTemplate(Context context, AdSourceConfigBase config, List<IAdDataBinder> adDataBinders, IAdStateListener stateListener) {
        super(context);
        mAdDataBinders = adDataBinders;
        // Callers' listeners are not stored directly; events go through the wrapper that knows
        // this view.
        mStateListener = new AppsRecStatListener(stateListener, this);
        mConfig = config;
        // Runs last so the hooks can read the config, the binders and the listener.
        initView(context);
    }

    public Context getResContent() {
        // Resolves resources through AdEnvironmentProxy from the view's context, and layouts are
        // inflated with this context.
        return AdEnvironmentProxy.getContext(getContext());
    }

    /**
     * 子view布局
     *
     * @return 布局id
     */
    protected abstract int getLayoutId();

    protected void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(getResContent());
        // Inflated with attachToRoot false and then added, so the root gets layout params from
        // this RelativeLayout.
        View view = inflater.inflate(getLayoutId(), this, false);
        addView(view);
        onViewInit();
        onDataBind();
    }

    /**
     * 绑定控件
     */
    protected abstract void onViewInit();

    /**
     * Default does nothing, so subclasses override it only if they bind data.
     */
    protected void onDataBind() {

    }
}
