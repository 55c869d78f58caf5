/*
 * Defines how the child home screen's presenter and view talk to each other. The presenter offers
 * two loads, a single home tab and the preloaded home feed, and sends results back through the
 * view's show methods. View2 also exposes bindUntilEvent so the presenter can tie its requests to
 * the activity lifecycle.
 */
package com.welbeno.comicapp.mvpchildren.childrenhome;

import androidx.annotation.NonNull;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.HomeTabEntity;
import com.welbeno.comicapp.bean.comic.PreloadHomeModel;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public interface ChildHomeContract {

    interface Presenter extends BaseMvpContract.PresenterContract<View2> {
        void loadHomeTab(String deviceId, String tabId, String show);

        void loadPreloadHome(String mode, int page, String showKey, String deviceId);
    }

    interface View2 extends BaseMvpContract.ViewContract {
        void showResult(Object result);
        void showHomeTab(HomeTabEntity entity);

        void showPreloadList(List<PreloadHomeModel> list);

        void showHomeTabList(List<HomeTabEntity> tabList);

        <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event);
    }

}
