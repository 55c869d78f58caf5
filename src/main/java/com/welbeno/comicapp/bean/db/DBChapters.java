/*
 * Holds one chapter's data: ids, names, times, counters, flags, two lists of ComicPicModel
 * entries, neighbouring ids and a download state kept as an int. getState and setState translate
 * between the stored int stateInte and the DownState enum, so the int is what the object keeps and
 * the enum is what callers work with. getItemType hands the public itemType field to a multi-item
 * adapter. Extending BaseBean makes the type Serializable.
 */
package com.welbeno.comicapp.bean.db;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welbeno.comicapp.bean.comic.DownState;

import java.util.List;

public class DBChapters extends BaseBean implements MultiItemEntity {

  /**
   * The boxed fields, starting with this Long id, start null, while the int fields chapters,
   * current_num, num, itemType and stateInte start at 0.
   */
  protected Long id;
  protected Integer comicid;
  protected String name;
  protected String chapter;
  protected Long createtime;           //添加时间
  protected Long updatetime;           //更新时间
  protected Integer status;            //状态
  protected Integer sort;            //排序
  /**
   * A primitive int, so it reads 0 rather than null before setChapters runs, unlike the boxed
   * counters around it.
   */
  protected int chapters;               //总数
  protected Long num_fav;                //收藏数
  protected Long num_love;               //点赞数
  protected Long num_comment;            //评论数
  private Integer noadtime;          //免广告时间
  private Long coupon_num;           //礼券人数
  private Long coupon_putnum;        //放礼券次数
  private Long coupon;               //礼券数
  /**
   * Null until setChapters_path runs; the getter returns this same list, so changes made through
   * it change this object.
   */
  protected List<ComicPicModel> chapters_path;
  protected int current_num;
  protected int num;
  /**
   * These four flags are declared together and each stays null until its own setter runs.
   */
  protected Integer if_fav, if_love, if_buy, if_close_auto;
  private Integer ifvipuser, ifshowad; //是否vip，是否需要显示广告
  protected Integer vip;
  protected Integer limitfree; //漫画限时免费
  /**
   * The second list of entries, separate from chapters_path; it is null until setPiclist runs, and
   * getPiclist returns the stored reference itself.
   */
  protected List<ComicPicModel> piclist;
  protected Integer id_next;
  protected Integer id_last;
  /**
   * Public and never initialised, so getItemType returns 0 unless it is assigned, whereas
   * ComicPicModel defaults to 1.
   */
  public int itemType;
  /**
   * Because the default is 0, getState reports START for a fresh object, not NONE or FINISH.
   */
  protected int stateInte; //下载状态，对应 DownState

  public String getChapter() {
    return chapter;
  }

  public int getChapters() {
    return chapters;
  }

  public List<ComicPicModel> getChapters_path() {
    return chapters_path;
  }

  public Integer getComicid() {
    return comicid;
  }

  public Long getCoupon() {
    return coupon;
  }

  public Long getCoupon_num() {
    return coupon_num;
  }

  public Long getCoupon_putnum() {
    return coupon_putnum;
  }

  public Long getCreatetime() {
    return createtime;
  }

  public int getCurrent_num() {
    return current_num;
  }

  public Long getId() {
    return id;
  }

  public Integer getId_last() {
    return id_last;
  }

  public Integer getId_next() {
    return id_next;
  }

  public Integer getIf_buy() {
    return if_buy;
  }

  public Integer getIf_close_auto() {
    return if_close_auto;
  }

  public Integer getIf_fav() {
    return if_fav;
  }

  public Integer getIf_love() {
    return if_love;
  }

  public Integer getIfshowad() {
    return ifshowad;
  }

  public Integer getIfvipuser() {
    return ifvipuser;
  }

  @Override
  public int getItemType() {
    return itemType;
  }

  public Integer getLimitfree() {
    return limitfree;
  }

  public String getName() {
    return name;
  }

  public Integer getNoadtime() {
    return noadtime;
  }

  public int getNum() {
    return num;
  }

  public Long getNum_comment() {
    return num_comment;
  }

  public Long getNum_fav() {
    return num_fav;
  }

  public Long getNum_love() {
    return num_love;
  }

  public List<ComicPicModel> getPiclist() {
    return piclist;
  }

  public Integer getSort() {
    return sort;
  }

  /**
   * Maps stateInte through the switch, taking codes -2 through 6 to CACHE, DELETE, START, DOWN,
   * PAUSE, STOP, ERROR, FINISH and NONE in turn. Any other value, for example 7 or -3, matches no
   * case and keeps the FINISH default, so an unknown code reads as finished.
   */
  public DownState getState() {
    // This is the fallback for unmatched codes; case 5 also sets FINISH explicitly.
    DownState state = DownState.FINISH;
    switch (getStateInte()) {
      case -2:
        state = DownState.CACHE;
        break;
      case -1:
        state = DownState.DELETE;
        break;
      case 0:
        state = DownState.START;
        break;
      case 1:
        state = DownState.DOWN;
        break;
      case 2:
        state = DownState.PAUSE;
        break;
      case 3:
        state = DownState.STOP;
        break;
      case 4:
        state = DownState.ERROR;
        break;
      case 5:
        state = DownState.FINISH;
        break;
      case 6:
        state = DownState.NONE;
        break;
    }
    return state;
  }

