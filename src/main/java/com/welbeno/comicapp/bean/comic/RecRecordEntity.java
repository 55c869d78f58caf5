/*
 * Bean for one record row in a multi-type list adapter; all fields are boxed and read null until
 * set, except the public itemType.
 */
package com.welbeno.comicapp.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RecRecordEntity implements MultiItemEntity {

    private String endtime;
    private Integer id;
    /**
     * Public and without a setter, so callers assign it directly; it stays 0 unless set, and
     * getItemType hands it to the adapter as the row's view type.
     */
    public int itemType;
    private String name;
    /**
     * Held as a Long number, while starttime and endtime are kept as Strings, so comparing them
     * needs a conversion first.
     */
    private Long posttime;
    private Integer price;
    private String starttime;
    private Integer status;
    private Long userid;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getEndtime() {
        return endtime;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getPosttime() {
        return posttime;
    }

    public Integer getPrice() {
        return price;
    }

    public String getStarttime() {
        return starttime;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getUserid() {
        return userid;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosttime(Long posttime) {
        this.posttime = posttime;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUserid(Long userid) {
        this.userid = userid;
    }
}
