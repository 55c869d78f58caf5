/*
 * Binds book items as grid cards for view type 2. It sizes the cover view, hides the user icon and
 * user name, loads the cover, and sets the title and a chapter line that depends on whether the
 * book has ended. Click listeners for the cover, the title and rl_shop are registered before the
 * type switch, so they are added for every item type.
 */
package com.welbeno.comicapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.ScreenUtil;
import com.solritec.common.client.widget.cirimage.IdentityImageView;

import java.util.List;

public class CategoryRvAdapter extends BaseMultiItemQuickAdapter<BookListModel, BaseViewHolder> {
    private Context context;

    public CategoryRvAdapter(List<BookListModel> data, Context context) {
        super(data);
        this.context = context;
        addItemType(2, R.layout.item_home_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookListModel item) {
        helper.addOnClickListener(R.id.iv_cover);
        helper.addOnClickListener(R.id.tv_title);
        helper.addOnClickListener(R.id.rl_shop);
        switch (helper.getItemViewType()) {
            case 2:
                // The cover view is sized before the image is loaded into it.
                ScreenUtil.setThreeHeightPhoto(context, (ImageView) helper.getView(R.id.iv_cover));
                ((IdentityImageView)helper.getView(R.id.iv_usericon)).setVisibility(View.GONE);
                ((TextView)helper.getView(R.id.tv_username)).setVisibility(View.GONE);
                // Loads the cover from the item's pic URL into the cover view.
                ImageLoaderUtil.LoadImage(context,item.getPic(),(ImageView)helper.getView(R.id.iv_cover));
                ((TextView)helper.getView(R.id.tv_title)).setText(item.getTitle());
                // When ifend is 1 the line shows "共：" with the last chapter; otherwise it shows
                // "更新至：" with the last chapter.
                if(item.getIfend()==1){
                    ((TextView)helper.getView(R.id.tv_info)).setText("共："+item.getLastchapter());
                }else {
                    ((TextView)helper.getView(R.id.tv_info)).setText("更新至："+item.getLastchapter());
                }
                break;
        }
    }
}
