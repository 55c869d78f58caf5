package com.welbeno.comicapp.mvp.feedback;

import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.KLog;
import com.solritec.common.client.utils.Tools;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Sends feedback and reports success to the attached view. Failures are only logged, so the view
 * gets no callback on error.
 */
public class FeedBackPresenter extends BasePresenter<FeedBackContract.View2> implements FeedBackContract.Presenter {

    private static final String TAG = "DetailPresenter";
    private FeedBackContract.View2 view;

    @Inject
    public FeedBackPresenter() {
    }

    @Override
    public void submitFeedback(String contect, String wxNum) {
        // The view is read at call time. Callbacks use this stored reference, so it must not be
        // null when submitFeedback runs.
        view = getView();

        ApiClient.getComicService()
                .postFeedback(contect, wxNum)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new Observer<ResponseDateT>() {
                    @Override
                    public void onNext(ResponseDateT data) {
                        // A response that arrives but is not a success triggers neither the
                        // warning nor onFeedbackSuccess.
                        if (Tools.isNetSuccess(data)) {
                            view.showWarning("反馈成功");
                            view.onFeedbackSuccess(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e("e=======" + e.getMessage());

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
