/*
 * Shows the same list of up to eight app ads as AppsRecTemplate4, but in one horizontally
 * scrolling row with an optional card title from the config. Only initRecyclerView is replaced.
 * Data binding, the adapter and the ad logo handling are inherited.
 */
package com.sdk.ad.view.template;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.util.DensityUtils;

import java.util.List;

public class AppsRecTemplate8 extends AppsRecTemplate4 {
    public AppsRecTemplate8(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppsRecTemplate8(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AppsRecTemplate8(Context context, AdSourceConfigBase config, List<IAdDataBinder> datas, IAdStateListener listener) {
        super(context, config, datas, listener);
    }

    @Override
    protected void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getResContent());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // With no title, the list gets 19 dp of top padding. A non-empty title is shown in its
        // TextView and the top padding drops to 0. Bottom padding stays 19 dp either way.
        int paddingTop = DensityUtils.dip2px(19);
        if(!TextUtils.isEmpty(mConfig.getCardTitle())){
            paddingTop = 0;
            TextView cardTitle = findViewById(R.id.card_title);
            cardTitle.setVisibility(VISIBLE);
            cardTitle.setText(mConfig.getCardTitle());
        }
        mRecApps.setPadding(0, paddingTop, 0, DensityUtils.dip2px(19));
        mRecApps.setLayoutManager(layoutManager);
        mRecApps.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildLayoutPosition(view);
                // Adds 4 dp before the first item and after the last. With a single item only the
                // left side gets it, because the two checks are exclusive.
                if(pos == 0) {
                    outRect.left += DensityUtils.dip2px(4);
                }else if(pos == parent.getAdapter().getItemCount() - 1){
                    outRect.right += DensityUtils.dip2px(4);
                }
            }
        });
    }
}
