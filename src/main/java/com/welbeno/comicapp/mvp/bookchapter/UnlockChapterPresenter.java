/*
 * Presenter for the unlock contract that adds nothing to BasePresenter; Dagger builds it through
 * the empty injectable constructor.
 */
package com.welbeno.comicapp.mvp.bookchapter;

import javax.inject.Inject;

import com.welbeno.comicapp.base.BasePresenter;

public class UnlockChapterPresenter extends BasePresenter<UnlockContract.UnlockView> implements UnlockContract.UnlockPresenter{

    @Inject
    public UnlockChapterPresenter() {
    }
}
