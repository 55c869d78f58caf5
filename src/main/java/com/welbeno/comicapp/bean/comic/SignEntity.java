/*
 * Plain bean for a sign-in record extending BaseBean; it only stores values and applies no checks
 * between them.
 */
package com.welbeno.comicapp.bean.comic;

import com.welbeno.comicapp.bean.db.BaseBean;

public class SignEntity extends BaseBean {
    /**
     * Every field is a boxed Integer or String and protected, so subclasses may read them directly
     * and unset values are null rather than 0; unboxing a null one into an int throws
     * NullPointerException.
     */
    protected Integer id;
    /**
     * Held as a String, so any date comparison must parse it first.
     */
    protected String lastday;
    protected Integer num;
    /**
     * Kept apart from num; this class never derives one from the other.
     */
    protected Integer signdaynum;
    protected Integer status;
    protected Integer type;
    protected Integer userid;
    protected Integer week;

    public Integer getId() {
        return id;
    }

    public String getLastday() {
        return lastday;
    }

    public Integer getNum() {
        return num;
    }

    public Integer getSigndaynum() {
        return signdaynum;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getType() {
        return type;
    }

    public Integer getUserid() {
        return userid;
    }

    public Integer getWeek() {
        return week;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLastday(String lastday) {
        this.lastday = lastday;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setSigndaynum(Integer signdaynum) {
        this.signdaynum = signdaynum;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public void setWeek(Integer week) {
        this.week = week;
    }
}
