/*
 * Binds a comment section list with a header and comment rows: convertHead fills each section
 * header, and convert fills each type-6 comment row from the wrapped CommentListEntity. The
 * header's publish icon depends on an ActStatus object read from the application cache under
 * "act_key". The row at the last adapter position also gets a centered text link that opens
 * CommentPageActivity for the comic id given to the constructor. The link view is created once per
 * row view and then shown or hidden on later binds, as row views are reused at other positions.
 */
package com.welbeno.comicapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbeno.comicapp.NEWSApplication;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.bean.comic.ActStatus;
import com.welbeno.comicapp.bean.comic.CommentListEntity;
import com.welbeno.comicapp.bean.comic.PreloadComicComment;
import com.welbeno.comicapp.mvp.comment.CommentPageActivity;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.cirimage.IdentityImageView;

import java.util.List;

/**
 * Section items are PreloadComicComment objects; header items go through convertHead and content
 * items through convert by view type.
 */
public class ComicCommentWithHeadMultipleItemAdapter extends
        BaseSectionMultiItemQuickAdapter<PreloadComicComment, BaseViewHolder> {

    TextView tipView;
    /**
     * Passed to CommentPageActivity when the "view all" link under the last row is tapped.
     */
    String comicId;
    public ComicCommentWithHeadMultipleItemAdapter(int layoutResId, List data, Context context, String comicId) {
        super(layoutResId, data);
        // Type 6 is the only content row type; convert ignores any other type.
        addItemType(6, R.layout.item_detail_comment);
        mContext = context;
        this.comicId = comicId;
        tipView = new TextView(mContext);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, PreloadComicComment item) {
        TextView mTvHotTopic = helper.getView(R.id.tv_hottopic);
        RelativeLayout mRlPublishtopic = helper.getView(R.id.rl_publishtopic);
        TextView mTvHotTopicNum = helper.getView(R.id.tv_hottopic_num);
        ImageView mIvCreateTopic = helper.getView(R.id.iv_createtopic);
        TextView mTvCreateTopic = helper.getView(R.id.tv_createtopic);
        ImageView mIvTopGetCommentCoupon = helper.getView(R.id.iv_topgetcommentcoupon);

        // The header text is the section name carried in item.header.
        mTvHotTopic.setText(item.header.getName());
        // The publish area's tap is reported through the base adapter's child-click listener, not
        // handled here.
        helper.addOnClickListener(R.id.rl_publishtopic);

        // When the cache or the "act_key" entry is absent the icon is left as the layout or an
        // earlier bind set it.
        if(NEWSApplication.getInstance().getCache() != null && NEWSApplication.getInstance().getCache().get("act_key") != null) {
            //Object获取到存入的key
            ActStatus bean = (ActStatus) NEWSApplication.getInstance().getCache().get("act_key");
            // A comment value of 1 selects the read-comment icon; any other value, or a missing
            // value, selects the red edit icon.
            if(bean != null && bean.getComment()!=null && bean.getComment().intValue() == 1) {
                if(mIvCreateTopic != null) {
                    mIvCreateTopic.setImageResource(R.mipmap.icon_read_comment01);
                }
            } else {
                if(mIvCreateTopic != null) {
                    mIvCreateTopic.setImageResource(R.mipmap.icon_edit_red);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(BaseViewHolder baseViewHolder, PreloadComicComment item) {
        switch (baseViewHolder.getItemViewType()) {
            case 6:
                CommentListEntity data = item.getBean();
                baseViewHolder.setText(R.id.tv_nick, data.getUname());
                baseViewHolder.setText(R.id.tv_time, Tools.
                        convertTimeToFormat(data.getCtime()));
                baseViewHolder.setText(R.id.tv_commentinfo, data.getContent());
                // Counts are concatenated with an empty string so setText receives text, not an
                // int that would be read as a resource id.
                baseViewHolder.setText(R.id.tv_zan_num, "" + data.getLike_count());
                baseViewHolder.setText(R.id.tv_comment_num, "" + data.getReply_count());
                // Selected state drives the like icon's look: has_like 1 means the current user
                // already liked the comment.
                baseViewHolder.getView(R.id.iv_good).
                        setSelected(data.getHas_like()==1);
                baseViewHolder.addOnClickListener(R.id.iv_good);
                baseViewHolder.addOnClickListener(R.id.tv_commentinfo);
                baseViewHolder.addOnClickListener(R.id.ll_root);

                TextView mTvFrom = baseViewHolder.getView(R.id.tv_chapterfrom);

                // The avatar goes into the big inner circle of IdentityImageView; rows without a
                // head URL keep whatever image the reused view had.
                if(data != null && data.getUhead() != null) {
                    ImageLoaderUtil.LoadImage(mContext,
                            data.getUhead(),
                            ((IdentityImageView)baseViewHolder.getView(R.id.iv_headicon)).getBigCircleImageView());
                }


                // Levels 1 and 3 show the small badge circle; level 2 and other values leave its
                // visibility unchanged.
                if(data != null && data.getUlevel() != null) {
                    switch (data.getUlevel()) {
                        case 1:
                            ((IdentityImageView)baseViewHolder.getView(R.id.iv_headicon)).getSmallCircleImageView().setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            break;
                        case 3:
                            ((IdentityImageView)baseViewHolder.getView(R.id.iv_headicon)).getSmallCircleImageView().setVisibility(View.VISIBLE);
                            break;
                    }
                }

                // Only the bind at the last adapter position adds or shows the link; with a count
                // of 5 that is position 4.
                if(baseViewHolder.getAdapterPosition() == getItemCount() - 1) {
                    LinearLayout mLlRoot = baseViewHolder.getView(R.id.ll_root);
                    TextView mTvComment = new TextView(mContext);
                    // The tag lets the non-last branch find the same view by tag, while the
                    // last-row branch looks it up by id 1.
                    mTvComment.setTag("123");
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            Tools.dip2px(mContext ,40));

                    mTvComment.setGravity(Gravity.CENTER);

                    mTvComment.setLayoutParams(params);
                    mTvComment.setText("查看全部精彩评论");
                    mTvComment.setTextColor(mContext.getResources().getColor(R.color.text_212121));
                    mTvComment.setTextSize(12f);
                    mTvComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CommentPageActivity.startWithUser(mContext, comicId);
                        }
                    });
                    mTvComment.setId(1);

                    // A fresh TextView is built on every bind, but it is added only when the row
                    // has no child with id 1. Otherwise the view added earlier is made visible
                    // again, since it may have been hidden while the row was not last.
                    if(mLlRoot.findViewById(1) == null) {
                        mLlRoot.addView(mTvComment);
                    } else {
                        mLlRoot.findViewById(1).setVisibility(View.VISIBLE);
                    }
                }
                else {
                    LinearLayout mLlRoot = baseViewHolder.getView(R.id.ll_root);
                    // A reused row view that once sat last still holds the link, so it is hidden
                    // here when the row is no longer last.
                    if(mLlRoot.findViewWithTag("123") != null) {
                        mLlRoot.findViewWithTag("123").setVisibility(View.GONE);
                    }

                }

                break;
            default:
                break;
        }


    }
}
