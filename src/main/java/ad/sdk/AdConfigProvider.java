/*
 * Supplies the ad library, through IAdConfigReader, with app-level configs for the "csj" and "gdt"
 * sources, per-scene placement configs, and app and device identity. Both list methods build a new
 * list on each call, and each entry is created with its own Bundle of options. The scene constants
 * are the keys under which getAdSceneConfig registers each placement, so code asking for an ad by
 * scene must use the same strings.
 */
package ad.sdk;

import android.content.Context;
import android.os.Bundle;

import com.welbeno.comicapp.utils.BuildUtils;
import com.welbeno.comicapp.utils.ChannelUtils;
import com.sdk.ad.AdAppConfigFactory;
import com.sdk.ad.AdConfigManager;
import com.sdk.ad.base.config.AdAppConfigBase;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.config.IAdConfigReader;
import com.solritec.common.client.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class AdConfigProvider implements IAdConfigReader {
    /**
     * Each of these eight keys is registered exactly once in getAdSceneConfig, and lookups match
     * on the string values themselves.
     */
    public static final String SPLASH_SCENE = "splash_1";        // 开屏
    public static final String CHAPTER_SCENE = "chepter_1";
    public static final String CHAPTER_MID_SCENE = "chepter_mid_1";  // 章节插屏
    public static final String CHAPTER_REWARD_SCENE = "chepter_reward_1";  // 漫画激励视频
    public static final String CHAPTER_REWARD_SCENE_2 = "chepter_reward_2";
    public static final String COMIC_DETAIL_SCENE = "comic_detail";  //漫画详情页
    public static final String COMIC_UPDATE_SCENE = "comic_update";  //漫画更新页
    public static final String COMIC_ME_SCENE = "comic_me";  //漫画我的页
    /**
     * Passed as the app name to both source configs.
     */
    private String appName = "好看漫画";
    /**
     * Kept for the provider's lifetime and used for the device id, channel, IMEI and package name.
     */
    private Context context;

    public AdConfigProvider(Context context) {
        this.context = context;
    }

    @Override
    public List<AdAppConfigBase> getAdAppConfig() {
        List<AdAppConfigBase> configList = new ArrayList<>();
        AdAppConfigBase config;
        // Options for the "csj" app config only: two flags on, two off.
        Bundle bundle = new Bundle();
        bundle.putBoolean("use_texture_view", true);
        bundle.putBoolean("allow_show_notify", true);
        bundle.putBoolean("allow_showpage_screenlock", false);
        bundle.putBoolean("support_multi_process", false);
        config = AdAppConfigFactory.createInstance("csj", "YOUR_CSJ_APP_ID", appName, Tools.getAppStoreImei(context), false, false, bundle);
        // A source whose factory call returns null is left out, so the list may hold zero, one or
        // two entries.
        if (config != null) {
            configList.add(config);
        }
        // A fresh Bundle keeps the csj flags from also being handed to the "gdt" config.
        bundle = new Bundle();
        config = AdAppConfigFactory.createInstance("gdt", "YOUR_GDT_APP_ID", appName, Tools.getAppStoreImei(context), false, false, bundle);
        if (config != null) {
            configList.add(config);
        }
        return configList;
    }

    @Override
    public List<AdSourceConfigBase> getAdSceneConfig() {
        List<AdSourceConfigBase> configList = new ArrayList<>();
        AdSourceConfigBase config;
        // Every scene below uses the "csj" source, and each entry gets a new Bundle so that a key
        // like splash_timeout does not carry into later scenes.
        Bundle bundle = new Bundle();
        bundle.putInt("ad_width", 1080);
        bundle.putInt("ad_height", 1920);
        bundle.putInt("splash_timeout", 5000);
        config = AdConfigManager.getInstance().createAdConfig("csj", SPLASH_SCENE, "0", bundle);
        configList.add(config);

        //章节插屏
        bundle = new Bundle();
        bundle.putInt("ad_width", 600);
        bundle.putInt("ad_height", 257);
        bundle.putInt("ad_pos_type", 3);
        config = AdConfigManager.getInstance().createAdConfig("csj", CHAPTER_MID_SCENE, "0", bundle);
        configList.add(config);

        // Same size and ad_pos_type as the mid-chapter scene; only the scene key differs.
        bundle = new Bundle();
        bundle.putInt("ad_width", 600);
        bundle.putInt("ad_height", 257);
        bundle.putInt("ad_pos_type", 3);
        config = AdConfigManager.getInstance().createAdConfig("csj", CHAPTER_SCENE, "0", bundle);
        configList.add(config);

        //漫画详情广告配置
        bundle = new Bundle();
        bundle.putInt("ad_width", 600);
        bundle.putInt("ad_height", 257);
        bundle.putInt("ad_pos_type", 3);
        config = AdConfigManager.getInstance().createAdConfig("csj", COMIC_DETAIL_SCENE, "0", bundle);
        configList.add(config);

        bundle = new Bundle();
        bundle.putInt("ad_width", 600);
        // The update and me scenes differ from the detail scene only in passing ad_height 0
        // instead of 257.
        bundle.putInt("ad_height", 0);
        bundle.putInt("ad_pos_type", 3);
        config = AdConfigManager.getInstance().createAdConfig("csj", COMIC_UPDATE_SCENE, "0", bundle);
        configList.add(config);

        bundle = new Bundle();
        bundle.putInt("ad_width", 600);
        bundle.putInt("ad_height", 0);
        bundle.putInt("ad_pos_type", 3);
        config = AdConfigManager.getInstance().createAdConfig("csj", COMIC_ME_SCENE, "0", bundle);
        configList.add(config);

        // Both reward scenes send the same slot id and options, 3 of the "金币" reward for a fixed
        // user id, and differ only in scene key.
        bundle = new Bundle();
        bundle.putInt("ad_width", 1080);
        bundle.putInt("ad_height", 1920);
        bundle.putString("reward_name", "金币");
        bundle.putInt("reward_amount", 3);
        bundle.putString("reward_user_id", "user123");
        config = AdConfigManager.getInstance().createAdConfig("csj", CHAPTER_REWARD_SCENE, "YOUR_CSJ_REWARD_SLOT_ID", bundle);
        configList.add(config);

        bundle = new Bundle();
        bundle.putInt("ad_width", 1080);
        bundle.putInt("ad_height", 1920);
        bundle.putString("reward_name", "金币");
        bundle.putInt("reward_amount", 3);
        bundle.putString("reward_user_id", "user123");
        config = AdConfigManager.getInstance().createAdConfig("csj", CHAPTER_REWARD_SCENE_2, "YOUR_CSJ_REWARD_SLOT_ID", bundle);
        configList.add(config);
        // The list order is the order of registration above.
        return configList;
    }

    @Override
    public String getM2() {
        return "";
    }

    @Override
    public String getChannel() {
        return ChannelUtils.getChannel(context);
    }

    @Override
    public String getImei() {
        return BuildUtils.getImei(context);
    }

    @Override
    public String getPackageName() {
        return context.getPackageName();
    }

    @Override
    public int getVersionCode() {
        // Version code and name are returned as literals, not read from the installed package, so
        // they stay the same until edited here.
        return 87;
    }

    @Override
    public String getVersionName() {
        return "2.6.5";
    }

    @Override
    public boolean isDebug() {
        return false;
    }
}
