/*
 * Declares both sides of the ad-free screen's MVP pair. The presenter is asked to query this
 * device's ad-free status and to upload a screenshot. The view gets back the status, the raw
 * upload reply, or one of two error messages.
 */
package com.welbeno.comicapp.mvp.adFree;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.AdFreeEntity;
import com.welbeno.comicapp.http.ProgressRequestBody;

import okhttp3.ResponseBody;

/**
 * Contract between the ad-free (好评免广告) screen and AdFreePresenter.
 */
public interface AdFreeContract {
    /**
     * Status query failures and upload failures arrive through separate callbacks, so the view can
     * word them differently.
     */
    interface View2 extends BaseMvpContract.ViewContract {
        void onAdFreeStatus(AdFreeEntity entity);

        /**
         * Receives the unparsed OkHttp body of the upload reply.
         */
        void onUploadResponse(ResponseBody body);

        /**
         * 状态查询失败
         */
        void onUploadError(String msg);

        /**
         * 截图上传失败
         */
        void onUploadFailed(String msg);

        <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event);
    }

    interface Presenter extends BaseMvpContract.PresenterContract<View2> {
        /**
         * 查询这台设备的好评免广告状态
         */
        void setDeviceId(String deviceId);

        /**
         * 上传好评截图
         */
        void startUpload(ProgressRequestBody requestFile);
    }
}
