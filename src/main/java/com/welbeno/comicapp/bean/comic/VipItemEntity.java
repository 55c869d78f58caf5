package com.welbeno.comicapp.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welbeno.comicapp.bean.db.BaseBean;

/**
 * 会员套餐 row: prices in fen (price_true is what is paid, price the original), exo an optional tip.
 */
public class VipItemEntity extends BaseBean implements MultiItemEntity {
    public int itemType;
    private String name;
    private Integer price;
    /**
     * Prices are in fen: a price_true of 1800 is 18.00 yuan paid, shown against price.
     */
    private Integer price_true;
    /**
     * exo is optional and null when there is no tip.
     */
    private String exo;

    public String getName() {
        return name;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getPrice_true() {
        return price_true;
    }

    public String getExo() {
        return exo;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
