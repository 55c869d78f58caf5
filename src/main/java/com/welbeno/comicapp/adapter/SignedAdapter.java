/*
 * Binds sign-in reward entries into a multi-type list that registers only one view type, 30, laid
 * out with item_signed. For each entry it picks an icon and a reward caption from two values:
 * whether the day is signed and the reward kind. It then shows the entry's id followed by "天" as
 * the day label.
 */
package com.welbeno.comicapp.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.bean.comic.SignNumEntity;

import java.util.List;

public class SignedAdapter extends BaseMultiItemQuickAdapter<SignNumEntity, BaseViewHolder> {
    private Context context;

    public SignedAdapter(List<SignNumEntity> data, Context context) {
        super(data);
        this.context = context;
        // Type 30 is the only type given a layout, and convert binds only rows of that type; every
        // other type goes to the empty default branch.
        addItemType(30, R.layout.item_signed);
    }


    @Override
    protected void convert(BaseViewHolder holder, SignNumEntity item) {
        switch (holder.getItemViewType()) {
            case 30:
                holder.getAdapterPosition();
                // Signed days (ifsign 1) share one icon whatever the reward kind, so only the
                // caption changes. A type other than 1 or 2 sets no caption, and the text view
                // keeps whatever it last showed.
                if (item.getIfsign() == 1) {
                    ((ImageView) holder.getView(R.id.iv_item_sign)).setImageResource(R.mipmap.icon_sign_in);
                    if (item.getType() == 1) {
                        ((TextView) holder.getView(R.id.tv_item_sign)).setText("阅读券+" + item.getNum());
                    } else if (item.getType() == 2) {
                        ((TextView) holder.getView(R.id.tv_item_sign)).setText("获得免广告特权+" + item.getNum() + "天");
                    }
                } else {
                    // Unsigned days show an icon chosen by reward kind: a ticket for type 1 and
                    // the ad-free icon for type 2.
                    if (item.getType() == 1) {
                        ((ImageView) holder.getView(R.id.iv_item_sign)).setImageResource(R.mipmap.pop_sign_in_ticket);
                        ((TextView) holder.getView(R.id.tv_item_sign)).setText("阅读券+" + item.getNum());
                    } else if (item.getType() == 2) {
                        ((ImageView) holder.getView(R.id.iv_item_sign)).setImageResource(R.mipmap.pop_sign_in_vip);
                        ((TextView) holder.getView(R.id.tv_item_sign)).setText("获得免广告特权+" + item.getNum() + "天");
                    }
                }

                ((TextView) holder.getView(R.id.tv_item_time)).setText(item.getId() + "天");
                break;
            default:
                break;
        }
    }
}
