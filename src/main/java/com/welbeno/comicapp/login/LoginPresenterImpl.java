/*
 * Sends login, registration, SMS code, phone binding and password reset requests and reports their
 * outcome to the view. Each public method records the current view in a shared field, builds one
 * call through ApiClient, applies the RxSchedulers transformer and the view's lifecycle binding,
 * and subscribes a BaseObserver whose callbacks report back to that view. Responses are judged by
 * Tools.isNetSuccess, and successful logins are stored through LocalDataManager before the view is
 * told. Passwords are hashed with Tools.StringMD5 before sending, and the SMS requests add a
 * seconds timestamp and a sign derived from it.
 */
package com.welbeno.comicapp.login;

import com.welbeno.comicapp.api.ComicApi;
import com.welbeno.comicapp.base.BaseObserver;
import com.welbeno.comicapp.base.BasePresenter;
import com.welbeno.comicapp.bean.comic.ForgetPasswordSignEntity;
import com.welbeno.comicapp.http.ApiClient;
import com.welbeno.comicapp.http.RxSchedulers;
import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.KLog;
import com.solritec.common.client.utils.Tools;

import javax.inject.Inject;

public class LoginPresenterImpl extends BasePresenter<LoginContract.LoginView> implements LoginContract.LoginPresenter {
    private static final String TAG = "LoginPresenter";
    /**
     * Overwritten at the start of every request and read by all pending callbacks, so a later call
     * changes which view earlier callbacks report to.
     */
    private LoginContract.LoginView view;

    @Inject
    public LoginPresenterImpl() {

    }

    /**
     * Hashes the password, sends it with mobile, type and equipmentId, and on an accepted response
     * stores the returned LoginEntity before calling showSuccess; a rejected response shows the
     * server message and a transport error shows the exception message, both as warnings.
     */
    @Override
    public void login(String mobile, String type, String password, String equipmentId) {
        view = getView();
        // Only the hash is passed to the API call, never the plain password.
        String md5Password = Tools.StringMD5(password);
        ApiClient.getApi(ComicApi.class)
                .register(mobile, type, md5Password, equipmentId)
                .compose(RxSchedulers.<ResponseDateT<LoginEntity>>getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<LoginEntity>>() {
                    @Override
                    public void onNextValue(ResponseDateT<LoginEntity> loginBeanResponseEntity) {
                        if (Tools.isNetSuccess(loginBeanResponseEntity)) {
                            // Saving first means the stored login is in place by the time the view
                            // reacts to showSuccess.
                            LocalDataManager.getInstance().saveLoginInfo(loginBeanResponseEntity.getData());
                            view.showSuccess();
                        } else {
                            view.showWarning(loginBeanResponseEntity.getMsg());
                        }

                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        view.showWarning(e.getMessage());
                    }

                });
    }

    /**
     * Same flow as login with only the mobile number and hashed password; accepted responses are
     * saved as the current login.
     */
    @Override
    public void loginWithPassword(String mobileNumber, String password) {
        view = getView();

        String md5Password = Tools.StringMD5(password);

        ApiClient.getApi(ComicApi.class)
                .loginByPassword(mobileNumber, md5Password)
                .compose(RxSchedulers.<ResponseDateT<LoginEntity>>getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<LoginEntity>>() {
                    @Override
                    public void onNextValue(ResponseDateT<LoginEntity> loginEntityResponseEntity) {
                        // Logs at error level for every response, accepted or not.
                        KLog.e("onSuccess");
                        if (Tools.isNetSuccess(loginEntityResponseEntity)) {
                            LocalDataManager.getInstance().saveLoginInfo(loginEntityResponseEntity.getData());
                            view.showSuccess();
                        } else {
                            view.showWarning(loginEntityResponseEntity.getMsg());
                        }

                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        view.showWarning(e.getMessage());
                    }

                });

    }

