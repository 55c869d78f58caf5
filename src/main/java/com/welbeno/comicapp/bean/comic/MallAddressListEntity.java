/*
 * Wraps a single Integer coupon value that stays null until setCoupon is called.
 */
package com.welbeno.comicapp.bean.comic;

public class MallAddressListEntity {

    private Integer coupon;

    public Integer getCoupon() {
        return coupon;
    }

    public void setCoupon(Integer coupon) {
        this.coupon = coupon;
    }
}
