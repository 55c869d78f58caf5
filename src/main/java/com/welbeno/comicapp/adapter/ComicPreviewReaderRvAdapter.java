/*
 * Shows comic preview pages as a vertical list of full-screen-width images, each scaled to keep
 * its source aspect ratio. Images load through ImageLoaderUtil with a loading placeholder and full
 * disk caching, and Glide requests are cleared when a page's view holder is recycled.
 */
package com.welbeno.comicapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.bean.db.ComicPicModel;
import com.solritec.common.client.utils.ScreenUtil;
import com.solritec.common.client.utils.ImageLoaderUtil;

import java.util.List;

/**
 * Only item type 1 (item_comic_reader) is registered; other types are ignored by convert and
 * onViewRecycled.
 */
public class ComicPreviewReaderRvAdapter extends BaseMultiItemQuickAdapter<ComicPicModel, BaseViewHolder> {
    private List<ComicPicModel> pics;
    private Context context;
    private ComicPicModel currentModel;
    private ImageView imageView;
    public ComicPreviewReaderRvAdapter(List<ComicPicModel> picbean, Context context) {
        super(picbean);
        pics = picbean;
        this.context = context;
        addItemType(1, R.layout.item_comic_reader);
    }
    @Override
    protected void convert(BaseViewHolder helper, ComicPicModel item) {
        switch (helper.getItemViewType()) {
            case 1:
                // Taps on the page root are reported through the base adapter's child-click
                // listener.
                helper.addOnClickListener(R.id.rl_comic_reader);
                ImageView image = helper.getView(R.id.pv_comic);
                int width = item.getWidth();
                int height = item.getHeight();
                // Height per unit of width; a 800x1200 page gives 1.5, so on a 1080 px wide screen
                // the image is 1620 px tall. Width is assumed to be non-zero.
                float ratio = (float)height / width;

                // 自适应宽高
                image.setLayoutParams(new RelativeLayout.LayoutParams(
                        ScreenUtil.getScreenWidth(context),
                        (int)(ScreenUtil.getScreenWidth(context) * ratio)
                ));

                // FIT_XY fills the computed box exactly; since the box already has the page's
                // ratio, the image is not distorted.
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoaderUtil.LoadImage(this.context, item.getUrl(), image, new RequestOptions().centerCrop().placeholder(R.mipmap.bg_loading).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL));
                break;
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // 在ViewHolder被回收时，释放其持有的资源
        if(holder != null && holder.getItemViewType() == 1) {
            ImageView image = holder.getView(R.id.pv_comic);
            if(image != null) {
                Glide.with(context).clear(image);
            }
        }
    }

    /**
     * Stores the listener; no call to it appears in this adapter.
     */
    public void setPageListener(OnChapterActionListener pageListener) {
        this.pageListener = pageListener;
    }

    public ImageView getImageView() {
        return imageView;
    }


    private OnChapterActionListener pageListener;



    public interface OnChapterActionListener {
        void onChapterAction(String flag, String data);
    }


    /**
     * Declared here with a view, child view and position signature for callers that handle child
     * taps.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(View view, View childView, int position);
    }
}
