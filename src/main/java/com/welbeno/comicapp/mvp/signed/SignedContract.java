/*
 * Declares the two requests the sign-in screen makes, fetching the week's list and signing in, and
 * the callbacks that bring each result or failure back to the view; SignedPresenter and
 * SignedActivity implement the two sides.
 */
package com.welbeno.comicapp.mvp.signed;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.SignEntity;
import com.welbeno.comicapp.bean.comic.SignListEntity;
import com.solritec.common.client.bean.ResponseDateT;

/**
 *
 *  签到页面的Presenter 和 View层合约
 *
 */

public interface SignedContract {
    /**
     *
     * presenter回调到View中的数据处理和状态通知
     */
    interface View extends BaseMvpContract.ViewContract {


        void onSignResult(ResponseDateT<SignEntity> response);

        void onSignListResult(ResponseDateT<SignListEntity> response);

        void onSignError();
        void onSignListError();
    }

    /**
     * View调用Presenter中接口请求网络
     */
    interface Presenter extends BaseMvpContract.PresenterContract<View> {
        void sign(String deviceID, String version);

        void loadSignList(String deviceID, String version);

    }
}
