/*
 * Presenter for the topic web contract, built on BasePresenter and created through its injectable
 * no-argument constructor; each of the three contract methods only stores the currently attached
 * view, taken from getView(), in the view field.
 */
package com.welbeno.comicapp.mvp.webdetail;

import com.welbeno.comicapp.base.BasePresenter;

import javax.inject.Inject;

public class TopicWebPresenter extends BasePresenter <ActContract.View2> implements ActContract.Presenter{
    private static final String TAG = "ActPresenter";
    private ActContract.View2 view;
    @Inject
    public TopicWebPresenter() {
    }

    @Override
    public void collectTopic(String uid, String device, String token) {
        view = getView();

    }

    @Override
    public void loadTopic(String url, String token, String id) {
        view = getView();
    }

    @Override
    public void loadComments(String bookId, String token, String limit) {
        view = getView();


    }


}
