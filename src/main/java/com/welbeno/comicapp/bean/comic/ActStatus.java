/*
 * Holds ten nullable Integer values, read and written through plain getters and setters, with no
 * logic of its own.
 */
package com.welbeno.comicapp.bean.comic;

/**
 * Every field is an Integer wrapper, so a value that is never supplied stays null. Unboxing it
 * into an int, or comparing it with ==, throws NullPointerException or compares references. Use
 * equals or check for null first.
 */
public class ActStatus {
    private Integer comment;
    private Integer coupon;
    private Integer haoping;
    private Integer lottery;
    private Integer love;
    private Integer newicon;
    private Integer reg;
    private Integer share;
    private Integer sign;
    private Integer video;

    /**
     * Getters return the stored value as it is, including null.
     */
    public Integer getComment() {
        return comment;
    }

    public Integer getCoupon() {
        return coupon;
    }

    public Integer getHaoping() {
        return haoping;
    }

    public Integer getLottery() {
        return lottery;
    }

    public Integer getLove() {
        return love;
    }

    public Integer getNewicon() {
        return newicon;
    }

    public Integer getReg() {
        return reg;
    }

    public Integer getShare() {
        return share;
    }

    public Integer getSign() {
        return sign;
    }

    public Integer getVideo() {
        return video;
    }

    /**
     * Setters accept null and overwrite whatever was there. No range or sign check is made on any
     * value.
     */
    public void setComment(Integer comment) {
        this.comment = comment;
    }

    public void setCoupon(Integer coupon) {
        this.coupon = coupon;
    }

    public void setHaoping(Integer haoping) {
        this.haoping = haoping;
    }

    public void setLottery(Integer lottery) {
        this.lottery = lottery;
    }

    public void setLove(Integer love) {
        this.love = love;
    }

    public void setNewicon(Integer newicon) {
        this.newicon = newicon;
    }

    public void setReg(Integer reg) {
        this.reg = reg;
    }

    public void setShare(Integer share) {
        this.share = share;
    }

    public void setSign(Integer sign) {
        this.sign = sign;
    }

    public void setVideo(Integer video) {
        this.video = video;
    }
}
