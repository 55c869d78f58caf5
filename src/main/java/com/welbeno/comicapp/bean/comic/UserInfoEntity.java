/*
 * Plain user profile bean holding account, wallet, VIP and registration fields; it extends nothing
 * and implements nothing, so it carries no adapter view type and no BaseBean behaviour.
 */
package com.welbeno.comicapp.bean.comic;

public class UserInfoEntity {

    /**
     * Age is a String here, not a number, so arithmetic on it needs parsing first, and a missing
     * value reads null.
     */
    private String age;
    private String astro;
    private String bgpic;
    private String cardid;
    private String cardpic;
    private String cardtype;
    /**
     * The underscore name is matched by getCoupon_num and setCoupon_num, so the JavaBeans property
     * is coupon_num; renaming the accessors to camelCase would change that property name.
     */
    private Long coupon_num;
    /**
     * Diamond and goldcoin are boxed Integers, so an unset balance is null, not 0, and unboxing it
     * into an int throws NullPointerException.
     */
    private Integer diamond;
    private Integer goldcoin;
    private String icon;
    /**
     * These two flags are Integers rather than booleans, so callers must compare against a number
     * and handle null on their own.
     */
    private Integer ifsign;
    private Integer ifvipuser;
    private String imei;
    /**
     * Lastmodified and regtime are Long values, while vipendday is a String, so the VIP end cannot
     * be compared with them without converting it.
     */
    private Long lastmodified;
    private Integer level;
    private String nick;
    /**
     * Password and salt are kept as ordinary Strings and returned unchanged by their getters, so
     * anything that prints or serializes this object carries them along.
     */
    private String password;
    private String phone;
    private String regip;
    private Long regtime;
    private String salt;
    private String sex;
    private String signature;
    private Integer starid;
    private Integer status;
    /**
     * Userid is an Integer here, while RecRecordEntity stores it as a Long and mapObject as a
     * String, so values moving between these classes need conversion.
     */
    private Integer userid;
    private String usertype;
    private String vipendday;

    public String getAge() {
        return age;
    }

    public String getAstro() {
        return astro;
    }

    public String getBgpic() {
        return bgpic;
    }

    public String getCardid() {
        return cardid;
    }

    public String getCardpic() {
        return cardpic;
    }

    public String getCardtype() {
        return cardtype;
    }

    public Long getCoupon_num() {
        return coupon_num;
    }

    public Integer getDiamond() {
        return diamond;
    }

    public Integer getGoldcoin() {
        return goldcoin;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getIfsign() {
        return ifsign;
    }

    public Integer getIfvipuser() {
        return ifvipuser;
    }

    public String getImei() {
        return imei;
    }

    public Long getLastmodified() {
        return lastmodified;
    }

    public Integer getLevel() {
        return level;
    }

    public String getNick() {
        return nick;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegip() {
        return regip;
    }

    public Long getRegtime() {
        return regtime;
    }

    public String getSalt() {
        return salt;
    }

    public String getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public Integer getStarid() {
        return starid;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getUserid() {
        return userid;
    }

    public String getUsertype() {
        return usertype;
    }

    public String getVipendday() {
        return vipendday;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAstro(String astro) {
        this.astro = astro;
    }

    public void setBgpic(String bgpic) {
        this.bgpic = bgpic;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public void setCardpic(String cardpic) {
        this.cardpic = cardpic;
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    public void setCoupon_num(Long coupon_num) {
        this.coupon_num = coupon_num;
    }

    public void setDiamond(Integer diamond) {
        this.diamond = diamond;
    }

    public void setGoldcoin(Integer goldcoin) {
        this.goldcoin = goldcoin;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIfsign(Integer ifsign) {
        this.ifsign = ifsign;
    }

    public void setIfvipuser(Integer ifvipuser) {
        this.ifvipuser = ifvipuser;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLastmodified(Long lastmodified) {
        this.lastmodified = lastmodified;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegip(String regip) {
        this.regip = regip;
    }

    public void setRegtime(Long regtime) {
        this.regtime = regtime;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStarid(Integer starid) {
        this.starid = starid;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public void setVipendday(String vipendday) {
        this.vipendday = vipendday;
    }
}
