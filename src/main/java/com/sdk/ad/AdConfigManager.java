/*
 * Process-wide holder of ad configuration, keeping a map from scene id to ad source config and a
 * map from provider name to the object that creates source configs for it. The default reader, set
 * through setDefaultAdConfig, supplies the scene list and the app details for the strategy request
 * URL that loadCloudConfig hands to StrategyManager. The reader must be set before
 * loadCloudConfig, because building that URL calls isDebug on it without a null check.
 */
package com.sdk.ad;

import android.content.Context;
import android.os.Bundle;

import com.sdk.ad.base.config.AdAppConfigBase;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdConfig;
import com.sdk.ad.base.util.ReflectUtils;
import com.sdk.ad.config.IAdConfigReader;
import com.sdk.ad.config.IAdconfigReaderExt;
import com.sdk.ad.strategy.AdSceneConfig;
import com.sdk.ad.strategy.StrategyManager;

import java.util.HashMap;
import java.util.List;

public class AdConfigManager {
    private static AdConfigManager sInstance;
    private IAdConfigReader mDefaultConfig;
    private IAdconfigReaderExt mDefaultConfigExt;

    /**
     * Maps scene id to source config. It is filled by loadAdSourceConfig and
     * addLocalAdSourceConfig, and for a repeated id it keeps the value put last.
     */
    private HashMap<String, AdSourceConfigBase> mAdScene;
    /**
     * Maps provider name to config creator; filled by initConfig and read by createAdConfig.
     */
    private HashMap<String, IAdConfig> mAdConfigs;

    private static final String HOST_RELEASE = "app/config/sdkAdConf";
    private static final String HOST_DEBUG = "app/config/sdkAdConf";

    /**
     * 配置服务的地址：系统属性 comicapp.server（以 "/" 结尾），每次请求时读取
     */
    private static String server() {
        // Read on every call, so changing the property changes later URLs; the fallback is used
        // when the property is unset.
        return System.getProperty("comicapp.server", "https://ads.example/");
    }


    private AdConfigManager() {
        mAdScene = new HashMap<>();
        mAdConfigs = new HashMap<>();
    }

