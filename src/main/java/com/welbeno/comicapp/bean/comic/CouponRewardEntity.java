/*
 * Holds a coupon reward: a coupon value as an Integer plus two counts as Longs. It has no logic
 * beyond accessors, so every field is null until set.
 */
package com.welbeno.comicapp.bean.comic;

/**
 * 优惠券奖励
 */
public class CouponRewardEntity {
    private Long coupon_putnum;
    private Integer coupon;
    private Long coupon_num;

    public Integer getCoupon() {
        return coupon;
    }

    public Long getCoupon_num() {
        return coupon_num;
    }

    public Long getCoupon_putnum() {
        return coupon_putnum;
    }

    public void setCoupon(Integer coupon) {
        this.coupon = coupon;
    }

    public void setCoupon_num(Long coupon_num) {
        this.coupon_num = coupon_num;
    }

    public void setCoupon_putnum(Long coupon_putnum) {
        this.coupon_putnum = coupon_putnum;
    }
}