    /**
     * Requests an SMS code for the mobile number with a timestamp and sign; both outcomes are
     * shown through showWarning, including success.
     */
    @Override
    public void sendVerifyCode(String mobile, String type, String from) {
        view = getView();
        // Unix time in whole seconds as a decimal string, e.g. 1234567 ms becomes "1234"; the same
        // string is hashed below and sent, so it must be computed once.
        String timestamp = System.currentTimeMillis() / 1000 + "";

        // Sign is the hash of mobile, timestamp and a fixed key string joined with no separator,
        // e.g. "555" + "1234" + key.
        String md5Sign = Tools.StringMD5(mobile + timestamp + "YOUR_SMS_SIGN_KEY");
        ApiClient.getApi(ComicApi.class).sendSmsCode(mobile, timestamp, md5Sign)
                .compose(RxSchedulers.<ResponseDateT>getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT responseBody) {
                        KLog.e("onSuccess");
                        if (Tools.isNetSuccess(responseBody)) {
                            // Success is shown as a fixed message through the same showWarning
                            // channel as failures.
                            view.showWarning("\u77ed\u4fe1\u5df2\u53d1\u9001");
                        } else {
                            view.showWarning(responseBody.getMsg());
                        }

                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        view.showWarning(e.getMessage());
                    }

                });


    }

    /**
     * Hashes the password and sends it with mobile and code; an accepted response is saved as the
     * current login and reported via showSuccess.
     */
    @Override
    public void register(String mobile, String code, String password) {
        view = getView();
        String md5Password = Tools.StringMD5(password);
        ApiClient.getApi(ComicApi.class)
                .resetPassword(mobile, code, md5Password)
                .compose(RxSchedulers.<ResponseDateT<LoginEntity>>getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<LoginEntity>>() {
                    @Override
                    public void onNextValue(ResponseDateT<LoginEntity> loginEntityResponseEntity) {

                        if (Tools.isNetSuccess(loginEntityResponseEntity)) {
                            LocalDataManager.getInstance().saveLoginInfo(loginEntityResponseEntity.getData());
                            view.showSuccess();
                        } else {
                            // Both failure paths call hideLoading2 before the warning so the
                            // view's progress is dismissed; the success path does not call it.
                            view.hideLoading2();
                            view.showWarning(loginEntityResponseEntity.getMsg());
                        }

                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        view.hideLoading2();
                        view.showWarning(e.getMessage());
                    }

                });

    }

    /**
     * Binds the phone using the uid and access token read from the saved login info, so a login
     * must have been stored earlier by one of the login paths.
     */
    @Override
    public void bindAccount(String phone, String code) {
        // No request is made while no view is attached, since the callbacks would have no view to
        // report to.
        if (!isViewAttached()) {
            return;
        }
        view = getView();
        ApiClient.getComicService()
                .bindPhone(LocalDataManager.getInstance().getLoginInfo().getUid(),
                        LocalDataManager.getInstance().getLoginInfo().getAccessToken(),
                        phone, code)
                .compose(RxSchedulers.<ResponseDateT<LoginEntity>>getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<LoginEntity>>() {
                    @Override
                    public void onNextValue(ResponseDateT<LoginEntity> data) {
                        // The whole response wrapper, not its data, reaches showData, and its
                        // status is not checked.
                        view.showData(data);
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        // Errors here go to showError rather than showWarning.
                        view.showError(e.getMessage());

                    }

                });

    }

    /**
     * Fetches the password-reset sign for mobile and type; on an accepted response the unwrapped
     * ForgetPasswordSignEntity goes to showData.
     */
    @Override
    public void requestForgetPasswordSign(String mobileNumber, String type) {
        view = getView();

        ApiClient.getComicService()
                .fetchForgetPasswordSign(mobileNumber, type)
                .compose(RxSchedulers.<ResponseDateT<ForgetPasswordSignEntity>>getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<ForgetPasswordSignEntity>>() {
                    @Override
                    public void onNextValue(ResponseDateT<ForgetPasswordSignEntity> responseDate) {
                        if (Tools.isNetSuccess(responseDate)) {
                            view.showData(responseDate.getData());

                        } else {
                            view.showWarning(responseDate.getMsg());
                        }
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        view.showWarning(e.getMessage());
                    }
                });
    }

    /**
     * Hashes the new password and sends it with the uid from Tools.getUidorNull, mobile and type;
     * an accepted response triggers showSuccess without storing anything.
     */
    @Override
    public void resetPassword(String mobile, String type, String newPassword) {
        view = getView();
        String md5Password = Tools.StringMD5(newPassword);
        ApiClient.getComicService()
                .setPassword(Tools.getUidorNull(), mobile, type, md5Password)
                .compose(RxSchedulers.<ResponseDateT<ForgetPasswordSignEntity>>getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<ForgetPasswordSignEntity>>() {
                    @Override
                    public void onNextValue(ResponseDateT<ForgetPasswordSignEntity> responseDate) {
                        KLog.e("onSuccess");
                        if (Tools.isNetSuccess(responseDate)) {
                            view.showSuccess();

                        } else {
                            view.showWarning(responseDate.getMsg());
                        }
                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        view.showWarning(e.getMessage());
                    }
                });
    }

    /**
     * Same signing scheme as sendVerifyCode, a seconds timestamp plus the hash of mobile,
     * timestamp and fixed key, but sent to the comic service's fetchPassword call.
     */
    @Override
    public void sendSms(String mobile, String type) {
        view = getView();

        String timestamp = System.currentTimeMillis() / 1000 + "";
        String md5Sign = Tools.StringMD5(mobile + timestamp + "YOUR_SMS_SIGN_KEY");
        ApiClient.getComicService().fetchPassword(mobile, timestamp, md5Sign)
                .compose(RxSchedulers.<ResponseDateT>getSchedulersTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onNextValue(ResponseDateT responseBody) {
                        KLog.e("onSuccess");
                        if (Tools.isNetSuccess(responseBody)) {
                            // As in sendVerifyCode, success is shown as a fixed message via
                            // showWarning.
                            view.showWarning("\u77ed\u4fe1\u5df2\u53d1\u9001");
                        } else {
                            view.showWarning(responseBody.getMsg());
                        }

                    }

                    @Override
                    public void onErrorValue(Throwable e) {
                        view.showWarning(e.getMessage());
                    }

                });
    }
}
