/*
 * Binds the home page's sectioned list: section headers get a title and a "more" tap target, and
 * content rows are filled according to their view type. The constructor maps four type codes to
 * layouts, and convert switches on the holder's type to pick cover sizing, picture field and
 * placeholder for the three book-row types. Book rows also get their tag strip rebuilt by
 * addTagViews. The footer type only exposes a button. Taps are reported through the base adapter's
 * child-click mechanism on each registered child view.
 */
package com.welbeno.comicapp.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

public class HomeWithHeadMultipleItemAdapter1 extends BaseSectionMultiItemQuickAdapter<PreloadHomeModel, BaseViewHolder> {

    /**
     * layoutResId is the section-header layout handed to the base class. mContext is not declared
     * here, so this assigns the base adapter's field, which convert and addTagViews then use for
     * sizing, image loading and resources.
     */
    public HomeWithHeadMultipleItemAdapter1(int layoutResId, List data, Context mContext) {
        super(layoutResId, data);
        // Each code must equal the type the PreloadHomeModel items report, or the row will not get
        // the intended layout.
        addItemType(9, R.layout.item_home_w_adapter);
        addItemType(8, R.layout.item_home_h_adapter);
        addItemType(10, R.layout.item_home_wh_adapter);
        addItemType(24, R.layout.item_home_bottom1);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, PreloadHomeModel item) {
        // The bean is fetched for every row, but only the three book-row cases use it. For those
        // cases it must be non-null, or the getter calls below throw.
        BookListModel bean = item.getBean();
        // The three book rows differ only in the ScreenUtil sizing call, the picture field (big
        // picture for 9 and 10, normal picture for 8) and the placeholder.
        switch (holder.getItemViewType()) {
            case 9:
                holder.addOnClickListener(R.id.iv_cover);
                holder.addOnClickListener(R.id.tv_title);
                holder.addOnClickListener(R.id.rl_shop);
                // The cover is resized before the image load, so the loaded image fills the final
                // view size.
                ScreenUtil.setWidthPhoto(mContext, holder.getView(R.id.iv_cover));
                ImageLoaderUtil.LoadImageWithPlaceHolder(mContext, bean.getBigpic(), holder.getView(R.id.iv_cover), R.mipmap.icon_bg_logo_recom_02);
                ((TextView) holder.getView(R.id.tv_title)).setText(bean.getTitle());
                addTagViews((XCFlowLayout) holder.getView(R.id.xcflowLayout_home), bean.getTag());
                break;
            case 8:
                holder.addOnClickListener(R.id.iv_cover);
                holder.addOnClickListener(R.id.tv_title);
                holder.addOnClickListener(R.id.rl_shop);
                ScreenUtil.setThreeHeightPhoto(mContext, holder.getView(R.id.iv_cover));
                // Type 8 loads getPic with placeholder 01, while the other two book types load
                // getBigpic with placeholder 02.
                ImageLoaderUtil.LoadImageWithPlaceHolder(mContext, bean.getPic(), holder.getView(R.id.iv_cover), R.mipmap.icon_bg_logo_recom_01);
                ((TextView) holder.getView(R.id.tv_title)).setText(bean.getTitle());
                addTagViews((XCFlowLayout) holder.getView(R.id.xcflowLayout_home), bean.getTag());
                break;
            case 10:
                holder.addOnClickListener(R.id.iv_cover);
                holder.addOnClickListener(R.id.tv_title);
                holder.addOnClickListener(R.id.rl_shop);
                ScreenUtil.setOneHeightPhoto(mContext, holder.getView(R.id.iv_cover));
                ImageLoaderUtil.LoadImageWithPlaceHolder(mContext, bean.getBigpic(), holder.getView(R.id.iv_cover), R.mipmap.icon_bg_logo_recom_02);
                ((TextView) holder.getView(R.id.tv_title)).setText(bean.getTitle());
                addTagViews((XCFlowLayout) holder.getView(R.id.xcflowLayout_home), bean.getTag());
                break;
            case 24:
                // The footer row binds no data and only registers its button for child clicks.
                holder.addOnClickListener(R.id.btn_home_change);
                break;

        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, PreloadHomeModel item) {
        // item.header must be non-null for header items; convertHead is only used for rows the
        // base class treats as headers.
        helper.setText(R.id.header, item.header.getName());
        helper.addOnClickListener(R.id.more);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    // Shows at most the first two space-separated tags
    private void addTagViews(XCFlowLayout xcFlowLayout, String tags1) {
        // A null tag string yields no tags. Consecutive spaces yield empty tokens, and each of
        // those becomes a blank tag view.
        String[] tags = tags1 == null ? new String[0] : tags1.split(" ");
        // Views are reused, so tags from a previously bound book are removed before new ones are
        // added.
        xcFlowLayout.removeAllViews();
        // One params object, 14dp high with a 9dp right margin, is shared by every tag added in
        // this call.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Tools.dip2px(mContext, 14));
        layoutParams.rightMargin = Tools.dip2px(mContext, 9);
        if (tags != null && tags.length > 0) {
            int len = tags.length;
            // Example: for "a b c", split gives three tokens and len is capped to 2, so only "a"
            // and "b" appear.
            if (tags.length > 2) {
                len = 2;
            }
            for (int i = 0; i < len; i++) {
                TextView view = new TextView(mContext);
                view.setText(tags[i]);
                view.setSingleLine(true);
                view.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Tools.dip2px(mContext, 14));
                view.setLayoutParams(layoutParams1);
                // getDimensionPixelOffset already returns pixels, so the size is set in PX units
                // to avoid scaling it twice.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelOffset(R.dimen.message_content_font));
                view.setTextColor(mContext.getResources().getColor(R.color.text_999999));
                // Registering a listener, even an empty one, makes the tag clickable, so taps on a
                // tag are consumed by it rather than reaching the row.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                xcFlowLayout.addView(view, layoutParams);
            }
        }
    }
}
