/*
 * Binds each ComicPicModel to item_comic_reader. It sizes the image view to the screen width, with
 * a height taken from the stored aspect ratio, and then loads the URL. Because the size is set
 * before loading, a row has its final height before the bitmap arrives. When a holder is recycled,
 * its Glide request is cleared.
 */
package com.welbeno.comicapp.adapter.child;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.bean.db.ComicPicModel;
import com.welbeno.comicapp.mvpchildren.childrenChapter.ChildChapterActivity;
import com.solritec.common.client.utils.ScreenUtil;
import com.solritec.common.client.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 儿童模式阅读列表: 只有漫画图, 按屏宽与图片宽高比排版, 没有广告行
 */
public class ChildReaderRvAdapter extends BaseQuickAdapter<ComicPicModel, BaseViewHolder> {

    private final ChildChapterActivity chapterActivity;

    public ChildReaderRvAdapter(List<ComicPicModel> picList, ChildChapterActivity chapterActivity) {
        super(R.layout.item_comic_reader, picList);
        this.chapterActivity = chapterActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComicPicModel item) {
        ImageView image = helper.getView(R.id.pv_comic);
        int screenWidth = ScreenUtil.getScreenWidth(chapterActivity);
        // The width > 0 check avoids dividing by zero. A missing or zero size falls back to
        // wrap_content, so the row height then follows the loaded image.
        if (item.getWidth() != null && item.getHeight() != null && item.getWidth() > 0) {
            // Example: on a 1080-wide screen, an 800 x 1200 picture gets a height of 1080 x 1.5 =
            // 1620. The float cast keeps 1200 / 800 from truncating to 1.
            image.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth,
                    (int) (screenWidth * ((float) item.getHeight() / item.getWidth()))));
        } else {
            image.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
        // CENTER_CROP fills the computed box, so rounding in the height trims a sliver of the
        // image instead of leaving a gap.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoaderUtil.LoadImage(chapterActivity, item.getUrl(), image);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView image = holder.getView(R.id.pv_comic);
        if (image != null) {
            // Clearing drops the pending load and the bitmap for this view, so a reused row does
            // not flash an earlier page.
            Glide.with(chapterActivity).clear(image);
        }
    }
}
