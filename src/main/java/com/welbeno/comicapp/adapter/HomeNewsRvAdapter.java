/*
 * Fills home-feed rows of view type 2 with a cover, title, author, grey tag chips and a popularity
 * line formatted by Tools.toNumber. The cover, the content area and the read area report taps
 * through the base adapter's child-click listener.
 */
package com.welbeno.comicapp.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.XCFlowLayout;

import java.util.List;

public class HomeNewsRvAdapter extends BaseMultiItemQuickAdapter<BookListModel, BaseViewHolder> {

    private Context context;

    public HomeNewsRvAdapter(List<BookListModel> data , Context context) {

        super(data);
        this.context = context;
        // Only items whose item type is 2 get this layout, and convert fills only that case.
        addItemType(2, R.layout.item_home_c_adapter);
    }


    @Override
    protected void convert(final BaseViewHolder helper, BookListModel item) {

        // Registered before the switch, so all three regions report taps for every bound row.
        helper.addOnClickListener(R.id.iv_home_image);
        helper.addOnClickListener(R.id.rl_home_content);
        helper.addOnClickListener(R.id.rl_home_read);
        switch (helper.getItemViewType()) {
            case 2:
                    ImageLoaderUtil.LoadImage(context,item.getPic(),(ImageView)(helper.getView(R.id.iv_home_image)));
                    ((TextView)(helper.getView(R.id.tv_home_title))).setText(item.getTitle());
                    ((TextView)(helper.getView(R.id.tv_home_author))).setText(item.getAuthor());
                    // Rebuilds the chip row on each bind, because the holder may be showing
                    // another item's tags.
                    addTags((XCFlowLayout) helper.getView(R.id.xc_home_c),item.getTag());
                    ((TextView)(helper.getView(R.id.tv_home_pop))).setText("人气："+Tools.toNumber(item.getNum_look()));
                break;
        }
    }

    /**
     * Adds one grey chip per space-separated part, with no limit on the count and no per-tag
     * colour. For example, "a b c" gives three chips, each 14dp high with a 9dp gap on the right.
     */
    private void addTags(XCFlowLayout xc_desc, String tag) {

        // A null or empty tag is caught by the check below after the chips are cleared.
        String[] spls = tag == null ? new String[0] : tag.split(" ");
        // Cleared before the empty check, so an empty tag still removes a recycled row's old
        // chips.
        xc_desc.removeAllViews();
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, Tools.dip2px(context, 14f));
        // Only the right margin is set, converted from dp, which spaces the chips horizontally.
        params.rightMargin = Tools.dip2px(context, 9);

        if (Tools.isEmptyString(tag)) {
            return;

        } else {

            for (int i = 0; i < spls.length; i++) {
                TextView tv_home_author = new TextView(context);
                tv_home_author.setText(spls[i]);
                tv_home_author.setSingleLine(true);
                tv_home_author.setGravity(Gravity.CENTER);
                // This MATCH_PARENT setting is replaced by the params passed to addView below.
                tv_home_author.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, Tools.dip2px(context, 14f)));
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension's pixel offset is used
                // directly.
                tv_home_author.setTextSize(0, context.getResources().getDimensionPixelOffset(R.dimen.app_lable_margin));

                tv_home_author.setTextColor(context.getResources().getColor(R.color.text_999999));
                // The empty listener makes the chip clickable, so a tap on it is consumed with no
                // action.
                tv_home_author.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                xc_desc.addView(tv_home_author, params);
            }

        }


    }
}
