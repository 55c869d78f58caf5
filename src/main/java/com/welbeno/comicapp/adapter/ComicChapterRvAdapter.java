/*
 * Renders chapter catalogue rows in three layouts. Types 34 and 35 only register a click on their
 * own root and bind no data. Type 33 sets the name, loads the cover with a placeholder, colors the
 * title by reading state and shows the lock area by free, vip and purchase state. A root click is
 * registered for every type before the switch.
 */
package com.welbeno.comicapp.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.bean.comic.ChapterListModel;
import com.solritec.common.client.utils.ImageLoaderUtil;

import java.util.List;

public class ComicChapterRvAdapter extends BaseMultiItemQuickAdapter<ChapterListModel, BaseViewHolder> {
    private Context context;

    public ComicChapterRvAdapter(List<ChapterListModel> data, Context context) {
        super(data);
        this.context = context;
        addItemType(33, R.layout.item_catalogue_w);
        addItemType(34, R.layout.item_catalogue_right);
        addItemType(35, R.layout.item_catalogue_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterListModel item) {
        helper.addOnClickListener(R.id.rl_root);
        switch (helper.getItemViewType()) {
            // The right-hand entry binds no text or image here; it only becomes a click target.
            case 34:
                helper.addOnClickListener(R.id.rl_ca_right_root);
                break;
            // The left-hand entry, like the right-hand one, only registers its root as a click
            // target.
            case 35:
                helper.addOnClickListener(R.id.rl_ca_left_root);
                break;
            // The full row is the only layout whose content is filled from the item.
            case 33:
                //数据层
                ((TextView)helper.getView(R.id.tv_ca_title)).setText(item.getName());
                //图片层
                ImageLoaderUtil.LoadImageWithPlaceHolder(context, item.getCover(), (ImageView)helper.getView(R.id.iv_ca_chapter_image), R.mipmap.icon_bg_logo_recom_02);

                //阅读状态
                if (item!=null&&item.getReading()==1) {
                    // A reading value of 1 gives the title the primary color; any other value
                    // resets it to black, so recycled rows do not keep the highlight.
                    // TextView.setTextAppearance(int) is API 23 and up, hence the fallback.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ((TextView)helper.getView(R.id.tv_ca_title)).setTextAppearance(R.style.colorTextPrimary);
                    } else {
                        ((TextView)helper.getView(R.id.tv_ca_title)).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ((TextView)helper.getView(R.id.tv_ca_title)).setTextAppearance(R.style.colorTextBlack);
                    } else {
                        ((TextView)helper.getView(R.id.tv_ca_title)).setTextColor(ContextCompat.getColor(context, R.color.colorTextBlack));
                    }
                }

                // Limited-free takes precedence over vip: the area shows "限免中" and hides the lock,
                // even when vip is also 1.
                if(item!=null&&item.getLimitfree()!=null&&item.getLimitfree()==1){
                    ((RelativeLayout)helper.getView(R.id.rl_ca_lock)).setVisibility(View.VISIBLE);
                    ((TextView)helper.getView(R.id.tv_ca_limitfee)).setVisibility(View.VISIBLE);
                    ((TextView)helper.getView(R.id.tv_ca_limitfee)).setText("限免中");
                    helper.getView(R.id.iv_ca_lock).setVisibility(View.GONE);

                }else if(item!=null&&item.getVip()!=null&&item.getVip()==1){
                    ((RelativeLayout)helper.getView(R.id.rl_ca_lock)).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_ca_lock).setVisibility(View.VISIBLE);
                    // For a vip chapter, an if_buy of 1 selects the lock and hides the label.
                    // Otherwise the label reads "视频解锁" and the lock is unselected. For example,
                    // vip 1 and if_buy null gives the unselected lock with that label.
                    if(item!=null&&item.getIf_buy()!=null&&item.getIf_buy()==1){
                        helper.getView(R.id.iv_ca_lock).setSelected(true);
                        ((TextView)helper.getView(R.id.tv_ca_limitfee)).setVisibility(View.GONE);
                    }else{
                        ((TextView)helper.getView(R.id.tv_ca_limitfee)).setVisibility(View.VISIBLE);
                        ((TextView)helper.getView(R.id.tv_ca_limitfee)).setText("视频解锁");
                        helper.getView(R.id.iv_ca_lock).setSelected(false);
                    }

                }else{
                    ((RelativeLayout)helper.getView(R.id.rl_ca_lock)).setVisibility(View.GONE);
                }

                break;
        }
    }

}
