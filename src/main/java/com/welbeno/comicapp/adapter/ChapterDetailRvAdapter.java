/*
 * Renders a comic's chapter list in two layouts. Type 12 is a compact chip showing the name and
 * its free or locked state. Type 4 is a full row with cover, like count, creation date and the
 * same lock information. Selection is kept as a chapter id: convert compares each item's id with
 * selectedId, giving type 12 a red background with primary-colored text and type 4 the primary
 * text style plus a location icon. setSelectedId does not redraw anything, so the caller has to
 * notify the adapter after changing the selection.
 */
package com.welbeno.comicapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.solritec.common.client.utils.ScreenUtil;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.Tools;

import java.util.List;

public class ChapterDetailRvAdapter extends BaseMultiItemQuickAdapter<ChapterListModel, BaseViewHolder> {
    private Context context;
    /**
     * Starts at 0, so until setSelectedId is called only a chapter whose id is 0 is drawn as
     * selected.
     */
    private int selectedId = 0;
    private OnChapterSelectListener listener;
    private int selectedIndex=0;
    private Drawable drawable;

    public ChapterDetailRvAdapter(List<ChapterListModel> data, Context context) {
        super(data);
        this.context = context;
        addItemType(4, R.layout.item_chapter_detail1);
        addItemType(12, R.layout.item_chapter_indetail);
    }

    public void setOnChapterSelectListener(OnChapterSelectListener listener) {
        this.listener = listener;
    }

