/*
 * Declares the calls between the home screen and its presenter. The presenter loads comic lists,
 * preload pages, the index, history, navigation tips, tabs and update info. The view has a show
 * method for each kind of result, plus bindLifecycle for tying streams to fragment lifecycle
 * events.
 */
package com.welbeno.comicapp.mvp.home;

import androidx.annotation.NonNull;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.BannerEntity;
import com.welbeno.comicapp.bean.comic.HomeTabEntity;
import com.welbeno.comicapp.bean.comic.IndexHistoryEntity;
import com.welbeno.comicapp.bean.comic.NavTips;
import com.welbeno.comicapp.bean.comic.PreloadHomeModel;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.solritec.common.client.bean.UpdateInfoEntity;

import java.util.List;

public interface HomeContract
{
        /**
         * bindLifecycle returns a transformer bound to one given FragmentEvent, so a stream can be
         * tied to a specific point in the fragment's lifecycle.
         */
        interface View2 extends BaseMvpContract.ViewContract
        {
                <T> LifecycleTransformer<T> bindLifecycle(@NonNull com.trello.rxlifecycle2.android.FragmentEvent lifecycle);

                void showNavTips(NavTips budgetToolTips);

                void showData(Object o);

                void showHomeTabs(List<HomeTabEntity> entity);

                void showBanners(List<BannerEntity> entity);

                void showPreloadList(List<PreloadHomeModel> entity);

                void showPreloadMore(List<PreloadHomeModel> entity);

                void showIndexHistory(IndexHistoryEntity homeTabEntity);

                void showHomeTab(HomeTabEntity homeTabEntity);

                void showUpdateInfo(UpdateInfoEntity contentInfoEntity);

                void showBanner(BannerEntity bannerEntity);

                void showSecondBanner(BannerEntity bannerEntity);

                void showFloatBanner(BannerEntity bannerEntity);


        }


        interface Presenter extends BaseMvpContract.PresenterContract<View2>
        {

                /**
                 * Takes the page as text here, while loadPreloadData below takes it as an int
                 * together with a pull type.
                 */
                void loadComicList(String client_id, String page, String order);

                void loadPreloadData(String client_id, int page, String pulltype, String order);

                void loadIndex(String client_id, String version);

                void loadHistory(String client_id, String uid);

                void loadNavTips(String client_id);

                void loadHomeTabs();

                void loadUpdateInfo(String client_id);

        }

}
