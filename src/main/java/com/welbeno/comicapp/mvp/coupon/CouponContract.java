/*
 * Defines what the coupon screen's view and presenter owe each other: the presenter loads pages or
 * deletes by id, and the view replaces, appends or shows results.
 */
package com.welbeno.comicapp.mvp.coupon;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.CouponListEntity;

import java.util.List;

public interface CouponContract {
    interface View2 extends BaseMvpContract.ViewContract {

        void showCoupons(List<CouponListEntity> list);
        void showResult(Object object);
        void appendCoupons(List<CouponListEntity> list);
    }

    interface Presenter extends BaseMvpContract.PresenterContract<View2> {

        void loadCoupons(String page,String type);
        void deleteCoupons(String id);
    }
}
