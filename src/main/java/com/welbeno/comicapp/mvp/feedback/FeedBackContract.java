/*
 * Defines the feedback screen's success callback and the presenter call that sends the two
 * feedback strings.
 */
package com.welbeno.comicapp.mvp.feedback;

import com.welbeno.comicapp.base.BaseMvpContract;

public interface FeedBackContract {
    interface View2 extends BaseMvpContract.ViewContract {
        void onFeedbackSuccess(Object t);
    }

    interface Presenter extends BaseMvpContract.PresenterContract<FeedBackContract.View2> {
        void submitFeedback(String contect, String wxNum);
    }
}
