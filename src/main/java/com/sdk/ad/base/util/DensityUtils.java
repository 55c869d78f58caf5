package com.sdk.ad.base.util;

/**
 * dp 与 px 换算
 */
public class DensityUtils {

    public static int dip2px(float dp) {
        // Adds 0.5 to round to the nearest pixel: 35dp at density 1.5 is 52.5, which becomes 53.
        return (int) (dp * ScreenUtil.getDeviceDensity() + 0.5f);
    }
}
