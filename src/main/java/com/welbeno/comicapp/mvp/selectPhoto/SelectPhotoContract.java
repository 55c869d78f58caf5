/*
 * Pairs the photo-selection view callbacks with the presenter requests that feed them. Each
 * presenter method starts a request and reports the outcome through the matching callback on the
 * view.
 */
package com.welbeno.comicapp.mvp.selectPhoto;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.IconEntity;

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import java.util.List;

public interface SelectPhotoContract {

    interface ViewContract extends BaseMvpContract.ViewContract{
        void onUpdateSuccess(Object t);

        void showIcons(List<IconEntity> iconEntities);

        void onSubmitSuccess(Object t);

        /**
         * Receives the raw upload response body, unparsed.
         */
        void onUploadSuccess(ResponseBody responseBody);
    }

    interface PresenterContract extends BaseMvpContract.PresenterContract<SelectPhotoContract.ViewContract>{
        void updateIcon(String user_username,String user_password,String user_icon_path);

        void loadIcons();

        void uploadPhoto(MultipartBody fileMultipartBodilePart);
    }
}
