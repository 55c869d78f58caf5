/*
 * Bean for one purchasable entry in a VIP or recharge list, holding its prices, coupon amounts,
 * gold coin amount, type and name as boxed values with plain accessors.
 */
package com.welbeno.comicapp.bean.comic;

public class VipItemListEntity {

    /**
     * Coupon and firstcoupon are separate fields; the class never combines them or picks between
     * them, so callers decide which applies.
     */
    private Integer coupon;
    /**
     * Exo is kept as an opaque String with no parsing here.
     */
    private String exo;
    private Integer firstcoupon;
    private Integer goldcoin;
    private Integer id;
    private String name;
    /**
     * Price and price_true are stored side by side with no link enforced between them, so setting
     * one leaves the other unchanged.
     */
    private Integer price;
    /**
     * The underscore in price_true is kept in both accessor names, so the bean property is
     * price_true; renaming the accessors changes that property name.
     */
    private Integer price_true;
    /**
     * Type is an Integer with no range check, so any value, including null, is accepted.
     */
    private Integer type;

    public Integer getCoupon() {
        return coupon;
    }

    public String getExo() {
        return exo;
    }

    public Integer getFirstcoupon() {
        return firstcoupon;
    }

    public Integer getGoldcoin() {
        return goldcoin;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getPrice_true() {
        return price_true;
    }

    public Integer getType() {
        return type;
    }

    public void setCoupon(Integer coupon) {
        this.coupon = coupon;
    }

    public void setExo(String exo) {
        this.exo = exo;
    }

    public void setFirstcoupon(Integer firstcoupon) {
        this.firstcoupon = firstcoupon;
    }

    public void setGoldcoin(Integer goldcoin) {
        this.goldcoin = goldcoin;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setPrice_true(Integer price_true) {
        this.price_true = price_true;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
