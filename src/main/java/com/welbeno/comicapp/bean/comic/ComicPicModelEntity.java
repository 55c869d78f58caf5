/*
 * Wraps a single ComicPicModel in its own object with a getter and setter, adding no other state
 * or behaviour.
 */
package com.welbeno.comicapp.bean.comic;

import com.welbeno.comicapp.bean.db.ComicPicModel;

public class ComicPicModelEntity{
    private ComicPicModel comicPicModel;

    public ComicPicModel getComicPicModel() {
        return comicPicModel;
    }

    public void setComicPicModel(ComicPicModel comicPicModel) {
        this.comicPicModel = comicPicModel;
    }
}
