/*
 * Preset of the three-column grid spacing that skips the single item at adapter position 0.
 */
package com.solritec.common.client.widget;

/**
 * 带一个头部的三列网格：头部不加间距，其余各项同 SpacesItemThreeNoHeadDecoration。
 */
public class SpacesItemThreeDecoration extends SpacesItemThreeNoHeadDecoration {

    public SpacesItemThreeDecoration(int space) {
        super(space, 3, 1);
    }
}
