/*
 * Drives the bottom sheet's buttons for a locked chapter and reports user actions to the hosting
 * ComicChapterActivity through handleLoadResult codes and buyCurrentChapter, so it only works when
 * attached to that activity. The host calls setChapterData to hand over the book id and chapter,
 * which fills the background and title and may request user info; showUserInfo then stores the
 * coupon count and toggles the sign-in row. The presenter is an AboutTaPresenter answering through
 * AboutTaContract.View2, so the list and error callbacks from that contract are present here even
 * though this sheet leaves them empty.
 */
package com.welbeno.comicapp.mvp.bookchapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welbeno.comicapp.NEWSApplication;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.base.BaseBottomSheetFragment;
import com.welbeno.comicapp.bean.comic.ActStatus;
import com.welbeno.comicapp.bean.comic.AutoComicListEntity;
import com.welbeno.comicapp.bean.comic.UserInfoEntity;
import com.welbeno.comicapp.bean.db.DBChapters;
import com.welbeno.comicapp.mvp.login.login.LoginByPasswordActivity;
import com.welbeno.comicapp.mvp.signed.SignedActivity;
import com.welbeno.comicapp.rxbus.RxBus;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.Tools;

import java.util.List;

import javax.inject.Inject;

/**
 * Bottom sheet for a locked chapter; offers recharge, coupon unlock, direct unlock (buying),
 * exchange and sign-in.
 * Coupon UI and user-info requests run only while the cached "act_key" status has coupon == 1.
 */
public class UnlockChapterFragment extends BaseBottomSheetFragment<AboutTaPresenter> implements AboutTaContract.View2 {
    @BindView(R.id.tv_numhua)
    TextView tvNumhua;
    @BindView(R.id.rl_unlocklayout)
    RelativeLayout rlUnlocklayout;
    @BindView(R.id.rl_chapter_unlockbottom)
    RelativeLayout rlChapterUnlockbottom;
    @BindView(R.id.rl_selectcoupon)
    RelativeLayout rlSelectcoupon;
    private Context context;
    /**
     * Null until setChapterData runs; passed unchanged to every handleLoadResult call.
     */
    private String bookId = null;
    /**
     * Read by the exchange click, so setChapterData must have run before that button is used.
     */
    private DBChapters chapter;
    @Inject
    RxBus bus;

