/*
 * Binds the chapter reader list, which mixes three item types: comic pages (1), in-list ad slots
 * (3) and a chapter-end block (2) with like, collect and urge buttons plus either a feed ad or a
 * watch-video unlock. Ad views come from an external AdViewPool, which must be set with
 * setAdViewPool before any type 2 or 3 row binds. On the first bind of an ad-bearing item the
 * adapter picks an ad type, stores it on the model, and records the chosen view in modelAdViews.
 * Later binds read the stored type and reattach the same view through attachModelAd instead of
 * asking the pool again. currentModel, watchVideoButton and the icon fields always hold values
 * from the most recent bind, which disableWatchButton and the getters read.
 */
package com.welbeno.comicapp.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.ad.RewardVideoManager;
import com.welbeno.comicapp.bean.db.ComicPicModel;
import com.welbeno.comicapp.mvp.bookchapter.ComicChapterActivity;
import com.sdk.ad.base.interfaces.IRewardVideoNative;
import com.solritec.common.client.utils.ScreenUtil;
import com.solritec.common.client.utils.ImageLoaderUtil;

import java.lang.ref.SoftReference;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ComicReaderRvAdapter extends BaseMultiItemQuickAdapter<ComicPicModel, BaseViewHolder> {

    // 1：有激励视频  0：无激励视频
    private int rewardState;

    private static final int VIEW_TYPE_PLACEHOLDER = 0;
    private static final int VIEW_TYPE_BASE = 1;
    /**
     * Supplies screen width, the next reward video, the unlock toggle and the background image URL
     * for the unlock panel.
     */
    private ComicChapterActivity chapterActivity;
    /**
     * Reward video picked on the latest chapter-end decision; it also decides the button colour on
     * later rebinds of type-2 items.
     */
    private IRewardVideoNative rewardVideo;
    private Button watchVideoButton;

    /**
     * Last item bound as an ad slot or chapter-end block; disableWatchButton marks this model.
     */
    private ComicPicModel currentModel;
    private List<ComicPicModel> picList;
    private ImageView urgeIcon, collectIcon;
    private OnChapterActionListener chapterListener;
    private OnAdChildClickListener adClickListener;
    private FrameLayout adContainer;
    private View expressAdView, adView;
    private LinkedList<View> adViews;
    /**
     * Identity keys keep one ad view per model object even if two models compare equal, so each
     * slot gets back exactly the view it was given.
     */
    private final Map<ComicPicModel, View> modelAdViews = new IdentityHashMap<>();

    /**
     * 已显示的广告数
     */
    private int adShownCount = 0;
    private String pageSource = "default";
    AdViewPool adViewPool;
    public ComicReaderRvAdapter(List<ComicPicModel> picbean, ComicChapterActivity chapterActivity) {
        super(picbean);
        picList = picbean;
        this.chapterActivity = chapterActivity;

        // Type 1 is a page image, type 3 an in-list ad slot, and type 2 the chapter-end comment
        // and ad block.
        addItemType(1, R.layout.item_comic_reader);
        addItemType(3, R.layout.item_comic_ad);
        addItemType(2, R.layout.item_chapter_new_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComicPicModel item) {
        switch (helper.getItemViewType()) {
            case 1:
                ImageView image = helper.getView(R.id.pv_comic);
                SoftReference<ImageView> imageSoftReference = new SoftReference<ImageView>(image);

                int width = item.getWidth();
                int height = item.getHeight();
                // A page of 720x1440 gives ratio 2.0; on a 1080 px screen the image box is
                // 1080x2160.
                float ratio = (float)height / width;

                // 自适应宽高 + 软引用缓存机制
                if(imageSoftReference.get() != null) {
                    imageSoftReference.get().setLayoutParams(new RelativeLayout.LayoutParams(
                            ScreenUtil.getScreenWidth(chapterActivity),
                            (int)(ScreenUtil.getScreenWidth(chapterActivity) * ratio)
                    ));

                    imageSoftReference.get().setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoaderUtil.LoadImage(this.chapterActivity, item.getUrl(),
                            imageSoftReference.get(), new RequestOptions().centerCrop().placeholder(R.mipmap.bg_loading).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL));
                }

                break;
            case 3:
                adContainer = helper.getView(R.id.ad_container);
                currentModel = item;

                // VIP items never show ads, so the container is hidden and no pool call is made.
                if(!currentModel.getVip()) {

                    // A null or -1 ad type means no ad has been chosen yet; marking it 4 first
                    // means every later bind skips this block and only reattaches.
                    if(item.getAdType() == null || item.getAdType() == -1) {
                        //adType：广告类型  2：激励视频  3：信息流  4：view广告
                        item.setAdType(4);
                        // Two views are requested: if both come back the second is used, if only
                        // one comes back it is used; an empty or null result hides the slot.
                        adViews = adViewPool.obtainAdViews(2);

                        if(adViews != null && adViews.size() > 0) {
                            if(adViews.size() == 2) {
                                adView = adViews.get(1);
                                if(adView != null) {
                                    adContainer.setVisibility(View.VISIBLE);
                                    if (adContainer.getChildCount() > 0) {
                                        adContainer.removeAllViews();
                                    }
                                    // A View can have one parent only, so it is detached from any
                                    // earlier container before addView, which would otherwise
                                    // throw.
                                    if (adView != null && adView.getParent() != null) {
                                        ((ViewGroup) adView.getParent()).removeView(adView);
                                    }
                                    if(adView != null) {
                                        adContainer.addView(adView);
                                        // Remembering the view lets attachModelAd put it back when
                                        // this item is rebound into a different holder.
                                        modelAdViews.put(currentModel, adView);
                                    } else {
                                        // Marking isShowAd -1 keeps the slot hidden on every later
                                        // bind.
                                        currentModel.setIsShowAd(-1);
                                        adContainer.setVisibility(View.GONE);
                                    }
                                } else {
                                    currentModel.setIsShowAd(-1);
                                    adContainer.setVisibility(View.GONE);
                                }
                                // The pool is told to refill or reuse after each obtain, with the
                                // same count of 2.
                                adViewPool.recycleAdViews(2);
                            } else if(adViews.size() == 1) {
                                adView = adViews.get(0);
                                if(adView != null) {
                                    adContainer.setVisibility(View.VISIBLE);
                                    if (adContainer.getChildCount() > 0) {
                                        adContainer.removeAllViews();
                                    }
                                    if (adView != null && adView.getParent() != null) {
                                        ((ViewGroup) adView.getParent()).removeView(adView);
                                    }
                                    if(adView != null) {
                                        adContainer.addView(adView);
                                        modelAdViews.put(currentModel, adView);
                                    } else {
                                        currentModel.setIsShowAd(-1);
                                        adContainer.setVisibility(View.GONE);
                                    }
                                } else {
                                    currentModel.setIsShowAd(-1);
                                    adContainer.setVisibility(View.GONE);
                                }

                                adViewPool.recycleAdViews(2);
                            }

                        }  else {
                            currentModel.setIsShowAd(-1);
                            adContainer.setVisibility(View.GONE);
                            adViewPool.recycleAdViews(2);
                        }
                    }


                    // Runs on every bind, including the first: failed slots stay hidden, others
                    // get their remembered view moved into this holder's container.
                    if(item.getIsShowAd() != null && item.getIsShowAd() == -1) {
                        adContainer.setVisibility(View.GONE);
                    } else {
                        attachModelAd(adContainer, item);
                        adContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    adContainer.setVisibility(View.GONE);
                }
                break;
            case 2:
                currentModel = item;
                RelativeLayout mRlAdView = helper.getView(R.id.rel_ad_view);
                FrameLayout expressAdContainer = helper.getView(R.id.express_ad_container);
                RelativeLayout mRlLike = helper.getView(R.id.rl_like);
                RelativeLayout mRlCollect = helper.getView(R.id.rl_collect);
                RelativeLayout mRlUrge = helper.getView(R.id.rl_urge);
                // Kept in fields so getCollectIcon and the ad listener can update the latest
                // chapter-end row.
                urgeIcon = helper.getView(R.id.iv_urge);
                collectIcon = helper.getView(R.id.iv_topcollect);
                ImageView mIvGood = helper.getView(R.id.iv_good);
                watchVideoButton = helper.getView(R.id.look_video_btn);

                ImageView adBgImg = helper.getView(R.id.ad_bg_img);
                ImageView adBgImgGray = helper.getView(R.id.ad_bg_img_gray);

                helper.addOnClickListener(R.id.rl_like);
                helper.addOnClickListener(R.id.rl_collect);
                helper.addOnClickListener(R.id.rl_urge);
                helper.addOnClickListener(R.id.look_video_btn);

                // Hands the like, collect and urge views with the row position to the owner, which
                // sets their state.
                if(adClickListener != null) {
                    int pos = helper.getAdapterPosition();
                    adClickListener.onAdAction(mIvGood, collectIcon, urgeIcon, pos);
                }

                if(!currentModel.getVip()) {
                    mRlAdView.setVisibility(View.VISIBLE);

                    // The unlock style is decided once per item: a fetched reward video gives type
                    // 2 (watch-video panel), none gives type 3 (feed ad).
                    if(item.getAdType() == null || item.getAdType() == -1) {
                        //adType：广告类型  2：激励视频  3：信息流  4：view广告
                        if (chapterActivity != null) {
                            rewardVideo = RewardVideoManager.nextRewardVideo(chapterActivity);
                        }

                        if (rewardVideo != null) {
                            rewardState = 1;
                        } else {
                            rewardState = 0;
                        }

                        if(rewardState == 0){
                            // With no reward video the chapter unlock is enabled directly and a
                            // feed ad fills the space instead.
                            chapterActivity.setUnlockEnabled(true);
                            item.setAdType(3);

                            expressAdContainer.setVisibility(View.VISIBLE);

                            adBgImg.setVisibility(View.GONE);
                            adBgImgGray.setVisibility(View.GONE);
                            watchVideoButton.setVisibility(View.GONE);

                            // A single feed ad view is requested with type 1; a null result marks
                            // the item so it stays hidden.
                            expressAdView = adViewPool.obtainAdView(1);

                            if (expressAdView != null) {
                                // Counted once per successful obtain, before the view is attached.
                                adShownCount++;

                                expressAdContainer.setVisibility(View.VISIBLE);
                                // 必须先删除原来的child
                                if (expressAdContainer.getChildCount() > 0) {
                                    expressAdContainer.removeAllViews();
                                }
                                if (expressAdView != null && expressAdView.getParent() != null) {
                                    ((ViewGroup) expressAdView.getParent()).removeView(expressAdView);
                                }
                                if(expressAdView != null) {
                                    expressAdContainer.addView(expressAdView);
                                    modelAdViews.put(currentModel, expressAdView);
                                } else {
                                    currentModel.setIsShowAd(-1);
                                    expressAdContainer.setVisibility(View.GONE);
                                }
                            }
                            else{
                                currentModel.setIsShowAd(-1);
                                expressAdContainer.setVisibility(View.GONE);
                            }

                            // Called after every feed obtain, whether or not a view came back.
                            adViewPool.recycleAdViews(1);
                        }

                        else if(rewardState == 1){
                            // With a reward video available the unlock waits for the video, so the
                            // button is shown over the chapter's big picture.
                            chapterActivity.setUnlockEnabled(false);
                            item.setAdType(2);

                            expressAdContainer.setVisibility(View.GONE);
                            String adBgUrl = chapterActivity.getBigPicUrl();
                            if(adBgUrl != null) {
                                ImageLoaderUtil.LoadImage(chapterActivity, adBgUrl, adBgImg);
                            }
                            adBgImg.setVisibility(View.VISIBLE);
                            adBgImgGray.setVisibility(View.VISIBLE);
                            watchVideoButton.setVisibility(View.VISIBLE);
                            if(rewardVideo != null) {
                                watchVideoButton.setBackground(
                                        chapterActivity.getResources().getDrawable(R.drawable.bg_cycle_corner_red));
                            } else {
                                watchVideoButton.setBackground(
                                        chapterActivity.getResources().getDrawable(R.drawable.bg_cycle_corner_gray));
                            }

                        }
                    }


                    // Reapplies visibility on every bind from the stored type, so a reused holder
                    // shows the right panel for this item.
                    if(item.getAdType() != null && item.getAdType() == 3) {
                        if(item.getIsShowAd() != null && item.getIsShowAd() == -1) {
                            expressAdContainer.setVisibility(View.GONE);
                        } else {
                            attachModelAd(expressAdContainer, item);
                            expressAdContainer.setVisibility(View.VISIBLE);
                        }
                        adBgImg.setVisibility(View.GONE);
                        adBgImgGray.setVisibility(View.GONE);
                        watchVideoButton.setVisibility(View.GONE);
                    } else {
                        if(item.getAdType() == 2) {
                            expressAdContainer.setVisibility(View.GONE);
                            adBgImg.setVisibility(View.VISIBLE);
                            adBgImgGray.setVisibility(View.VISIBLE);
                            watchVideoButton.setVisibility(View.VISIBLE);
                            // isShowBtn -1 is set by disableWatchButton and keeps the button gray
                            // across rebinds; otherwise the colour follows the latest rewardVideo.
                            if(item.getIsShowBtn() != null && item.getIsShowBtn() == -1) {
                                watchVideoButton.setBackground(
                                        chapterActivity.getResources().getDrawable(R.drawable.bg_cycle_corner_gray));
                            } else {
                                if(rewardVideo != null) {
                                    watchVideoButton.setBackground(
                                            chapterActivity.getResources().getDrawable(R.drawable.bg_cycle_corner_red));
                                } else {
                                    watchVideoButton.setBackground(
                                            chapterActivity.getResources().getDrawable(R.drawable.bg_cycle_corner_gray));
                                }
                            }
                        }
                    }
                } else {
                    mRlAdView.setVisibility(View.GONE);
                }
                break;

        }
    }

    /**
     * Returns the collect icon of the most recently bound chapter-end row, or null before one
     * binds.
     */
    public ImageView getCollectIcon() {
        return collectIcon;
    }

    public IRewardVideoNative getRewardVideo() {
        return rewardVideo;
    }

    /**
     * Puts a model's remembered ad view into a container: no remembered view clears the container,
     * a view already in it is left alone, and otherwise the view is moved from its old parent.
     */
    private void attachModelAd(FrameLayout container, ComicPicModel model) {
        View view = modelAdViews.get(model);
        if (view == null) {
            container.removeAllViews();
            return;
        }
        if (view.getParent() == container) {
            return;
        }
        container.removeAllViews();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }

    /**
     * Grays the latest chapter-end button and flags currentModel so rebinds keep it gray; nothing
     * happens before a chapter-end row has bound.
     */
    public void disableWatchButton() {
        if(watchVideoButton != null) {
            watchVideoButton.setBackground(
                    chapterActivity.getResources().getDrawable(R.drawable.bg_cycle_corner_gray));
            currentModel.setIsShowBtn(-1);
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // 在ViewHolder被回收时，释放其持有的资源
        if(holder != null && holder.getItemViewType() == 1) {
            ImageView image = holder.getView(R.id.pv_comic);
            if(image != null) {
                Glide.with(chapterActivity).clear(image);
            }
        }
    }

    public void setChapterListener(OnChapterActionListener chapterListener) {
        this.chapterListener = chapterListener;
    }

    public void setAdClickListener(OnAdChildClickListener adClickListener) {
        this.adClickListener = adClickListener;
    }

    public interface OnChapterActionListener {
        void onChapterAction(String flag, String data);
    }


    /**
     * Number of chapter-end feed ads obtained so far by this adapter.
     */
    public int getAdShownCount() {
        return adShownCount;
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }


    public void setAdViewPool(AdViewPool adViewPool) {
        this.adViewPool = adViewPool;
    }

    /**
     * Source of ad views. The adapter calls obtainAdViews(2) then recycleAdViews(2) for in-list
     * slots, and obtainAdView(1) then recycleAdViews(1) for the chapter-end feed ad.
     */
    public interface AdViewPool {

        LinkedList<View> obtainAdViews(int count);
        View obtainAdView(int adType);

        void recycleAdViews(int adType);
    }

    /**
     * Receives the chapter-end row's like, collect and urge views with its adapter position on
     * each bind.
     */
    public interface OnAdChildClickListener {
        void onAdAction(View mIvGood, View collectIcon, View urgeIcon, int pos);
    }
}
