/*
 * Holds a lottery prize that also serves as a draw result, exposed read-only.
 */
package com.welbeno.comicapp.bean.comic;

/**
 * 抽奖奖品; as a draw result pos is the winning slot and user_num the draws left.
 */
public class LotteryItemEntity {
    private Integer id;
    private String name;
    private Integer type;
    private String description;
    private String pic;
    /**
     * pic2 is kept apart from pic, so a prize can carry two images.
     */
    private String pic2;
    /**
     * Boxed like the other numbers, so it is null when absent; check it before unboxing to pick
     * the winning slot.
     */
    private Integer pos;
    private Integer user_num;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getPic() {
        return pic;
    }

    public String getPic2() {
        return pic2;
    }

    public Integer getPos() {
        return pos;
    }

    public Integer getUser_num() {
        return user_num;
    }
}
