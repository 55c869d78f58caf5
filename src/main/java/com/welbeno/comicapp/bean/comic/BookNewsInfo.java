/*
 * Holds two picture strings with their width and height through plain accessors. The Integer sizes
 * stay null when not supplied, so check them before doing any arithmetic, such as an aspect ratio
 * of width divided by height.
 */
package com.welbeno.comicapp.bean.comic;

public class BookNewsInfo {

    private String big;
    private Integer height;
    private String small;
    private Integer width;

    public String getBig() {
        return big;
    }

    public Integer getHeight() {
        return height;
    }

    public String getSmall() {
        return small;
    }

    public Integer getWidth() {
        return width;
    }

    public void setBig(String big) {
        this.big = big;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }
}
