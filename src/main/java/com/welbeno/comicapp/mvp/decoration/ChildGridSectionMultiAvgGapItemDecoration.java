/*
 * Child-mode wrapper over the grid section spacing decoration: GapConfig takes the same five dp
 * values, addGapConfig registers one per view type, and setGapSize sets the fallback top gap.
 */
package com.welbeno.comicapp.mvp.decoration;

/**
 * 儿童模式首页用的同一种间距, 以 GapConfig / addGapConfig / setGapSize 配置
 */
public class ChildGridSectionMultiAvgGapItemDecoration extends GridSectionMultiAvgGapItemDecoration {

    public static class GapConfig extends SpacingConfig {
        public GapConfig(int horizontalGap, int verticalGap, int leftEdge, int rightEdge, int sectionTop) {
            super(horizontalGap, verticalGap, leftEdge, rightEdge, sectionTop);
        }
    }

    public void addGapConfig(int itemType, GapConfig config) {
        addTypeConfig(itemType, config);
    }

    public void setGapSize(float gapSize) {
        setDefaultGap(gapSize);
    }
}
