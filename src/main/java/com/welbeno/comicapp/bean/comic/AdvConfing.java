/*
 * Serializable pair of int settings. Because both are primitives, each reads 0 until it is set, so
 * a missing value cannot be told apart from zero.
 */
package com.welbeno.comicapp.bean.comic;

import java.io.Serializable;

public class AdvConfing implements Serializable {

    private int adv_show_interval;
    private int adv_show_start;

    public int getAdv_show_interval() {
        return adv_show_interval;
    }

    public int getAdv_show_start() {
        return adv_show_start;
    }

    public void setAdv_show_interval(int adv_show_interval) {
        this.adv_show_interval = adv_show_interval;
    }

    public void setAdv_show_start(int adv_show_start) {
        this.adv_show_start = adv_show_start;
    }
}
