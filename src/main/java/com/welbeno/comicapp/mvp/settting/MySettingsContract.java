/*
 * Pairs the settings screen with its presenter under the app's MVP base: the presenter, typed on
 * View2, takes requests keyed by string ids and reports back through View2's three display calls.
 */
package com.welbeno.comicapp.mvp.settting;

import com.welbeno.comicapp.base.BaseMvpContract;
import com.welbeno.comicapp.bean.comic.ActStatus;
import com.solritec.common.client.bean.UpdateInfoEntity;

/**
 * Contract between the settings screen and SettingPresenter.
 */
public interface MySettingsContract {
    interface View2 extends BaseMvpContract.ViewContract {
        /**
         * 活动开关状态, 决定免广告入口是否显示
         */
        void showActStatus(ActStatus status);

        /**
         * 活动状态取不到时隐藏免广告入口
         */
        void hideAdEntries();

        void showUpdateInfo(UpdateInfoEntity updateInfo);
    }

    /**
     * Binding to View2 through the base contract's type parameter lets the presenter call the
     * display methods directly.
     */
    interface Presenter extends BaseMvpContract.PresenterContract<View2> {
        /**
         * 取活动开关状态
         */
        void refreshSettings(String id);

        /**
         * 上报个性化推荐开关
         */
        void reportPropToggle(String id, String propertyId, String k, String v);

        /**
         * 取版本更新信息
         */
        void loadActStatus(String comicId);
    }
}
