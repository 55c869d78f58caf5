/*
 * Serializable bean that carries one entry's numeric identifiers, a picture string, a type code
 * and a URL string, all through plain accessors.
 */
package com.welbeno.comicapp.bean.comic;

import java.io.Serializable;

public class AdsEntity implements Serializable {

    /**
     * The Integer fields stay null when not supplied. Callers that unbox or compare chapterid,
     * comicid, did or type must check for null first.
     */
    private Integer chapterid;
    private Integer comicid;
    private Integer did;
    private String pic;
    private Integer type;
    private String url;

    public Integer getChapterid() {
        return chapterid;
    }

    public Integer getComicid() {
        return comicid;
    }

    public Integer getDid() {
        return did;
    }

    public String getPic() {
        return pic;
    }

    public Integer getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setChapterid(Integer chapterid) {
        this.chapterid = chapterid;
    }

    public void setComicid(Integer comicid) {
        this.comicid = comicid;
    }

    public void setDid(Integer did) {
        this.did = did;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
