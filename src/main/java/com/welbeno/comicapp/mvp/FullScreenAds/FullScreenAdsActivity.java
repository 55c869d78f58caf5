package com.welbeno.comicapp.mvp.FullScreenAds;

import com.welbeno.comicapp.mvp.welcome.WelcomeActivity;

/**
 * 退出儿童模式后重新进入应用: 与启动页相同, 先展示开屏广告再进入主界面
 * (儿童模式此时已关闭, 不会再转去儿童模式首页)。
 */
public class FullScreenAdsActivity extends WelcomeActivity {
}
