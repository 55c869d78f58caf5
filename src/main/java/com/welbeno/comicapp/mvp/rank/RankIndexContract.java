/*
 * Defines how the ranking index screen and its presenter talk. The presenter loads the channel
 * list for a user id and hands it to showChannels. The view supplies a transformer that ties a
 * stream to one of its fragment lifecycle events.
 */
package com.welbeno.comicapp.mvp.rank;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.GengXinChannelModel;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.annotations.NonNull;

import java.util.List;

public interface RankIndexContract {
    interface RankIndexView extends BaseMvpContract.ViewContract{
        void showChannels(List<GengXinChannelModel> list);

        <T> LifecycleTransformer<T> bindLifecycle(@NonNull FragmentEvent event);
    }

    interface RankIndexPresenterContract extends BaseMvpContract.PresenterContract<RankIndexView>{
        void loadChannels(String uid);
    }
}