    public int getSelectedId() {
        return selectedId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterListModel item) {
        // Root clicks are registered for both item types; the like button at type 4 adds a second
        // click target.
        helper.addOnClickListener(R.id.rl_root);
        switch (helper.getItemViewType()) {
            case 12:
                //数据层
                ((TextView)helper.getView(R.id.tv_title)).setText(item.getName());
                // Both branches set background and text color, so a recycled chip never keeps the
                // previous item's selection look.
                if(selectedId==item.getId()){
                    ((RelativeLayout)helper.getView(R.id.rl_root)).setBackground(context.getResources().getDrawable(R.drawable.bg_cycle_corner_3_red));
                    ((TextView)helper.getView(R.id.tv_title)).setTextColor(context.getResources().getColor(R.color.colorPrimary));
                }else{
                    ((TextView)helper.getView(R.id.tv_title)).setTextColor(context.getResources().getColor(R.color.white));
                    ((RelativeLayout)helper.getView(R.id.rl_root)).setBackground(context.getResources().getDrawable(R.drawable.bg_cycle_corner_3_gray));
                }

                // The Integer fields are null-checked before unboxing. A limited-free chapter
                // shows its tag and hides the lock, whatever its vip or purchase values are.
                if(item.getLimitfree()!=null&&item.getLimitfree()==1){
                    ((TextView)helper.getView(R.id.tv_limitfee)).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_lock).setVisibility(View.GONE);
                }else{
                    ((TextView)helper.getView(R.id.tv_limitfee)).setVisibility(View.GONE);
                    // For a vip chapter the lock is shown, and its selected state records the
                    // purchase: if_buy of 1 gives selected, while 0 or null gives unselected. For
                    // example, limitfree null, vip 1 and if_buy 0 shows an unselected lock.
                    if(item!=null&&item.getVip()!=null&&item.getVip()==1){
                        helper.getView(R.id.iv_lock).setVisibility(View.VISIBLE);
                        if(item!=null&&item.getIf_buy()!=null&&item.getIf_buy()==1){
                            helper.getView(R.id.iv_lock).setSelected(true);
                        }else{
                            helper.getView(R.id.iv_lock).setSelected(false);
                        }
                    }else{
                        // A chapter that is neither free nor vip shows no lock.
                        helper.getView(R.id.iv_lock).setVisibility(View.GONE);
                    }
                }
                break;
            case 4:
                // The like button is a click target only in the type 4 layout.
                helper.addOnClickListener(R.id.iv_good);
                //数据层
                ((TextView)helper.getView(R.id.tv_title)).setText(item.getName());
                ((TextView)helper.getView(R.id.tv_goodnum)).setText(""+item.getNum_love());
                ((TextView)helper.getView(R.id.tv_time)).setText(Tools.getDateFromMilliDay(item.getCreatetime()));
                //图片层
                ImageLoaderUtil.LoadImageWithPlaceHolder(context, item.getCover(), (ImageView)helper.getView(R.id.iv_chapter_image), R.mipmap.icon_bg_logo_recom_02);
                // applyTitleStyle resets the style in both cases, which clears any icon left on a
                // recycled row.
                if (selectedId == item.getId()) {
                    //设置选中的样式
                    applyTitleStyle(true, (TextView)helper.getView(R.id.tv_title));
                } else {
                    //设置未选中的样式
                    applyTitleStyle(false, (TextView)helper.getView(R.id.tv_title));
                }

                // The lock area has four outcomes. Limited-free shows "限免中" without the lock. A
                // vip chapter that was bought shows a selected lock and no label. A vip chapter
                // not bought shows "视频解锁" with an unselected lock. Anything else hides the whole
                // lock area.
                if(item!=null&&item.getLimitfree()!=null&&item.getLimitfree()==1){
                    ((RelativeLayout)helper.getView(R.id.rl_lock)).setVisibility(View.VISIBLE);
                    ((TextView)helper.getView(R.id.tv_limitfee)).setVisibility(View.VISIBLE);
                    ((TextView)helper.getView(R.id.tv_limitfee)).setText("限免中");
                    helper.getView(R.id.iv_lock).setVisibility(View.GONE);

                }else if(item!=null&&item.getVip()!=null&&item.getVip()==1){
                    ((RelativeLayout)helper.getView(R.id.rl_lock)).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_lock).setVisibility(View.VISIBLE);
                    // The label text is set again each time because recycled rows may still hold
                    // the other state's text.
                    if(item!=null&&item.getIf_buy()!=null&&item.getIf_buy()==1){
                        helper.getView(R.id.iv_lock).setSelected(true);
                        ((TextView)helper.getView(R.id.tv_limitfee)).setVisibility(View.GONE);
                    }else{
                        ((TextView)helper.getView(R.id.tv_limitfee)).setVisibility(View.VISIBLE);
                        ((TextView)helper.getView(R.id.tv_limitfee)).setText("视频解锁");
                        helper.getView(R.id.iv_lock).setSelected(false);
                    }

                }else{
                    ((RelativeLayout)helper.getView(R.id.rl_lock)).setVisibility(View.GONE);
                }

                break;
        }
    }


    /**
     * Only stores the id; rows keep their old look until the adapter is notified.
     */
    public void setSelectedId(int id) {

        selectedId = id;

    }

    /**
     * 设置选中章节的样式
     *
     * @param isSelected 选中还是未选中
     * @param textView   要设置文字颜色和背景的view
     */
    public void applyTitleStyle(boolean isSelected, TextView textView) {

        // The icon is reloaded on each call and then given bounds equal to its intrinsic minimum
        // size, because setCompoundDrawables draws using the drawable's bounds.
        drawable = context.getResources().getDrawable(R.mipmap.location);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        if (isSelected) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textView.setTextAppearance(R.style.colorTextPrimary);
            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            }
            // In the selected state the location icon sits at the end of the title, 10dp from the
            // text.
            textView.setCompoundDrawables(null, null, drawable,null);
            textView.setCompoundDrawablePadding(ScreenUtil.dip2px(context,10));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textView.setTextAppearance(R.style.colorTextBlack);
            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorTextBlack));
            }
            // Removing the compound drawables clears the icon from a row that was selected
            // earlier.
            textView.setCompoundDrawables(null, null, null, null);
        }

    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Callback interface that receives the id of a chosen chapter.
     */
    public interface OnChapterSelectListener {
        /**
         * 章节选中
         */
        void onChapterSelected(int selectedId);
    }
}
