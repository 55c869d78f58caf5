/*
 * Lets the user type a coupon code and redeem it. Tapping the exchange button sends the code to
 * the presenter only when the text is non-empty, and otherwise shows a prompt. The presenter's
 * reply comes back through showResult. On success that method shows a message, hides the error
 * label and sets result code 100, and on failure it shows the server's message in the error label.
 */
package com.welbeno.comicapp.mvp.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.comicapp.R;
import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.bean.comic.CouponListEntity;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;

import java.util.List;

public class ExchangeCouponActivity extends BaseActivity<CouponPresenter> implements CouponContract.View2 {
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
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.edt_exchangecoupon)
    EditText edtExchangecoupon;
    @BindView(R.id.tv_exchangeerror)
    TextView tvExchangeerror;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.btn_toexchange)
    Button btnToexchange;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    private ExchangeCouponActivity activity;

    public static void start(Context context) {
        Intent starter = new Intent(context, ExchangeCouponActivity.class);
        ((Activity) context).startActivity(starter);
    }

    @Override
    public void injectDependencies() {
        // The layout is set here because the binding searches the window's decor view for every
        // bound id.
        setContentView(R.layout.activity_exchangecoupon);
    }

    /**
     * Works like start, but also passes a type string under EXTRA_TYPE.
     */
    public static void startWithType(Context context, String type) {
        Intent starter = new Intent(context, ExchangeCouponActivity.class);
        starter.putExtra("EXTRA_TYPE", type);
        ((Activity) context).startActivity(starter);
    }

    @Override
    public void initDagger() {
        activityComponent.inject(this);
    }

    @Override
    public void initViewsAndListener() {
        // The status-bar call asks for dark status-bar text, to go with the light title bar.
        title.setText("阅读券");
        Tools.changeStatusBarTextColor(this, true);
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showResult(Object result) {
        // The cast assumes every result delivered here is a ResponseDateT, and any other type
        // throws ClassCastException.
        ResponseDateT entity = (ResponseDateT) result;
        if (Tools.isNetSuccess(entity)) {
            showWarning("兑换成功");
            tvExchangeerror.setVisibility(View.GONE);
            // Result code 100 is set without finishing, so the page stays open after a successful
            // exchange.
            setResult(100);
        } else {
            tvExchangeerror.setVisibility(View.VISIBLE);
            // On failure, the message from the response becomes the visible error text.
            tvExchangeerror.setText(entity.getMsg());
        }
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


    @OnClick({R.id.back_title, R.id.btn_toexchange})
    public void onViewClicked(View view) {
        // One handler serves both bound ids, and the clicked view's id picks the action.
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.btn_toexchange:
                // The presenter is called only when Tools.isEmptyString rejects the typed text as
                // non-empty, and the text is passed as typed.
                if (edtExchangecoupon != null && edtExchangecoupon.getText().toString() != null && !Tools.isEmptyString(edtExchangecoupon.getText().toString())) {
                    // The outcome of this call reaches the screen through showResult.
                    presenter.deleteCoupons(edtExchangecoupon.getText().toString());
                } else {
                    showWarning("输入阅读券");
                }
                break;
        }
    }

    @Override
    public void showCoupons(List<CouponListEntity> result) {

    }

    @Override
    public void appendCoupons(List<CouponListEntity> result) {

    }
}
