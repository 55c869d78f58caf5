/*
 * Fixes the parent decoration to four columns, passing 0 as its third argument.
 */
package com.solritec.common.client.widget;

/**
 * 四列网格（无头部），间距同 SpacesItemThreeNoHeadDecoration。
 */
public class SpacesItemFourNoHeadDecoration extends SpacesItemThreeNoHeadDecoration {

    public SpacesItemFourNoHeadDecoration(int space) {
        super(space, 4, 0);
    }
}
