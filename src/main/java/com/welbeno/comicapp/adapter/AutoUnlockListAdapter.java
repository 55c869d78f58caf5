/*
 * Binds each auto-purchase entry to item_auto_unlock with its title, cover and latest-chapter
 * line. It registers the cover, the read area and the cancel button, so their taps go to the
 * adapter's item child click listener. The hosting screen decides what each tap does.
 */
package com.welbeno.comicapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.bean.comic.AutoComicListEntity;
import com.solritec.common.client.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 已开启自动购买的作品列表, 每项可取消自动购买
 */
public class AutoUnlockListAdapter extends BaseQuickAdapter<AutoComicListEntity, BaseViewHolder> {

    private final Context context;

    public AutoUnlockListAdapter(List<AutoComicListEntity> data, Context context) {
        super(R.layout.item_auto_unlock, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoComicListEntity item) {
        helper.addOnClickListener(R.id.iv_image);
        helper.addOnClickListener(R.id.rl_read);
        helper.addOnClickListener(R.id.btn_cancel_unlock);
        helper.setText(R.id.tv_title, item.getTitle());
        // A null last chapter clears the text, so a recycled row never keeps another item's line.
        // Otherwise a value of 12 reads 更新至12话.
        helper.setText(R.id.tv_update_chapter, item.getLastchapter() != null ? "更新至" + item.getLastchapter() + "话" : "");
        ImageLoaderUtil.LoadImage(context, item.getPic(), (ImageView) helper.getView(R.id.iv_image));
    }
}