    /**
     * The Bundle stays empty; book and chapter data arrive later through setChapterData, not
     * through arguments.
     */
    public static UnlockChapterFragment newInstance() {
        Bundle args = new Bundle();
        UnlockChapterFragment fragment = new UnlockChapterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fields are stored before the attachment check, so the values survive even when the call
     * comes before the sheet has an activity; only the image and view updates are skipped then.
     */
    public void setChapterData(String bookId, DBChapters chapter) {
        this.bookId = bookId;
        this.chapter = chapter;
        if (getActivity() == null) return;
        // Only the first picture of the chapter is used, as the background of the unlock button.
        if (chapter != null && chapter.getPiclist() != null && chapter.getPiclist().size() > 0) {
            Glide.with(getActivity()).
                    load(ImageLoaderUtil.buildGlideUrl(chapter.getPiclist().get(0).getUrl()))
                    .into(new SimpleTarget<Drawable>() {
                        // The image can finish loading after the views were unbound and set to
                        // null, hence the null check on the layout.
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (rlChapterUnlockbottom != null && resource != null) {
                                rlChapterUnlockbottom.setBackground(resource);
                            }
                        }
                    });
        }
        if (tvNumhua != null) {
            tvNumhua.setText("当前为" + chapter.getName());
        }
        // The ActStatus coupon value is checked for null before comparing with 1, so an unset flag
        // skips the request instead of failing on unboxing; a flag of 0 or null means no user-info
        // request.
        if (NEWSApplication.getCacheObject(false, "act_key") != null) {
            if (((ActStatus) NEWSApplication.getCacheObject(false, "act_key")).getCoupon() != null) {
                if (((ActStatus) NEWSApplication.getCacheObject(false, "act_key")).getCoupon() == 1) {
                    mPresenter.loadUserInfo();
                }
            }
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initDagger() {
        // Fills the @Inject fields of this fragment, such as bus, from the fragment component.
        fragmentComponent.inject(this);

    }

    @Override
    public void initViewsAndListener() {
        // The ternary sits inside the == 1 branch, so it always yields VISIBLE here; when the flag
        // is not 1 the coupon row keeps whatever visibility the layout gives it.
        if (NEWSApplication.getCacheObject(false, "act_key") != null) {
            if (((ActStatus) NEWSApplication.getCacheObject(false, "act_key")).getCoupon() != null) {
                if (((ActStatus) NEWSApplication.getCacheObject(false, "act_key")).getCoupon() == 1) {
                    if (rlCoupon != null) {
                        rlCoupon.setVisibility(((ActStatus) NEWSApplication.getCacheObject(false, "act_key")).getCoupon() == 1 ? View.VISIBLE : View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the coupon-row check on every resume, not only at view setup.
        if (NEWSApplication.getCacheObject(false, "act_key") != null) {
            if (((ActStatus) NEWSApplication.getCacheObject(false, "act_key")).getCoupon() != null) {
                if (((ActStatus) NEWSApplication.getCacheObject(false, "act_key")).getCoupon() == 1) {
                    if (rlCoupon != null) {
                        rlCoupon.setVisibility(((ActStatus) NEWSApplication.getCacheObject(false, "act_key")).getCoupon() == 1 ? View.VISIBLE : View.GONE);
                    }
                }
            }
        }
        if (NEWSApplication.getCacheObject(false, "act_key") != null) {
            if (((ActStatus) NEWSApplication.getCacheObject(false, "act_key")).getCoupon() != null) {
                if (((ActStatus) NEWSApplication.getCacheObject(false, "act_key")).getCoupon() == 1) {
                    // User info is requested again on each resume while coupons are enabled, but
                    // only when the host activity exists and is not finishing.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        mPresenter.loadUserInfo();

                    }
                }
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_unlock_layout;
    }

    /**
     * 购买或兑换成功: 阅读页重新加载本话
     */
    @Override
    public void showResult(Object obj) {
        ((ComicChapterActivity) getActivity()).handleLoadResult(2, bookId);
    }

    @Override
    public void showUp(List<AutoComicListEntity> list) {

    }

    @Override
    public void showDown(List<AutoComicListEntity> list) {

    }

    /**
     * Errors from the presenter are dropped; nothing is shown to the user here.
     */
    @Override
    public void showError(String msg) {

    }

    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    /**
     * Null until the first showUserInfo; the coupon click treats null and 0 alike as not enough
     * coupons.
     */
    private Long couponCount;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;

    /**
     * Wired by the generated binding for five views; each branch below routes one of them.
     */
    @OnClick({R.id.tv_un_sign, R.id.rl_selectcoupon, R.id.rl_chapter_unlockbottom, R.id.btn_gotrecharge, R.id.btn_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Code 0 asks the host to open recharge; code 1 is coupon selection and code 2 is
            // reload after a purchase or exchange.
            case R.id.btn_gotrecharge:
                //前往充值页
                ((ComicChapterActivity) getActivity()).handleLoadResult(0, bookId);
                break;
            case R.id.rl_selectcoupon:
                //选择优惠券
                if (!Tools.isFastClick()) {
                    if (LocalDataManager.getInstance().isLogin()) {
                        // For example, a stored count of 3 hands over with code 1, while 0 or null
                        // shows the not-enough-coupons toast.
                        if (couponCount != null && couponCount > 0) {
                            ((ComicChapterActivity) getActivity()).handleLoadResult(1, bookId);
                        } else showToast("阅读劵不足");
                    } else {
                        LoginByPasswordActivity.start(getActivity());
                    }
                }
                break;
            case R.id.rl_chapter_unlockbottom:
                //解锁
                ((ComicChapterActivity) getActivity()).buyCurrentChapter();
                break;
            case R.id.btn_exchange:
                //兑换本话
                if (LocalDataManager.getInstance().isLogin()) {
                    // The chapter id is turned into a string by concatenation and passed with the
                    // activity to the presenter.
                    mPresenter.unfollow(chapter.getId() + "", getActivity());
                } else {
                    LoginByPasswordActivity.start(getActivity());
                }
                break;
            case R.id.tv_un_sign:
                //签到
                if (LocalDataManager.getInstance().isLogin()) {
                    SignedActivity.start(getActivity());
                } else {
                    LoginByPasswordActivity.start(getActivity());
                }
                break;
        }
    }


    @Override
    public void showUserInfo(UserInfoEntity obj) {
        // The count is stored only when the coupon text view is bound and info arrived, so a reply
        // after unbinding leaves couponCount unchanged.
        if (tvCoupon != null && obj != null) {
            couponCount = obj.getCoupon_num();
            tvCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setText("*剩余" + obj.getCoupon_num() + "张*");
        }
        // The sign-in row shows only when getIfsign() is 0; any other value, or a null reply,
        // hides it.
        if (rlUnlockSign != null && obj != null && obj.getIfsign() == 0) {
            rlUnlockSign.setVisibility(View.VISIBLE);
        } else if (rlUnlockSign != null) {
            rlUnlockSign.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.rl_unlock_sign)
    RelativeLayout rlUnlockSign;
    @BindView(R.id.tv_un_sign)
    TextView tvUnSign;
}
