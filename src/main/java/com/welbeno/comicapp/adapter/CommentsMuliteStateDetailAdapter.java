/*
 * Binds comment rows of type 6 from CommentListEntity: nickname, formatted time, content, like and
 * reply counts, avatar and level badge. Items without a did are shown as blank rows, and taps on
 * the like icon and row root go through the base adapter's child-click listener.
 */
package com.welbeno.comicapp.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.bean.comic.CommentListEntity;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.cirimage.IdentityImageView;

import java.util.List;

/**
 * 评论区多种数据类型Adapter
 */

public class CommentsMuliteStateDetailAdapter extends BaseMultiItemQuickAdapter<CommentListEntity, BaseViewHolder> {

    private  Context context;
    private OnCommentChildClickListener commentListener;
    public  void setCommentListener(OnCommentChildClickListener commentListener) {
        this.commentListener = commentListener;
    }

    /**
     * Type 6 uses the same item_detail_comment layout as the section adapter's comment rows.
     */
    public CommentsMuliteStateDetailAdapter(List<CommentListEntity> data, Context context) {
        super(data);
        this.context = context;
        addItemType(6, R.layout.item_detail_comment);
    }


    @Override
    protected void convert(BaseViewHolder holder, CommentListEntity item) {
        // Rows without a did have their texts and counts cleared and are otherwise skipped.
        if(item.getDid()==null ){
            holder.setText(R.id.tv_nick, "");
            holder.setText(R.id.tv_time, "");
            holder.setText(R.id.tv_commentinfo, "");
            holder.setText(R.id.tv_zan_num, "");
            holder.setText(R.id.tv_comment_num, "");
            return;
        }
        holder.setText(R.id.tv_nick, item.getUname());
        holder.setText(R.id.tv_time, Tools.
                convertTimeToFormat(item.getCtime()));
        holder.setText(R.id.tv_commentinfo, item.getContent());
        holder.setText(R.id.tv_zan_num, "" + item.getLike_count());
        holder.setText(R.id.tv_comment_num, "" + item.getReply_count());

        // has_like 1 selects the like icon; any other value clears it.
        holder.getView(R.id.iv_good).setSelected(item.getHas_like() == 1 ? true : false);
        holder.addOnClickListener(R.id.iv_good);
        holder.addOnClickListener(R.id.ll_root);

        // Rows without a head URL keep the image the reused view already had.
        if(item != null && item.getUhead() != null) {
            ImageLoaderUtil.LoadImage(context,
                    item.getUhead(),
                    ((IdentityImageView)holder.getView(R.id.iv_headicon)).getBigCircleImageView());
        }


        // Levels 1 and 3 show the small badge; level 2 hides it.
        if(item != null && item.getUlevel() != null) {
            switch (item.getUlevel()) {
                case 1:
                    ((IdentityImageView)holder.getView(R.id.iv_headicon)).getSmallCircleImageView().setVisibility(View.VISIBLE);
                    break;
                case 2:
                    ((IdentityImageView)holder.getView(R.id.iv_headicon)).getSmallCircleImageView().setVisibility(View.GONE);
                    break;
                case 3:
                    ((IdentityImageView)holder.getView(R.id.iv_headicon)).getSmallCircleImageView().setVisibility(View.VISIBLE);
                    break;
            }
        }

    }


    /**
     * Declares a callback taking the clicked view, child view and position, held in
     * commentListener.
     */
    public interface OnCommentChildClickListener {
        void onCommentChildClick(View view, View childView, int position);
    }
}
