package com.welbeno.comicapp.bean.comic;

/**
 * 好评免广告 info (comic22/haoping/get).
 */
public class AdFreeEntity {
}
