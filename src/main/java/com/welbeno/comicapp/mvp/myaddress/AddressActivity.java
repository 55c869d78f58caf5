/*
 * Lets a logged-in user view and edit their delivery name, phone and address. initData asks the
 * presenter to load the saved address, which comes back through showAddress and fills the three
 * fields. Tapping the submit button checks each field, shows a toast for each one that is missing
 * or invalid, and only when all three pass hands them to the presenter's saveAddress. The
 * presenter answers through showSubmitResult, which closes the screen on success, while onResume
 * and onPause report page start and end to the analytics SDK under TAG.
 */
package com.welbeno.comicapp.mvp.myaddress;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.comicapp.R;
import com.welbeno.comicapp.base.BaseActivity;
import com.welbeno.comicapp.bean.comic.AddressEntity;
import com.welbeno.comicapp.mvp.login.login.LoginByPasswordActivity;
import com.umeng.analytics.MobclickAgent;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.ToastUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.AlertDialogForMuti_SelectPhotoWay;
import com.solritec.common.client.widget.KeyMapDailog;

public class AddressActivity extends BaseActivity<AddressPresenter> implements AddressContract.View2 {

    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_add_name)
    EditText tvAddName;
    @BindView(R.id.tv_add_phone_tips)
    EditText tvAddPhone;
    @BindView(R.id.tv_address_tips)
    EditText tvAddress;

    private static final String TAG = "AddressActivity";
    private KeyMapDailog keyMapDialog;
    private AlertDialogForMuti_SelectPhotoWay photoWayDialog;
    private String cachedText;
    private String name = "";
    private String phone = "";
    private String address = "";

    /**
     * Holds the last address received from the server; it is written in showAddress but the form
     * fields, not this entity, are what gets submitted.
     */
    private AddressEntity addressEntity = null;

    @Override
    public void showAddress(ResponseDateT<AddressEntity> responseDateT) {
        // The presenter passes null on a failed fetch, so an error or an empty payload leaves the
        // fields exactly as they are.
        if(responseDateT == null || responseDateT.getData() == null) {
            return;
        }
        addressEntity = responseDateT.getData();
        // Views are checked for null because the view binding's unbind sets them to null, and a
        // late response must not touch them.
        if(addressEntity.getName() != null && tvAddName != null) {
            tvAddName.setText(addressEntity.getName());
        }
        if(addressEntity.getPhone() != null && tvAddPhone != null) {
            tvAddPhone.setText(addressEntity.getPhone());
        }
        if(addressEntity.getAddress() != null && tvAddress != null) {
            tvAddress.setText(addressEntity.getAddress());
        }
    }

    @Override
    public void initDagger() {
        activityComponent.inject(this);
    }

    // Supplies the content layout of this screen
    @Override
    public void injectDependencies() {
        setContentView(R.layout.activity_address);
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initData() {
        // The presenter returns without a request if no view is attached.
        mPresenter.loadAddress();
    }

    @Override
    public void initViewsAndListener() {
        title.setText("收货地址");
        Tools.changeStatusBarTextColor(this, true);
    }

    @Override
    public void showSubmitResult(ResponseDateT responseDateT) {
        // On failure the server's message is shown and the screen stays open, so the user can edit
        // and submit again.
        if (Tools.isNetSuccess(responseDateT)) {
            showWarning("提交成功");
            finish();
        } else {
            showWarning(responseDateT.getMsg());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSubmitFailed(Object errorMessage) {

    }


    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume, so each period the screen is visible counts as one
        // page view under TAG.
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @OnClick({R.id.back_title, R.id.btn_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.btn_address:
                // The login check comes first, so a logged-out user is sent to the login screen
                // without any field checks or toasts.
                if(LocalDataManager.getInstance().isLogin()) {
                    name = "";
                    phone = "";
                    address = "";
                    // The three checks are independent, so one tap can show several toasts; for
                    // example, an empty name and the phone "123" give two prompts and no save.
                    if (tvAddName != null && !Tools.isEmptyString(tvAddName.getText().toString())) {
                        // Values are cleared at the start of each tap, so only what is entered now
                        // is accepted.
                        name = tvAddName.getText().toString();
                    } else {
                        ToastUtil.showToast(this, "请输入姓名");
                    }
                    if (tvAddPhone != null && !Tools.isEmptyString(tvAddPhone.getText().toString())) {
                        // A non-empty phone that fails isPhoneNO leaves phone empty, which blocks
                        // the save below even though the field has text.
                        if (Tools.isPhoneNO(tvAddPhone.getText().toString())) {
                            phone = tvAddPhone.getText().toString();
                        } else {
                            ToastUtil.showToast(this, "请输入正确手机号");
                        }
                    } else {
                        ToastUtil.showToast(this, "请输入手机号");
                    }
                    if (tvAddress != null && !Tools.isEmptyString(tvAddress.getText().toString())) {
                        address = tvAddress.getText().toString();
                    } else {
                        ToastUtil.showToast(this, "请输入地址");
                    }
                    // Sends only when every field passed; any failed check above left its value
                    // empty.
                    if (!Tools.isEmptyString(name) && !Tools.isEmptyString(phone) && !Tools.isEmptyString(address)) {
                        mPresenter.saveAddress(name, phone, address);
                    }
                } else {
                    LoginByPasswordActivity.start(this);
                }
                break;
        }
    }
}
