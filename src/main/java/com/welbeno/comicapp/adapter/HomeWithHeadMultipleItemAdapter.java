/*
 * Fills a sectioned home page. convertHead fills the header rows, and convert fills content rows
 * of types 8, 9, 10 and 24. Each content item wraps a BookListModel, read through getBean. Types
 * 8, 9 and 10 differ only in the cover-sizing helper, the image field and the placeholder. Type 24
 * is a block with two buttons and no book data. Tag chips show at most two tags, and taps on
 * covers, titles, buttons and headers reach the caller through the base adapter's child-click
 * listener.
 */
package com.welbeno.comicapp.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.PreloadHomeModel;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.ScreenUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.XCFlowLayout;

import java.util.List;

public class HomeWithHeadMultipleItemAdapter extends BaseSectionMultiItemQuickAdapter<PreloadHomeModel, BaseViewHolder> {
    /**
     * @param sectionHeadResId The section head layout id for each item
     * @param data             The initial items
     */
    public HomeWithHeadMultipleItemAdapter(int sectionHeadResId, List data , Context mContext) {
        // The superclass uses sectionHeadResId for header rows. The addItemType calls below map
        // each content item type to its layout.
        super(sectionHeadResId, data);
        addItemType(9, R.layout.item_home_w_adapter);
        addItemType(8, R.layout.item_home_h_adapter);
        addItemType(10, R.layout.item_home_wh_adapter);
        addItemType(24, R.layout.item_home_bottom);
        // mContext is not declared in this class, so this writes the inherited base-adapter field
        // that convert and addTags read.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PreloadHomeModel item) {
        // Read before the switch. Type 24 never uses it, while types 8, 9 and 10 dereference it.
        BookListModel bean = item.getBean();
        switch (helper.getItemViewType()) {
            // Type 8 loads pic with the recom_01 placeholder. Types 9 and 10 load bigpic with
            // recom_02 and use a different sizing helper.
            case 8:
                helper.addOnClickListener(R.id.iv_cover);
                helper.addOnClickListener(R.id.tv_title);
                helper.addOnClickListener(R.id.rl_shop);
                // The cover is sized before the load, so the placeholder already has its final
                // bounds.
                ScreenUtil.setThreeHeightPhoto(mContext, (ImageView) (helper.getView(R.id.iv_cover)));
                ImageLoaderUtil.LoadImageWithPlaceHolder(mContext, bean.getPic(), (ImageView) (helper.getView(R.id.iv_cover)),R.mipmap.icon_bg_logo_recom_01);
                ((TextView) (helper.getView(R.id.tv_title))).setText(bean.getTitle());
                addTags((XCFlowLayout) helper.getView(R.id.xcflowLayout_home), bean.getTag());
                break;
            case 9:
                helper.addOnClickListener(R.id.iv_cover);
                helper.addOnClickListener(R.id.tv_title);
                helper.addOnClickListener(R.id.rl_shop);

                ScreenUtil.setWidthPhoto(mContext, (ImageView) (helper.getView(R.id.iv_cover)));
                ImageLoaderUtil.LoadImageWithPlaceHolder(mContext, bean.getBigpic(), (ImageView) (helper.getView(R.id.iv_cover)),R.mipmap.icon_bg_logo_recom_02);
                ((TextView) (helper.getView(R.id.tv_title))).setText(bean.getTitle());
                addTags((XCFlowLayout) helper.getView(R.id.xcflowLayout_home), bean.getTag());

                break;
            case 24:
                // Footer rows only register their two buttons and bind no data.
                helper.addOnClickListener(R.id.btn_home_more);
                helper.addOnClickListener(R.id.btn_home_change);
                break;
            case 10:
                helper.addOnClickListener(R.id.iv_cover);
                helper.addOnClickListener(R.id.tv_title);
                helper.addOnClickListener(R.id.rl_shop);

                ScreenUtil.setOneHeightPhoto(mContext, (ImageView) (helper.getView(R.id.iv_cover)));
                ImageLoaderUtil.LoadImageWithPlaceHolder(mContext, bean.getBigpic(), (ImageView) (helper.getView(R.id.iv_cover)),R.mipmap.icon_bg_logo_recom_02);
                ((TextView) (helper.getView(R.id.tv_title))).setText(bean.getTitle());
                addTags((XCFlowLayout) helper.getView(R.id.xcflowLayout_home), bean.getTag());
                break;
        }

    }

    @Override
    protected void convertHead(BaseViewHolder helper, PreloadHomeModel item) {
        // The header text comes from the item's header name. Only the "more" view reports taps.
        helper.setText(R.id.header,item.header.getName());
        helper.addOnClickListener(R.id.more);
    }

    /**
     * Returns the superclass count unchanged.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    private void addTags(XCFlowLayout xc_desc, String tag) {

        // A null tag yields no chips; split never returns null or an empty array, so an empty tag
        // yields one empty chip.
        String[] spls = tag == null ? new String[0] : tag.split(" ");
        xc_desc.removeAllViews();
        // Chips are 14dp high and spaced by a 9dp right margin, both converted to pixels.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, Tools.dip2px(mContext, 14f));
        params.rightMargin = Tools.dip2px(mContext, 9);

        // Length 0 occurs for a null tag, or for a tag made only of spaces such as "  ", because
        // split drops trailing empty strings.
        if (spls == null || spls.length <= 0) {
            return;

        } else {

            // show at most two tags
            int count = spls.length > 2? 2:spls.length;
            // For example, "a b c" splits into 3 parts, count becomes 2, and only a and b are
            // shown.
            for (int i = 0; i < count; i++) {
                TextView tv_home_author = new TextView(mContext);
                tv_home_author.setText(spls[i]);
                tv_home_author.setSingleLine(true);
                tv_home_author.setGravity(Gravity.CENTER);
                tv_home_author.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, Tools.dip2px(mContext, 14f)));
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension's pixel offset is applied
                // directly.
                tv_home_author.setTextSize(0, mContext.getResources().getDimensionPixelOffset(R.dimen.message_content_font));

                tv_home_author.setTextColor(mContext.getResources().getColor(R.color.text_999999));
                // The empty listener makes the chip clickable, so a tap on it is consumed and does
                // nothing.
                tv_home_author.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                // The params given here replace the LinearLayout params set on the chip above.
                xc_desc.addView(tv_home_author, params);
            }

        }


    }
}
