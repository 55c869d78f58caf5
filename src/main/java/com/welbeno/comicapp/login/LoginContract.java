/*
 * Declares the MVP pair for login and account flows: each presenter method starts one request, and
 * the view reports results through showSuccess, showData for returned payloads and hideLoading2 to
 * dismiss progress.
 */
package com.welbeno.comicapp.login;

import com.welbeno.comicapp.base.BaseMvpContract;

public interface LoginContract {

    interface LoginPresenter extends BaseMvpContract.PresenterContract<LoginView> {
        void login(String mobile, String type, String password, String equipmentId);

        void loginWithPassword(String mobileNumber, String password);

        void sendVerifyCode(String mobile, String type, String from);

        void sendSms(String mobile, String type);

        void register(String mobile, String password, String password2);

        void bindAccount(String phone, String code);

        void requestForgetPasswordSign(String mobileNumber, String type);

        void resetPassword(String mobile, String type, String newPassword);
    }

    interface LoginView extends BaseMvpContract.ViewContract {
        void showSuccess();

        void hideLoading2();

        void showData(Object data);
    }
}
