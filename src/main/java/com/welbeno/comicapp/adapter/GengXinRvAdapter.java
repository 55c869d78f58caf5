/*
 * Fills a comic feed that mixes regular rows (type 7) with ad rows (type 32). Ad rows get their
 * views from an AdViewProvider. On an item's first bind the adapter asks the provider for two
 * views, attaches one to the row's container, keeps it per item in an identity map and then calls
 * releaseAdViews. Flags on the item carry state across rebinds: adType 4 means an ad was already
 * requested, and isShowAd -1 keeps the container hidden. Regular rows show the title, like count,
 * chapter label, like state, tag chips coloured by getTagBackground and a cover image.
 */
package com.welbeno.comicapp.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.bean.comic.BookListModel;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.ScreenUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.XCFlowLayout;

import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class GengXinRvAdapter extends BaseMultiItemQuickAdapter<BookListModel, BaseViewHolder> {

    private Context context;
    /**
     * convert dereferences this for every ad row that has not requested an ad yet, so
     * setAdProvider must be called before such rows bind.
     */
    AdViewProvider     adProvider;
    /**
     * adViews, adContainer and adView hold only the values from the latest ad-row bind; each bind
     * overwrites them.
     */
    private       LinkedList<View> adViews;
    private FrameLayout            adContainer;
    private View adView;
    /**
     * Keyed by object identity rather than equals, so two items with equal content each keep their
     * own view. It lets a later bind into a different recycled holder find and reattach the same
     * ad view.
     */
    private final Map<BookListModel, View> itemAdViews = new IdentityHashMap<>();

    public GengXinRvAdapter(List<BookListModel> data , Context context) {
        super(data);
        this.context = context;
        // Items whose item type is 7 or 32 use these layouts. Each number must match a case in
        // convert's switch.
        addItemType(7, R.layout.item_comic_gengxin);
        addItemType(32, R.layout.item_comic_ad);
    }
    @Override
    protected void convert(final BaseViewHolder helper, BookListModel item) {
        helper.addOnClickListener(R.id.iv_cover);
        helper.addOnClickListener(R.id.tv_title);
        helper.addOnClickListener(R.id.rl_shop);

        switch (helper.getItemViewType()) {
            case 32: {
                // Looked up on every bind because the holder, and so its container, changes as
                // rows are recycled.
                adContainer = (FrameLayout) helper.getView(R.id.ad_container);
                // An ad is obtained only once per item: setting the ad type to 4 marks it done, so
                // later rebinds reattach the item's stored view before the visibility check below.
                if (item.getAdType() == null || item.getAdType() == -1)//没添加过广告
                {
                    // Marked before the provider is called, so this branch runs at most once per
                    // item even if no view comes back.
                    item.setAdType(4);

                    // Asks for two views. A result of two shows the second one, one shows the only
                    // one, and null or empty hides the row. A non-empty list of any other size
                    // matches no branch, so nothing is attached and releaseAdViews is not called.
                    adViews = adProvider.obtainAdViews(2);
                    if(adViews != null && adViews.size() > 0) {
                        // For example, with [a, b] only b is attached, and releaseAdViews
                        // afterwards lets the provider deal with a.
                        if(adViews.size() == 2){
                            adView = adViews.get(1);
                            if (adView != null) {
                                adContainer.setVisibility(View.VISIBLE);
                                // A view can have only one parent. The container is emptied, and
                                // the ad is detached from any earlier parent, before addView,
                                // which would otherwise throw IllegalStateException.
                                if (adContainer.getChildCount() > 0) {
                                    adContainer.removeAllViews();
                                }
                                if (adView != null && adView.getParent() != null) {
                                    ((ViewGroup) adView.getParent()).removeView(adView);
                                }
                                if (adView != null) {
                                    adContainer.addView(adView);
                                    // Stored so the rebind branch below can move this exact view
                                    // into whichever container the item is bound to next.
                                    itemAdViews.put(item, adView);
                                } else {
                                    // isShowAd -1 makes the visibility check after this block hide
                                    // the container on this bind and on every later one.
                                    item.setIsShowAd(-1);
                                    adContainer.setVisibility(View.GONE);
                                }
                            } else {
                                item.setIsShowAd(-1);
                                adContainer.setVisibility(View.GONE);
                            }

                            //回收未使用的广告
                            adProvider.releaseAdViews();


                        } else if (adViews.size() == 1){
                            // Same steps as the two-view case, using the only view in the list.
                            adView = adViews.get(0);
                            if (adView != null) {
                                adContainer.setVisibility(View.VISIBLE);
                                if (adContainer.getChildCount() > 0) {
                                    adContainer.removeAllViews();
                                }
                                if (adView != null && adView.getParent() != null) {
                                    ((ViewGroup) adView.getParent()).removeView(adView);
                                }
                                if (adView != null) {
                                    adContainer.addView(adView);
                                    itemAdViews.put(item, adView);
                                } else {
                                    item.setIsShowAd(-1);
                                    adContainer.setVisibility(View.GONE);
                                }
                            } else {
                                item.setIsShowAd(-1);
                                adContainer.setVisibility(View.GONE);
                            }

                            //回收未使用的广告
                            adProvider.releaseAdViews();
                        }
                    }else {
                        // A null or empty result marks the item hidden for good, because adType is
                        // already 4 and no new request will be made.
                        item.setIsShowAd(-1);
                        adContainer.setVisibility(View.GONE);
                        //如果广告为空,回收未使用的广告
                        adProvider.releaseAdViews();
                    }
                } else {
                    // The item already requested an ad. If its stored view sits elsewhere, for
                    // example in another recycled holder's container, it is moved here. A view
                    // already in this container is left untouched.
                    View attached = itemAdViews.get(item);
                    if (attached != null && attached.getParent() != adContainer) {
                        adContainer.removeAllViews();
                        if (attached.getParent() != null) {
                            ((ViewGroup) attached.getParent()).removeView(attached);
                        }
                        adContainer.addView(attached);
                    }
                }

                // A null isShowAd or any value other than -1 shows the container. This check runs
                // after both branches, so it decides the final visibility.
                if (item.getIsShowAd() == null || item.getIsShowAd() != -1) {
                    adContainer.setVisibility(View.VISIBLE);
                } else {
                    adContainer.setVisibility(View.GONE);
                }
                break;
            }

            case 7:{
                // The cover is sized before the image loads, so the placeholder and the picture
                // share the same bounds.
                ScreenUtil.setOneHeightPhoto(context,(ImageView)(helper.getView(R.id.iv_cover)));

                helper.addOnClickListener(R.id.tv_uploadtime);
                helper.addOnClickListener(R.id.rl_joinnum);

                ((TextView)(helper.getView(R.id.tv_title))).setText(item.getTitle());
                ((TextView)(helper.getView(R.id.tv_goodnum))).setText(item.getNum_love()+"");

                // ifend 1 labels the last chapter as a total count. Any other value labels it as
                // the latest update.
                if(item.getIfend() == 1){
                    ((TextView)(helper.getView(R.id.tv_gengxin))).setText("共"+item.getLastchapter());
                }else{
                    ((TextView)(helper.getView(R.id.tv_gengxin))).setText("更新至"+item.getLastchapter());
                }

                // if_love 1 selects the icon and the yellow background. Any other value resets
                // both, so a recycled row does not keep the previous item's liked look.
                if(item.getIf_love() == 1)
                {
                    ((ImageView)(helper.getView(R.id.iv_good))).setSelected(true);
                    ((RelativeLayout)(helper.getView(R.id.rl_joinnum))).setBackground(context.getResources().getDrawable(R.drawable.bg_cycle_corner_yellow_10));
                }else{
                    ((ImageView)(helper.getView(R.id.iv_good))).setSelected(false);
                    ((RelativeLayout)(helper.getView(R.id.rl_joinnum))).setBackground(context.getResources().getDrawable(R.drawable.bg_cycle_corner_black_10));
                }

                // Chips are rebuilt on every bind from the item's space-separated tag string.
                addTags((XCFlowLayout) helper.getView(R.id.xcflowLayout),item.getTag());

                ImageLoaderUtil.LoadImageWithPlaceHolder(context,item.getBigpic(),(ImageView)(helper.getView(R.id.iv_cover)),R.mipmap.icon_bg_logo_home);
                break;
            }
        }
    }

    /**
     * Splits tag on single spaces and adds one chip per part, each with a background picked by
     * getTagBackground. For example, "热血 古风" gives two chips with the rexue and gufeng
     * backgrounds. Two spaces in a row give an empty part, which becomes an empty chip with the
     * default background.
     */
    private void addTags(XCFlowLayout xc_desc, String tag) {

        // Split runs before the empty check; a null tag yields no parts and returns below.
        String[] spls = tag == null ? new String[0] : tag.split(" ");
        // Cleared before the empty check, so an empty tag still removes the chips a recycled row
        // showed before.
        xc_desc.removeAllViews();
        // The height is 18dp converted to pixels, but the margins below are raw pixels, not dp.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, Tools.dip2px(context, 18f));
        params.leftMargin = 5;
        params.rightMargin = 5;
        params.topMargin = 5;
        params.bottomMargin = 5;

        if (Tools.isEmptyString(tag)) {
            return;

        } else {

            for (int i = 0; i < spls.length; i++) {
                TextView tv_home_author = new TextView(context);
                tv_home_author.setText(spls[i]);
                tv_home_author.setSingleLine(true);
                tv_home_author.setGravity(Gravity.CENTER);
                // These LinearLayout params are replaced by the params passed to addView below.
                tv_home_author.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, Tools.dip2px(context, 18f)));
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension's pixel offset is used
                // as-is.
                tv_home_author.setTextSize(0, context.getResources().getDimensionPixelOffset(R.dimen.font_small));
                tv_home_author.setTextColor(context.getResources().getColor(R.color.white));
                // An empty listener still makes the chip clickable, so a tap on it is consumed and
                // does nothing.
                tv_home_author.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                tv_home_author.setBackgroundDrawable(context.getResources().getDrawable(getTagBackground(spls[i])));
                xc_desc.addView(tv_home_author, params);
            }
        }

    }

    /**
     * Matches the whole tag text exactly against 13 genre strings. Anything else, including an
     * empty part, gets the default background.
     */
    private int getTagBackground(String tag) {
        switch (tag) {
            case "热血":
                return R.drawable.textview_tagbg_rexue;
            case "玄幻":
                return R.drawable.textview_tagbg_xuanhuan;
            case "古风":
                return R.drawable.textview_tagbg_gufeng;
            case "仙侠":
                return R.drawable.textview_tagbg_xianxia;
            case "爆笑":
                return R.drawable.textview_tagbg_baoxiao;
            case "青春":
                return R.drawable.textview_tagbg_qingchun;
            case "悬疑":
                return R.drawable.textview_tagbg_xuanyi;
            case "都市":
                return R.drawable.textview_tagbg_dushi;
            case "恋爱":
                return R.drawable.textview_tagbg_lianai;
            case "冒险":
                return R.drawable.textview_tagbg_maoxian;
            case "校园":
                return R.drawable.textview_tagbg_xiaoyuan;
            case "励志":
                return R.drawable.textview_tagbg_lizhi;
            case "搞笑":
                return R.drawable.textview_tagbg_gaoxiao;
            default:
                return R.drawable.textview_tagbg_default;
        }
    }

    /**
     * Must be called before any ad row that has not yet requested an ad is bound.
     */
    public void setAdProvider(AdViewProvider adProvider) {
        this.adProvider = adProvider;
    }

    /**
     * convert calls obtainAdViews with 2 and handles a null, empty, one-element or two-element
     * list. It calls releaseAdViews after the one- and two-element and the null or empty outcomes.
     */
    public interface AdViewProvider {
        LinkedList<View> obtainAdViews(int data);
        void releaseAdViews();
    }
}
