/*
 * Declares the view/presenter pair for the youth-mode password screens: the presenter takes a
 * password to check or to submit, and the view gets each raw server response back through its own
 * callback.
 */
package com.welbeno.comicapp.mvpchildren.childrenpass;

import androidx.annotation.NonNull;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.solritec.common.client.bean.ResponseDateT;

public interface ChildrenPassContract{
    interface ViewContract extends BaseMvpContract.ViewContract{
        <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event);

        void onCheckChildPassResult(ResponseDateT responseDateT);

        void onSubmitChildPassResult(ResponseDateT responseDateT);
    }
    interface PresenterContract extends BaseMvpContract.PresenterContract<ViewContract> {
        void checkChildPass(String pass);

        void submitChildPass(String pass);
    }
}