    /**
     * Loads the provider's config class by name and creates it through its no-argument
     * constructor. Failures are printed and give null, as does an unknown provider.
     */
    private IAdConfig genAdConfigImpl(String adType){
        if ("csj".equals(adType)) {
            Class<?> cls = ReflectUtils.classForName("com.sdk.ad.csj.CSJConfigImpl");
            try {
                IAdConfig adapter = (IAdConfig)cls.newInstance();
                return adapter;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if ("gdt".equals(adType)) {
            Class<?> cls = ReflectUtils.classForName("com.sdk.ad.gdt.GDTConfigImpl");
            try {
                IAdConfig adapter = (IAdConfig)cls.newInstance();
                return adapter;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * A reader in debug mode picks HOST_DEBUG and any other picks HOST_RELEASE, each appended to
     * the current server base.
     */
    private String getAdStrategyUrl(Context mContext){
        String host = server() + HOST_RELEASE;
        if(mDefaultConfig.isDebug()){
            host = server() + HOST_DEBUG;
        }
        return getUrl(mContext,host);
    }

    /**
     * Created lazily on first call; the lock makes concurrent first calls share one instance.
     */
    public static AdConfigManager getInstance() {
        if (sInstance == null) {
            synchronized (AdConfigManager.class) {
                if (sInstance == null) {
                    sInstance = new AdConfigManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Appends the package, version code, version name, channel, fixed SDK version fields and any
     * extra parameters from the extension reader. Without a reader, the passed base is ignored and
     * the release endpoint is returned with only the context's package name.
     */
    private String getUrl(Context mContext,String adStrategyUrl) {
        if(mDefaultConfig == null){
            return server()+HOST_RELEASE+"?pkg="+mContext.getPackageName();
        }
        StringBuffer sb = new StringBuffer();
        sb.append(adStrategyUrl);
        sb.append("?pkg=");
        sb.append(mDefaultConfig.getPackageName());
        sb.append("&vc=");
        sb.append(mDefaultConfig.getVersionCode());
        sb.append("&v=");
        sb.append(mDefaultConfig.getVersionName());
        sb.append("&ch=");
        sb.append(mDefaultConfig.getChannel());
        sb.append("&sdkvc=");
        sb.append(130);
        sb.append("&sdkvn=");
        sb.append("1.3.0");
        if(mDefaultConfigExt != null){
            sb.append(mDefaultConfigExt.appendUrlParams());
        }
        String url = sb.toString();
        return url;
    }

    public void loadCloudConfig(Context mContext){
        // -1 is passed as the update interval when no extension reader is set.
        long interval = -1;
        if(mDefaultConfigExt != null){
            interval = mDefaultConfigExt.getUpdateInterval();
        }
        StrategyManager.getInstance(mContext).loadConfig(getAdStrategyUrl(mContext),interval);
    }

    /**
     * Registers one config creator per provider in the list. Providers with no creator are
     * skipped, and a repeated provider replaces the earlier entry.
     */
    public void initConfig(List<AdAppConfigBase> list){
        if(null == list || list.size() <= 0 ){
            return;
        }
        int size = list.size();
        for(int i=0;i < size;i++){
            AdAppConfigBase config = list.get(i);
            IAdConfig adConfig = genAdConfigImpl(config.getAdProvider());
            if(adConfig != null){
                mAdConfigs.put(config.getAdProvider(),adConfig);
            }
        }
    }

    public void loadAdSourceConfig(){
        // Does nothing when there is no reader or the scene list is empty.
        if(mDefaultConfig == null || mDefaultConfig.getAdSceneConfig() == null
                || mDefaultConfig.getAdSceneConfig().size() <= 0){
            return;
        }
        List<AdSourceConfigBase> list = mDefaultConfig.getAdSceneConfig();
        for(int i=0;i < list.size();i++){
            AdSourceConfigBase config = list.get(i);
            mAdScene.put(config.getSceneId(), config);
        }
    }
    /**
     * Entries are put over what is already there, so for a shared scene id, whichever of this
     * method and loadAdSourceConfig runs later wins. The list must not be null.
     */
    public void addLocalAdSourceConfig(List<AdSourceConfigBase> mDefaultConfigList){
        for(int i=0;i < mDefaultConfigList.size();i++){
            AdSourceConfigBase config = mDefaultConfigList.get(i);
            mAdScene.put(config.getSceneId(), config);
        }
    }

    public List<AdAppConfigBase> loadAppConfig(){
        if(mDefaultConfig != null){
            return mDefaultConfig.getAdAppConfig();
        }
        return null;
    }

    /**
     * Returns null when the scene id was never registered.
     */
    public AdSourceConfigBase getAdSourceConfig(Context mContext,String sceneId) {
        if(mAdScene.containsKey(sceneId)) {
            return mAdScene.get(sceneId);
        }
        return null;
    }

    /**
     * Returns null when no creator was registered for the provider through initConfig.
     */
    public AdSourceConfigBase createAdConfig(String adImplType,String appId, String adCodeId, Bundle mExtraParam) {
        IAdConfig adConfig = mAdConfigs.get(adImplType);
        if(adConfig == null){
            return null;
        }
        AdSourceConfigBase retConfig = adConfig.createAdConfig(appId,adCodeId,mExtraParam);
        return retConfig;
    }

    public AdSceneConfig getAdSceneConfig(Context mContext,String sceneId){
        return StrategyManager.getInstance(mContext).getAdSceneConfig(sceneId);
    }

    /**
     * With a reader set, the empty base makes the result start directly with the query string
     * "?pkg=".
     */
    public String getSearchAdUrlParam(Context mContext) {
        return getUrl(mContext, "");
    }

    public void setDefaultAdConfig(IAdConfigReader defaultConfig) {
        mDefaultConfig = defaultConfig;
    }
    public void setDefaultConfigExt(IAdconfigReaderExt mDefaultConfigExt) {
        this.mDefaultConfigExt = mDefaultConfigExt;
    }
}
