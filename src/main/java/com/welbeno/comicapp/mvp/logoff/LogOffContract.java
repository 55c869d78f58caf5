/*
 * Declares the log-off view callback, which gets the server response or null on failure, and the
 * presenter call that submits the request with a device string.
 */
package com.welbeno.comicapp.mvp.logoff;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.solritec.common.client.bean.ResponseDateT;

public interface LogOffContract {

    interface View2 extends BaseMvpContract.ViewContract {
        void showLogoffResult(ResponseDateT responseDateT);
    }

    interface Presenter extends BaseMvpContract.PresenterContract<LogOffContract.View2> {

        void submitLogoff(String device);

    }
}
