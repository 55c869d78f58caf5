/*
 * Declares the edit-profile presenter's four update requests, each taking the user's uid and
 * access token, and the view callbacks for a result or an error. bindEmail puts the email first,
 * while the other three put the new value last.
 */
package com.welbeno.comicapp.mvp.editpage;

import com.welbeno.comicapp.base.BaseMvpContract;

public interface EditContract {

    interface EditPresenter extends BaseMvpContract.PresenterContract<EditContract.EditView> {
        void updateSignature(String uid, String token, String sign);//修改签名
        void bindEmail(String email, String uid, String token);//绑定邮箱
        void updateNickname(String uid, String token, String nickname);//昵称
        void updateGender(String uid, String token, String gender);//性别
    }

    interface EditView extends BaseMvpContract.ViewContract {
        void showResult(Object response);

        void showErrorResult(Object msg);
    }

}
