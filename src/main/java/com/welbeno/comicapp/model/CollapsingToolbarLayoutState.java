package com.welbeno.comicapp.model;

/**
 * 详情页顶部折叠栏的状态: fully open, fully closed, or in between.
 */
public enum CollapsingToolbarLayoutState {
    /**
     * The names are used as spelled, including INTERNEDIATE.
     */
    EXPANDED, COLLAPSED, INTERNEDIATE
}
