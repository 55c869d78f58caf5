/*
 * Shows a static coupon-rules page: it sets its layout, fills the title and the rule text, and
 * closes when the back icon is tapped. The presenter is injected through the activity component,
 * but none of the contract callbacks change the screen.
 */
package com.welbeno.comicapp.mvp.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.comicapp.R;
import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.bean.comic.CouponListEntity;
import com.solritec.common.client.utils.Tools;

import java.util.List;

public class CouponRuleActivity extends BaseActivity<CouponPresenter> implements CouponContract.View2 {
    @BindView(R.id.back_title)
    ImageView backTitle;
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
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The context is cast to Activity, so passing any other kind of Context throws
     * ClassCastException.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CouponRuleActivity.class);
        ((Activity) context).startActivity(starter);
    }

    @Override
    public void injectDependencies() {
        // The layout is set here because the generated binding looks views up in the window's
        // decor view, which must already hold this content.
        setContentView(R.layout.activity_couponrule);
    }

    /**
     * Works like start, but also puts the given type string into the intent under the key
     * EXTRA_TYPE.
     */
    public static void startWithType(Context context, String type){
        Intent starter = new Intent(context, CouponRuleActivity.class);
        starter.putExtra("EXTRA_TYPE", type);
        ((Activity) context).startActivity(starter);
    }

    @Override
    public void initDagger() {
        // The component fills the injected members, including the presenter declared by
        // BaseActivity<CouponPresenter>.
        activityComponent.inject(this);
    }

    @Override
    public void initViewsAndListener() {
        Tools.changeStatusBarTextColor(this, true);
        // The title is a literal string, while the body text comes from a string resource.
        title.setText("阅读券规则");
        tvTitle.setText(R.string.activity_couponrule_java_desc);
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

    /**
     * The back icon only finishes the activity, and no result code is set.
     */
    @OnClick(R.id.back_title)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showCoupons(List<CouponListEntity> result) {

    }

    @Override
    public void appendCoupons(List<CouponListEntity> result) {

    }
}
