/*
 * Sends profile edits to the comic service and reports each outcome to the view as a warning
 * message. Each method reads the attached view and builds its call through ApiClient. It applies
 * the RxSchedulers transformer and the view's bindToLifecycle, then subscribes an observer. onNext
 * shows a success message when Tools.isNetSuccess accepts the response, and onError shows a
 * network failure message. bindEmail calls the service's requestInfoDownload, and updateGender
 * calls updateSex.
 */
package com.welbeno.comicapp.mvp.editpage;

import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * 修改资料模块presenter实现
 */
public class EditPresenterImpl extends BasePresenter<EditContract.EditView> implements EditContract.EditPresenter {
    private static final String TAG = "EdItPresenter";
    /**
     * Overwritten by getView() at the start of every request and read later inside the observer
     * callbacks, so all pending requests report to whichever view was read last.
     */
    private EditContract.EditView view;

    @Inject
    public EditPresenterImpl() {

    }

    @Override
    public void updateSignature(String uid, String token, String sign) {
        // A null view from getView() would throw at view.bindToLifecycle() before any request is
        // sent.
        view = getView();
        // The scheduler transformer is applied before the view's lifecycle transformer, so the
        // lifecycle binding wraps the stream that is already scheduled.
        ApiClient.getComicService().updateSignature(uid, token, sign)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new Observer<ResponseDateT>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ResponseDateT responseDateT) {
                        // Only a response that Tools.isNetSuccess accepts shows a message; failed
                        // responses leave the user without feedback.
                        if (Tools.isNetSuccess(responseDateT)) {
                            view.showWarning("签名修改成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error reaching the observer, whether it comes from the network or
                        // from parsing, shows the same message.
                        view.showWarning("网络加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void bindEmail(String email, String uid, String token) {
        view = getView();
        // Sends the email, uid and token to requestInfoDownload in that order; a response accepted
        // by Tools.isNetSuccess shows a message saying the request was received.
        ApiClient.getComicService().requestInfoDownload(email, uid, token)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new Observer<ResponseDateT>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ResponseDateT responseDateT) {
                        if (Tools.isNetSuccess(responseDateT)) {
                            view.showWarning("已申请，请稍后");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with the other requests, every error produces the same network
                        // failure message.
                        view.showWarning("网络加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void updateNickname(String uid, String token, String nickname) {
        view = getView();
        // Arguments go in uid, token, nickname order, matching the contract's updateNickname.
        ApiClient.getComicService().updateNickname(uid, token, nickname)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new Observer<ResponseDateT>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ResponseDateT responseDateT) {
                        if (Tools.isNetSuccess(responseDateT)) {
                            view.showWarning("昵称修改成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showWarning("网络加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updateGender(String uid, String token, String gender) {
        view = getView();
        // The gender string is passed unchanged to the service's updateSex call.
        ApiClient.getComicService().updateSex(uid, token, gender)
                .compose(RxSchedulers.getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new Observer<ResponseDateT>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ResponseDateT responseDateT) {
                        if (Tools.isNetSuccess(responseDateT)) {
                            view.showWarning("性别修改成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed gender update shows the same message as every other request in
                        // this presenter.
                        view.showWarning("网络加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
