/*
 * Lists the user's coupons in a single-column list with pull-to-refresh, load-more paging and a
 * header that shows the coupon count. Every onResume and every pull reloads page 1 and the user
 * info through the presenter. showCoupons replaces the list and resets paging, appendCoupons adds
 * a page and moves nextPage forward, and showResult updates the header count from a
 * UserInfoEntity. The screen is opened for a result with request code 99. An item's go button
 * returns result 100, and the icons open a help web page or the exchange page.
 */
package com.welbeno.comicapp.mvp.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbeno.comicapp.R;
import com.welbeno.comicapp.adapter.CouponListAdapter;
import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.bean.comic.CouponListEntity;
import com.welbeno.comicapp.bean.comic.UserInfoEntity;
import com.welbeno.comicapp.bean.comic.VipItemListEntity;
import com.welbeno.comicapp.mvp.webdetail.SecWebViewActivity;
import com.welbeno.comicapp.widget.FloatEditLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.SpacesItemListDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseActivity<CouponPresenter> implements CouponContract.View2 {
    @BindView(R.id.back_title)
    ImageView backTitle;
    /**
     * Created in initViewsAndListener over the coupons list, and it must exist before the header
     * is added.
     */
    CouponListAdapter adapter;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_user)
    TextView editUser;
    @BindView(R.id.delete_photo)
    TextView deletePhoto;
    @BindView(R.id.right_title_image)
    ImageView rightTitleImage;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.swipe_target)
    RecyclerView rvDetailinfo;
    @BindView(R.id.mPtrFrameLayout)
    SmartRefreshLayout mPtrFrameLayout;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    @BindView(R.id.rl_edit_bottom)
    FloatEditLayout rlEditBottom;
    @BindView(R.id.tv_toast)
    TextView tvToast;
    @BindView(R.id.rl_top_toast)
    RelativeLayout rlTopToast;
    @BindView(R.id.cl_gochangecoupon)
    ConstraintLayout cl_gochangecoupon;

    List<CouponListEntity> coupons;
    /**
     * Taken from the "couponnum" extra and shown in the header until user info brings a newer
     * count.
     */
    String couponNum;
    private TextView couponCountView;
    private View headerView;
    private PayReq payRequest;
    private int pageIndex=1;
    private int pageStep=1;
    /**
     * The page number the next load-more asks for, starting at 2 because refresh always loads page
     * 1. After a refresh it is 2, and a non-empty append raises it to 3. An empty append leaves it
     * at 2, so the same page is asked for again.
     */
    private int nextPage=2;
    private Integer pageSize;
    private GridLayoutManager layoutManager;
    VipItemListEntity vipItem;
    private static final String USER_ID = "UserId";
    /**
     * The help page that opens when the right title icon is tapped.
     */
    private static final String READ_INFO_URL = "https://www.readerapp.example/web/readinfo";

    public void initView(View view){


    }

    private void addCouponCountHeader() {
        headerView = View.inflate(this, R.layout.header_coupon, null);
        couponCountView = headerView.findViewById(R.id.tv_coupons_num);
        Tools.changeStatusBarTextColor(this, true);
        // The guard stops repeated calls from stacking a second header onto the adapter.
        if (adapter.getHeaderLayoutCount() < 1) {
            adapter.addHeaderView(headerView);
        }
        // Concatenating with "" turns a null couponNum into the text null.
        couponCountView.setText(couponNum + "");
    }

    private void setRefreshListeners() {
        // A pull reloads from page 1 and also refreshes the count in the header.
        mPtrFrameLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshCouponsAndUserInfo();
            }
        });
        // A load-more gesture asks for the next page.
        mPtrFrameLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
    }

    private void loadNextPage() {
        // The page number is sent as a string, together with the mode "up".
        presenter.loadCoupons(nextPage+"","up");
    }


    private void refreshCouponsAndUserInfo() {
        // Page 1 is always requested with mode "down", and loadUserInfo updates the header count
        // through showResult.
        presenter.loadCoupons("1","down");
        presenter.loadUserInfo();

    }



    @Override
    public void showCoupons(List<CouponListEntity> items) {
        // Paging resets even when the list comes back empty, so load-more starts again from page
        // 2.
        nextPage=2;
        mPtrFrameLayout.finishRefresh();
        // A null or empty list leaves the items already shown, and the refresh spinner has already
        // been stopped above.
        if (items == null || items.size() == 0) {
        } else {
            adapter.setNewData(items);
        }

    }

    @Override
    public void appendCoupons(List<CouponListEntity> items) {
        mPtrFrameLayout.finishLoadMore();
        if (items == null || items.size() == 0) {
        } else {
            // nextPage moves forward only when a page brings items, so an empty page is asked for
            // again on the next load-more.
            ++nextPage;
            adapter.addData(items);
        }

    }

    @Override
    public void injectDependencies() {
        setContentView(R.layout.activity_couponlist);
    }

    public static void start(Activity context, String couponNum) {
        Intent starter = new Intent(context, MyCouponActivity.class);
        starter.putExtra("couponnum", couponNum);
        // Request code 99 lets the caller recognise the result 100 that the go button sets.
        context.startActivityForResult(starter, 99);

    }

    @Override
    public void initDagger() {
        activityComponent.inject(this);
    }

    @Override
    public void initViewsAndListener() {
        // This is null if the caller gave no "couponnum" extra.
        couponNum=getIntent().getStringExtra("couponnum");
        Tools.changeStatusBarTextColor(this, true);
        title.setText("我的阅读券");
        rightTitleImage.setImageResource(R.mipmap.icon_ticket_help);
        rightTitleImage.setVisibility(View.VISIBLE);

        // The adapter must exist before setRefreshListeners and addCouponCountHeader run, because
        // addCouponCountHeader adds the header to it.
        coupons = new ArrayList<>();
        adapter = new CouponListAdapter(coupons, this);
        // A span count of 1 lays the grid out as a single column.
        layoutManager = new GridLayoutManager(this, 1);
        int spaceSize = getResources().getDimensionPixelSize(R.dimen.spacing_16);
        // Each list item gets spacing of the spacing_16 dimension.
        rvDetailinfo.addItemDecoration(new SpacesItemListDecoration(spaceSize));
        rvDetailinfo.setLayoutManager(layoutManager);
        rvDetailinfo.setAdapter(adapter);

        rvDetailinfo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CouponListEntity entity = (CouponListEntity) adapter.getItem(position);
                switch (view.getId()) {
                    // The go button returns result 100 to the caller and closes this screen.
                    case R.id.btn_goto:
                        setResult(100);
                        finish();
                        break;
                }
            }
        });
        setRefreshListeners();
        addCouponCountHeader();
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void showResult(Object result) {
        // Only UserInfoEntity results are handled, and anything else is ignored.
        if (result instanceof UserInfoEntity) {
            // A missing header view means there is no count view to update yet.
            if (couponCountView == null) {
                return;
            }
            UserInfoEntity entity = (UserInfoEntity) result;
            if (result == null) return;
            // A null coupon count keeps the number already shown.
            if (entity.getCoupon_num() != null) {
                couponCountView.setText(entity.getCoupon_num()+"");
            }
        }
    }

    @Override
    public void hideLoading() {
        // Stops both refresh animations whenever loading ends, so no spinner stays on screen,
        // including after a failed request.
        super.hideLoading();
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishRefresh();
            mPtrFrameLayout.finishLoadMore();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the animations on pause leaves none running while the screen is hidden.
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishRefresh();
            mPtrFrameLayout.finishLoadMore();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list and count current, for example after returning
        // from the exchange page.
        refreshCouponsAndUserInfo();
    }

    @OnClick({R.id.back_title, R.id.right_title_image, R.id.cl_gochangecoupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();

                break;
            case R.id.right_title_image:
                // The help icon opens the fixed read-info page in the web view activity.
                SecWebViewActivity.startWithUrl(this, READ_INFO_URL);
                break;
            case R.id.cl_gochangecoupon:
                // The exchange page is opened without a request code, and the reload in onResume
                // picks up any redeemed coupon when the user comes back.
                ExchangeCouponActivity.start(this);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
