/*
 * Pairs requests with answers: loadAddress is answered by showAddress, and saveAddress by
 * showSubmitResult or onSubmitFailed.
 */
package com.welbeno.comicapp.mvp.myaddress;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.AddressEntity;
import com.solritec.common.client.bean.ResponseDateT;

public interface AddressContract {

    interface View2 extends BaseMvpContract.ViewContract {
        void showAddress(ResponseDateT<AddressEntity> responseDateT);

        void onSubmitFailed(Object o);

        void showSubmitResult(ResponseDateT responseDateT);
    }

    interface Presenter extends BaseMvpContract.PresenterContract<View2> {
        void loadAddress();

        void saveAddress(String name, String phone, String address);
    }
}
