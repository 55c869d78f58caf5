/*
 * Declares the view and presenter pair for one channel's book list: the presenter loads pages,
 * sends votes and claims coupons, and hands results back through the view callbacks.
 */
package com.welbeno.comicapp.mvp.gengxin.channel;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.BookListModel;

import java.util.List;

public interface GengXinChannelContract {

    interface View extends BaseMvpContract.ViewContract {
        void showBookList(List<BookListModel> bookBeanList);
        void appendBookList(List<BookListModel> bookBeanList);
        void showBook(BookListModel mBook);
        void showCouponReward(Object object);
    }

    interface Presenter extends BaseMvpContract.PresenterContract<View> {
        /**
         * type selects whether the view replaces or extends its list, and page is sent to the
         * server as text.
         */
        void loadBookList(String channelId, String sorted, String type,int page);


        void submitVote(String comic_id,String pos);

        void receiveCoupon(String type, String couponid);
    }
}
