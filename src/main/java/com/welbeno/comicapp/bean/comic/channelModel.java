/*
 * Holds a pager tab label with its id; only the name can be read back.
 */
package com.welbeno.comicapp.bean.comic;

/**
 * 频道标签 of a pager tab.
 */
public class channelModel {
    private Long id;
    private String name;

    public channelModel(String name, Long id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }
}
