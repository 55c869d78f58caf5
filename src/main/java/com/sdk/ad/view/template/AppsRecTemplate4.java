/*
 * Shows up to eight app ads in a four-column grid, plus an optional ad logo styled from the
 * config. onViewInit finds the RecyclerView and the logo, then sets up the grid. onDataBind passes
 * the first eight binders to an AppsRecAdapter, creating it on the first bind and passing the new
 * list through setList after that. mRecApps, mAdDataBinders, mStateListener and mConfig come from
 * BaseAppsRecTemplate.
 */
package com.sdk.ad.view.template;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.ad.adapter.AppsRecAdapter;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.util.DensityUtils;
import com.sdk.ad.view.template.base.BaseAppsRecTemplate;

import java.util.List;

public class AppsRecTemplate4 extends BaseAppsRecTemplate {
    private AppsRecAdapter mAdapter;
    private ImageView mAdLogo;

    public AppsRecTemplate4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppsRecTemplate4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AppsRecTemplate4(Context context, AdSourceConfigBase config, List<IAdDataBinder> datas, IAdStateListener listener) {
        super(context, config, datas, listener);
    }

    protected int getLayoutId() {
        return R.layout.card4_apps_rec_layout;
    }

    /**
     * It is protected so a subclass can change the layout manager and spacing. onViewInit calls it
     * after mRecApps has been found.
     */
    protected void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getResContent(), 4);
        mRecApps.setLayoutManager(layoutManager);
        mRecApps.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildLayoutPosition(view);
                int spanCount = layoutManager.getSpanCount();
                layoutManager.getSpanSizeLookup().getSpanIndex(pos, spanCount);
                // Every row after the first gets 15 dp of space above it. With 4 columns, position
                // 5 falls in span group 1 and gets the offset, while positions 0 to 3 do not.
                int spanGroupIndex = layoutManager.getSpanSizeLookup().getSpanGroupIndex(pos, spanCount);
                if(spanGroupIndex > 0) outRect.top = DensityUtils.dip2px(15);
            }
        });
    }

    @Override
    protected void onDataBind() {
        super.onDataBind();
        // For example, 10 binders are cut to positions 0 to 7. subList is a view over
        // mAdDataBinders rather than a copy, so later changes to that list show through it.
        List<IAdDataBinder> dataBinders = mAdDataBinders.size() > 8 ? mAdDataBinders.subList(0, 8) : mAdDataBinders;
        if(mAdapter == null){
            mAdapter = new AppsRecAdapter(getResContent(), dataBinders, mStateListener, mConfig.getCardType());
            mRecApps.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }else{
            mAdapter.setList(dataBinders);
        }
        if(mAdLogo != null){
            // A logo resource id of 0 hides the logo. Otherwise the id is set as the background
            // and the logo is shown. When getAdLogoSize() returns an array, index 0 is used as the
            // width and index 1 as the height.
            if(mConfig.getAdLogoResId() != 0){
                int[] size = mConfig.getAdLogoSize();
                if(size != null){
                    // The cast requires the logo's parent to give it margin-capable layout params.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mAdLogo.getLayoutParams();
                    params.width = size[0];
                    params.height = size[1];
                    mAdLogo.setLayoutParams(params);
                }
                mAdLogo.setBackgroundResource(mConfig.getAdLogoResId());
                mAdLogo.setVisibility(VISIBLE);
            }else{
                mAdLogo.setVisibility(GONE);
            }
        }
    }

    @Override
    protected void onViewInit() {
        // super.onViewInit() is not called, so these two lookups must happen before
        // initRecyclerView uses mRecApps.
        mRecApps = findViewById(R.id.apps_rec);
        mAdLogo = findViewById(R.id.ad_logo);
        initRecyclerView();
    }
}
