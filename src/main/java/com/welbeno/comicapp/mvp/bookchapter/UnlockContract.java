/*
 * Empty MVP contract pairing an unlock view with a presenter typed to it; neither adds methods to
 * the base contracts.
 */
package com.welbeno.comicapp.mvp.bookchapter;

import com.welbeno.comicapp.base.BaseMvpContract;

public interface UnlockContract {
    interface UnlockView extends BaseMvpContract.ViewContract {

    }

    interface UnlockPresenter extends BaseMvpContract.PresenterContract<UnlockView> {

    }
}