  public int getStateInte() {
    return stateInte;
  }

  public Integer getStatus() {
    return status;
  }

  public Long getUpdatetime() {
    return updatetime;
  }

  public Integer getVip() {
    return vip;
  }

  public void setChapter(String chapter) {
    this.chapter = chapter;
  }

  public void setChapters(int chapters) {
    this.chapters = chapters;
  }

  public void setChapters_path(List<ComicPicModel> chapters_path) {
    this.chapters_path = chapters_path;
  }

  public void setComicid(Integer comicid) {
    this.comicid = comicid;
  }

  public void setCoupon(Long coupon) {
    this.coupon = coupon;
  }

  public void setCoupon_num(Long coupon_num) {
    this.coupon_num = coupon_num;
  }

  public void setCoupon_putnum(Long coupon_putnum) {
    this.coupon_putnum = coupon_putnum;
  }

  public void setCreatetime(Long createtime) {
    this.createtime = createtime;
  }

  public void setCurrent_num(int current_num) {
    this.current_num = current_num;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setId_last(Integer id_last) {
    this.id_last = id_last;
  }

  public void setId_next(Integer id_next) {
    this.id_next = id_next;
  }

  public void setIf_buy(Integer if_buy) {
    this.if_buy = if_buy;
  }

  public void setIf_close_auto(Integer if_close_auto) {
    this.if_close_auto = if_close_auto;
  }

  public void setIf_fav(Integer if_fav) {
    this.if_fav = if_fav;
  }

  public void setIf_love(Integer if_love) {
    this.if_love = if_love;
  }

  public void setIfshowad(Integer ifshowad) {
    this.ifshowad = ifshowad;
  }

  public void setIfvipuser(Integer ifvipuser) {
    this.ifvipuser = ifvipuser;
  }

  public void setItemType(int itemType) {
    this.itemType = itemType;
  }

  public void setLimitfree(Integer limitfree) {
    this.limitfree = limitfree;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNoadtime(Integer noadtime) {
    this.noadtime = noadtime;
  }

  public void setNum(int num) {
    this.num = num;
  }

  public void setNum_comment(Long num_comment) {
    this.num_comment = num_comment;
  }

  public void setNum_fav(Long num_fav) {
    this.num_fav = num_fav;
  }

  public void setNum_love(Long num_love) {
    this.num_love = num_love;
  }

  public void setPiclist(List<ComicPicModel> piclist) {
    this.piclist = piclist;
  }

  public void setSort(Integer sort) {
    this.sort = sort;
  }

  /**
   * Stores the enum's own code from state.getState(), and getState later maps that code back with
   * the switch above, so the two must agree for the same enum to come back. A null argument throws
   * NullPointerException.
   */
  public void setState(DownState state) {
    setStateInte(state.getState());
  }

  /**
   * Accepts any int with no range check; a value outside -2..6 is kept as given but reads back as
   * FINISH through getState.
   */
  public void setStateInte(int stateInte) {
    this.stateInte = stateInte;
  }

  public void setStatus(Integer status) {
    this.status = status;
  }

  public void setUpdatetime(Long updatetime) {
    this.updatetime = updatetime;
  }

  public void setVip(Integer vip) {
    this.vip = vip;
  }

  /**
   * Prints only some fields: num_fav, coupon, coupon_num, coupon_putnum, noadtime, vip, limitfree,
   * if_fav, if_buy, if_close_auto, ifvipuser, ifshowad, id_next and id_last are left out. Both
   * lists print through the List's toString, and each ComicPicModel appears in Object's default
   * form because that class has no toString of its own.
   */
  @Override
  public String toString() {
    return "DBChapters{" +
        "id=" + id +
        ", comicid=" + comicid +
        ", chapter='" + chapter + '\'' +
        ", name='" + name + '\'' +
        ", sort=" + sort +
        ", createtime=" + createtime +
        ", updatetime=" + updatetime +
        ", status=" + status +
        ", chapters=" + chapters +
        ", current_num=" + current_num +
        ", num=" + num +
        ", num_comment=" + num_comment +
        ", num_love=" + num_love +
        ", if_love=" + if_love +
        ", piclist=" + piclist +
        ", chapters_path=" + chapters_path +
        ", itemType=" + itemType +
        ", stateInte=" + stateInte +
        '}';
  }
}
