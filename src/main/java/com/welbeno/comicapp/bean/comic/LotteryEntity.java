/*
 * Holds a record made of picture and text strings, Integer counters and status, two Long
 * timestamps and a list of LotteryItemEntity values under item, each with a plain getter and
 * setter. No field is checked or derived; whatever a setter receives, null included, is what its
 * getter returns.
 */
package com.welbeno.comicapp.bean.comic;

import java.util.List;

public class LotteryEntity {

    private String bgpic;
    /**
     * Timestamps are Long wrappers and stay null when unset; unboxing one to a long in that state
     * throws NullPointerException.
     */
    private Long createtime;
    private String headpic;
    private Integer id;
    private Integer num;
    private String rule;
    private Integer status;
    private String title;
    private Long updatetime;
    private Integer user_num;
    /**
     * Unlike the other fields this list is package-private, so classes in this package can reach
     * it directly as well as through getItem and setItem.
     */
    List<LotteryItemEntity> item;

    public String getBgpic() {
        return bgpic;
    }

    public Long getCreatetime() {
        return createtime;
    }

    public String getHeadpic() {
        return headpic;
    }

    public Integer getId() {
        return id;
    }

    public Integer getNum() {
        return num;
    }

    public String getRule() {
        return rule;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public Long getUpdatetime() {
        return updatetime;
    }

    public Integer getUser_num() {
        return user_num;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that modifies it changes this
     * record's items.
     */
    public List<LotteryItemEntity> getItem() {
        return item;
    }

    public void setBgpic(String bgpic) {
        this.bgpic = bgpic;
    }

    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatetime(Long updatetime) {
        this.updatetime = updatetime;
    }

    public void setUser_num(Integer user_num) {
        this.user_num = user_num;
    }

    public void setItem(List<LotteryItemEntity> item) {
        this.item = item;
    }
}
