/*
 * Stand-in for Banner 1.x (com.youth.banner.listener.OnBannerListener),
 * which no registry here serves: written from the app's callers.
 */
package com.youth.banner.listener;

/**
 * 点击轮播图
 */
public interface OnBannerListener {
    /**
     * @param position 图片在 setImages 列表中的下标
     */
    void OnBannerClick(int position);
}
