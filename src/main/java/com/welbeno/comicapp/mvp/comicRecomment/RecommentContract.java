/*
 * Defines both sides of the recommendation screen. The view receives loaded data and dismiss
 * requests and exposes bindUntilEvent so requests end with the fragment's lifecycle, while the
 * presenter loads recommendations for a comic id.
 */
package com.welbeno.comicapp.mvp.comicRecomment;

import androidx.annotation.NonNull;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.RecommendComicEntity;
import com.trello.rxlifecycle2.LifecycleTransformer;

public interface RecommentContract {
    interface View2 extends BaseMvpContract.ViewContract {
        <T> LifecycleTransformer<T> bindUntilEvent(@NonNull com.trello.rxlifecycle2.android.FragmentEvent event);

        void showRecommendation(RecommendComicEntity e);

        void dismissDialog(Object obj);
    }

    interface Presenter extends BaseMvpContract.PresenterContract<View2> {
        void loadRecommendation(String comicId);
    }
}
