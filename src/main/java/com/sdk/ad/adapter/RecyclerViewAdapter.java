/*
 * A generic RecyclerView adapter base. Subclasses fill rows in onConvert, and the base class
 * handles item counting and view creation. Views come either from one layout id or from a
 * RecyclerViewAdapterType, which, when present, supplies both view types and item views.
 * BaseRecyclerViewHolder caches child views by id, and its setter helpers return the holder so
 * calls can be chained.
 */
package com.sdk.ad.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sdk.ad.proxy.ImageProxy;

import java.util.List;

/**
 * RecyclerViewAdapter基类,包含RecyclerView.ViewHolder
 * 建议写法为:
 * public class MyAdapter extends RecyclerViewAdapter<User> {
 */
public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewAdapter.BaseRecyclerViewHolder> {

    /**
     * Replaced by either setList method. It may stay null when the constructor without data is
     * used, and then the adapter reports zero items.
     */
    public List<T> datas;
    protected final Context mContext;

    //item布局,直接设置的时候用
    protected final int mItemLayoutId;
    //item布局,通过配置多layout时的布局模式
    protected RecyclerViewAdapterType<T> mMultiViewTypeSupport;

    /**
     * The item looked up by position is passed to onConvert along with the position.
     */
    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        onConvert(holder, datas.get(position), position);
    }

    /**
     * 在需要重新设置数据时,使用此方法进行判断
     * 数据数量不变且范围有效时只刷新指定范围的数据,否则刷新全部列表数据
     */
    public void setList(List<T> charts, int selectPosition, int mMaxPreviewNum) {
        // Example: the old and new lists both hold 10 items, selectPosition is 2 and
        // mMaxPreviewNum is 3. Since 3 < 10, only positions 2 to 4 refresh. A new list of 12
        // items, or an mMaxPreviewNum of 10 or more, refreshes everything.
        if (charts == null || datas == null ||
                charts.size() != datas.size()
                || mMaxPreviewNum >= charts.size()) {
            //首次设置或者发现datas数量发生变化时,只能调用notifyDataSetChanged方法
            datas = charts;
            notifyDataSetChanged();
        } else {
            datas = charts;
            // The second argument is an item count, not an end position.
            notifyItemRangeChanged(selectPosition, mMaxPreviewNum);
        }
    }

    /**
     * Returns null when no list is set, but still throws for an out-of-range position on a
     * non-null list.
     */
    public T getItem(int position) {
        if (datas == null)
            return null;
        return datas.get(position);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With no multi-type support, every row gets the RecyclerView default type.
        if (mMultiViewTypeSupport != null)
            return mMultiViewTypeSupport.getItemViewType(position, getItem(position));
        return super.getItemViewType(position);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // In multi-type mode, mItemLayoutId is -1 and is never inflated.
        if (mMultiViewTypeSupport != null)
            view = mMultiViewTypeSupport.getLayoutView(viewType);
        else
            view = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        return new BaseRecyclerViewHolder(view);
    }

    /**
     * 第一次设置列表值,或者数据发生了重置的时候,请重新调用
     */
    public void setList(List<T> charts) {
        datas = charts;
        notifyDataSetChanged();
    }

    public RecyclerViewAdapter(Context context, List<T> datas, int mItemLayoutId) {
        mContext = context;
        this.datas = datas;
        this.mItemLayoutId = mItemLayoutId;
    }

    /**
     * No list is given here, so the adapter stays empty until setList is called.
     */
    public RecyclerViewAdapter(Context context, RecyclerViewAdapterType<T> mMultiViewTypeSupport) {
        mContext = context;
        this.mItemLayoutId = -1;
        this.mMultiViewTypeSupport = mMultiViewTypeSupport;
    }

    public RecyclerViewAdapter(Context context, List<T> datas, RecyclerViewAdapterType<T> mMultiViewTypeSupport) {
        mContext = context;
        this.datas = datas;
        this.mItemLayoutId = -1;
        this.mMultiViewTypeSupport = mMultiViewTypeSupport;
    }

    /**
     * Receives the item already read from datas for this position.
     */
    public abstract void onConvert(BaseRecyclerViewHolder holder, T t, int position);

    public static class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

        private final SparseArray<View> mViews;
        private final View mConvertView;

        public BaseRecyclerViewHolder(View itemView) {
            super(itemView);
            mConvertView = itemView;

            mViews = new SparseArray<>();
        }

        /**
         * A missing id is also stored, but SparseArray.get returns null for it, so findViewById
         * runs again on each later lookup.
         */
        private View retrieveView(int viewId) {
            View view = mViews.get(viewId);
            if (view == null) {
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return view;
        }

        /**
         * 获取此holder内保存的所有view
         */
        public SparseArray<View> getAllHolderViews() {
            // Holds only the views looked up so far, not every child of the item view.
            return mViews;
        }

        public View getConvertView() {
            return mConvertView;
        }

        public View getView(int viewId) {
            return retrieveView(viewId);
        }

        /**
         * The image loading is left to ImageProxy; a view id that is not an ImageView fails at the
         * cast.
         */
        public BaseRecyclerViewHolder setImageByUrl(int viewId, String url) {
            ImageView imageView = (ImageView) retrieveView(viewId);
            ImageProxy.loadImage(imageView.getContext(), imageView, url);
            return this;
        }

        public BaseRecyclerViewHolder setImageResource(int viewId, int resId) {
            ImageView view = (ImageView) retrieveView(viewId);
            view.setImageResource(resId);
            return this;
        }

        public BaseRecyclerViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
            retrieveView(viewId).setOnClickListener(listener);
            return this;
        }

        public BaseRecyclerViewHolder setText(int viewId, CharSequence text) {
            TextView view = (TextView) retrieveView(viewId);
            view.setText(text);
            return this;
        }

        /**
         * A hidden view is set to GONE, not INVISIBLE, so it gives up its layout space.
         */
        public BaseRecyclerViewHolder setVisible(int viewId, boolean visible) {
            View view = retrieveView(viewId);
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }
    }
}
