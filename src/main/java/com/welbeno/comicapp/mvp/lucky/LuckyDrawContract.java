/*
 * Declares how the lucky-draw screen and its presenter talk: the presenter fetches the lottery
 * info or performs a draw for a token, uid and platform. It then passes each response, or null on
 * failure, to the view's matching show method.
 */
package com.welbeno.comicapp.mvp.lucky;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.LotteryEntity;
import com.welbeno.comicapp.bean.comic.LotteryItemEntity;
import com.solritec.common.client.bean.ResponseDateT;

public interface LuckyDrawContract {
    interface View2 extends BaseMvpContract.ViewContract {
        void showLotteryInfo(ResponseDateT<LotteryEntity> lotteryEntityResponseDateT);

        void showLotteryItems(ResponseDateT<LotteryItemEntity> lotteryItemEntityResponseDateT);
    }

    interface Presenter extends BaseMvpContract.PresenterContract<View2> {
        void loadLotteryInfo(String token, String uid, String platform);

        void loadLotteryItems(String token, String uid, String platform);
    }
}
