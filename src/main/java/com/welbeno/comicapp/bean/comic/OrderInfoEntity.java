package com.welbeno.comicapp.bean.comic;

/**
 * 微信支付订单 (comic22/wxpay/Order).
 */
public class OrderInfoEntity {
}
