/*
 * Defines the contract between the main screen's view and presenter. The presenter asks for
 * activity status by uid and refreshes tokens. It reports back through onActStatusSaved and
 * onTokenUpdated. The view also exposes bindUntilEvent, so the presenter can tie a request's
 * lifetime to a chosen activity event.
 */
package com.welbeno.comicapp.mvp.main;

import androidx.annotation.NonNull;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.bean.UpdateTokenEntity;

public interface MainContract {
    interface View2 extends BaseMvpContract.ViewContract {
        void onActStatusSaved();
        void onTokenUpdated(ResponseDateT<UpdateTokenEntity> updateTokenEntityResponseDateT);
        <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event);
    }

    interface Presenter extends BaseMvpContract.PresenterContract<View2> {
        void fetchActStatus(String uid);
        void updateToken(String token,String oauthToken,String uid);
    }
}
