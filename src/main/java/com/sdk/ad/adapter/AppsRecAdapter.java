/*
 * Shows a list of ad data binders as app item cards in a RecyclerView. The card type given to the
 * constructor decides which item view class every holder uses. Each bind passes the item, its
 * position and the shared state listener to the view's refreshUI.
 */
package com.sdk.ad.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.view.template.AppItemView;
import com.sdk.ad.view.template.AppItemView2;

import host.base.annotation.ChapterPresenter;

import java.util.List;

public class AppsRecAdapter extends RecyclerViewAdapter<IAdDataBinder> {

    private IAdStateListener mStateListener;

    //卡片类型
    private int mCardType;

    /**
     * The layout id 0 is never inflated, because onCreateViewHolder is overridden to build the
     * views in code.
     */
    public AppsRecAdapter(Context context, List<IAdDataBinder> datas, IAdStateListener stateListener, int cardType) {
        super(context, datas, 0);
        mStateListener = stateListener;
        mCardType = cardType;
    }

    /**
     * 根据多方业务方列表展示类型实例化item对象
     */
    @ChapterPresenter
    private AppItemView getItemView() {
        // Card type 8 gives AppItemView2 and any other value gives AppItemView, so every row in
        // one adapter has the same view class.
        if (mCardType == 8) {
            return new AppItemView2(mContext);
        }
        return new AppItemView(mContext);
    }

    @Override
    public void onConvert(BaseRecyclerViewHolder holder, IAdDataBinder DataBinder, int position) {
        // The cast holds because every holder is created by getItemView, which returns an
        // AppItemView.
        final AppItemView adView = (AppItemView) holder.getConvertView();
        // The item read here is the same object as the DataBinder parameter, since the base
        // onBindViewHolder passes datas.get(position).
        final IAdDataBinder adData = datas.get(position);

        //刷新布局UI
        adView.refreshUI(adData, position, mStateListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(getItemView());
    }
}
