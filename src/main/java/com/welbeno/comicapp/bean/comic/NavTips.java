/*
 * Holds one hint text for the search box.
 */
package com.welbeno.comicapp.bean.comic;

/**
 * 搜索框提示文字.
 */
public class NavTips {
    private String title;

    public String getTitle() {
        return title;
    }
}
