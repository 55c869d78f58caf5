/*
 * Pairs an Integer id with a text label that is stored in the name field but read and written only
 * through getTitle, setTitle and the two-argument constructor.
 */
package com.welbeno.comicapp.bean.comic;

/*
 * 更新那里的对象
 * */
public class GengXinChannelModel {

    private Integer id;
    private String name;

    public GengXinChannelModel() {
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return name;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.name = title;
    }

    public GengXinChannelModel(Integer id, String title) {
        this.id = id;
        this.name = title;
    }
}
