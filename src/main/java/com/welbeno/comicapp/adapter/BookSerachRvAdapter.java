/*
 * Binds search-result book items to the row layout registered for view type 5. Each bind sets the
 * title, the author, a fixed "阅读" label, a chapter summary that depends on whether the book has
 * ended, a row of tag chips and the cover image. Taps on the root and on the image are registered
 * as child clicks, so the host's child-click listener is what reacts to them. The tag chips are
 * rebuilt on every bind by splitting the item's tag string on single spaces.
 */
package com.welbeno.comicapp.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.RoundedImagView;
import com.solritec.common.client.widget.XCFlowLayout;

import java.util.List;

public class BookSerachRvAdapter extends BaseMultiItemQuickAdapter<BookListModel, BaseViewHolder> {

    private Context context;

    public BookSerachRvAdapter(List<BookListModel> data, Context context) {
        super(data);
        this.context = context;
        // Only type 5 gets a layout here, and convert fills in only that same type.
        addItemType(5, R.layout.item_comicleftsearch);

    }

    @Override
    protected void convert(BaseViewHolder helper, BookListModel item) {
        switch (helper.getItemViewType()) {
            case 5:
                //数据层
                helper.addOnClickListener(R.id.ll_root);
                // The cover image is clickable on its own as well as through the whole row, so the
                // listener can tell the two apart by view id.
                helper.addOnClickListener(R.id.iv_image);
                ((TextView)helper.getView(R.id.tv_title)).setText(item.getTitle());
                ((TextView)helper.getView(R.id.tv_author)).setText(""+item.getAuthor());
                ((TextView)helper.getView(R.id.tv_right)).setText("阅读");
                // When ifend is 1 the line reads "共" plus the last chapter; any other value reads
                // "更新至" plus the last chapter.
                if(item.getIfend()==1){
                    ((TextView)helper.getView(R.id.tv_history)).setText("共"+item.getLastchapter());
                }else{
                    ((TextView)helper.getView(R.id.tv_history)).setText("更新至"+item.getLastchapter());
                }
                // Holders are recycled, so the chips are rebuilt from this item's tags on every
                // bind.
                addTagViews(((XCFlowLayout)helper.getView(R.id.xcflayout)),item.getTag());

                //图片层
                ImageLoaderUtil.LoadImage(context, item.getPic(), (RoundedImagView)helper.getView(R.id.iv_image));
                break;
        }
    }


    private void addTagViews(XCFlowLayout flowLayout, String tag) {
        // The split runs before the emptiness check; a null tag is treated as an empty string.
        if (tag == null) {
            tag = "";
        }
        // Splitting on a single space means "热血 冒险" gives two chips, while a double space, as in
        // "a  b", gives an empty chip between "a" and "b"; trailing empty pieces are dropped by
        // String.split.
        String[] choices = tag.split(" ");
        // Chips from the item previously shown in this recycled flow layout are removed before new
        // ones are added.
        flowLayout.removeAllViews();
        // One params object is shared by every chip. Its height is 14dp, converted to pixels, but
        // the 5-unit margins are raw pixels.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, Tools.dip2px(context, 14));
        lp.leftMargin = 5;
        lp.rightMargin = 5;
        lp.topMargin = 5;
        lp.bottomMargin = 5;
        // An empty tag string leaves the flow layout with no children.
        if(!Tools.isEmptyString(tag)){
            for (int i = 0; i < choices.length; i++) {
                TextView view = new TextView(context);
                view.setText(choices[i]);
                view.setSingleLine(true);
                view.setGravity(Gravity.CENTER);
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Tools.dip2px(context, 14)));
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.app_normal_margin));
                view.setTextColor(context.getResources().getColor(R.color.bg_BBBBBB));
                // Attaching a listener, even an empty one, makes the chip clickable, so a tap on a
                // chip is handled by the chip itself.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.textview_tagbg_small));

                flowLayout.addView(view, lp);
            }
        }

    }
}
