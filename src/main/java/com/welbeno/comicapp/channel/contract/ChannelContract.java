/*
 * Defines the MVP pair for the update channel screen: the presenter's getChannel starts a fetch,
 * and the view receives the result through showChannels and supplies bindLifecycle so the
 * presenter's stream stops at a chosen fragment event.
 */
package com.welbeno.comicapp.channel.contract;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.GengXinChannelModel;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.annotations.NonNull;

import java.util.List;

/**
 * <pre>
 *     desc   : 更新频道
 * </pre>
 */

public interface ChannelContract {

    interface ChannelPresenter extends BaseMvpContract.PresenterContract<ChannelView> {
        void getChannel();

    }

    interface ChannelView extends BaseMvpContract.ViewContract {
        /**
         * 显示频道
         *
         * @param channelList 频道列表
         */
        void showChannels(List<GengXinChannelModel> channelList);


        <T> LifecycleTransformer<T> bindLifecycle(@NonNull com.trello.rxlifecycle2.android.FragmentEvent lifecycleEvent);
    }
}
