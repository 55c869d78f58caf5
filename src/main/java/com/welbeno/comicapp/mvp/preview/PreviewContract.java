/*
 * Defines the two sides of the chapter preview screen: four presenter requests and the view
 * callbacks that receive their results. PreviewPresenter hands data back through showChapter,
 * showInfo and showDetail, reports a failed preview load through showError, and uses bindLifecycle
 * to stop a request at a chosen fragment event.
 */
package com.welbeno.comicapp.mvp.preview;

import androidx.annotation.NonNull;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.PreviewComicChapterEntity;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

public interface PreviewContract {

    interface ViewContract extends BaseMvpContract.ViewContract {

        void showChapter(PreviewComicChapterEntity entity);

        void showInfo(Object e);

        void showDetail(Object t);

        void showError();

        <T> LifecycleTransformer<T> bindLifecycle(@NonNull FragmentEvent event);
    }

    interface PresenterContract extends BaseMvpContract.PresenterContract<PreviewContract.ViewContract> {


        void submitRecord(String comicId, String chapterId);

        /**
         * The names q, rd and s stand as declared here. PreviewPresenter reads them as chapter id,
         * comic id and source, in that order.
         */
        void loadPreview(String q, String rd, String s);

        void loadInfo(String comicId, String chapterId, String source);

        void loadData(String comicId, String chapterId,String s);
    }

}
