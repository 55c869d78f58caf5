package com.welbeno.comicapp.bean.comic;

/**
 * 好评免广告 info (comic22/haoping/get).
 */
public class AdFreeEntity {
    /**
     * 0 未上传好评截图, 1 审核通过
     */
    private Integer status;
    /**
     * 免广告到期时间, 毫秒
     */
    private Long noadtime;

    /**
     * Status is boxed and null when the data omits it, so check for null before comparing.
     */
    public Integer getStatus() {
        return status;
    }

    public Long getNoadtime() {
        return noadtime;
    }
}
