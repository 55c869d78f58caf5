package com.welbeno.comicapp.model;

/**
 * <pre>
 *     desc   : 展开状态：展开，收起，中间状态
 * </pre>
 */

public enum ExpandState {
    EXPANDED,
    COLLAPSED,
    /**
     * The state between EXPANDED and COLLAPSED, as the class description says.
     */
    INTERNEDIATE
}
