/*
 * Robolectric tests that drive the ad SDK the way the app does. setUp clears three SDK singletons,
 * configures AdSdk with AdConfigProvider and an image proxy, and waits until scene config arrives
 * from the server AppRun.server() names. Each test then loads a native, splash or reward ad and
 * checks the chosen provider, the requested image and the callbacks in order, recorded as strings
 * in events. idle drains the main looper so queued SDK work and callbacks run before each
 * assertion.
 */
package com.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.IImageImpl;
import com.sdk.ad.base.interfaces.IRewardVideoNative;
import com.sdk.ad.base.listener.AdViewListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IRewardVideoAdStateListener;
import com.sdk.ad.base.listener.ISplashAdStateListener;
import com.sdk.ad.strategy.StrategyManager;
import com.sdk.ad.view.template.AdBigImageTemplate2;
import com.sdk.ad.view.template.R;
import com.solritec.common.client.data.sharedpreference.PrefsHelper;
import com.welbeno.comicapp.AppRun;
import com.welbeno.comicapp.ad.RewardVideoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import ad.sdk.AdConfigProvider;

/**
 * The ad SDK as the app drives it (AdConfigProvider, AdSdk.init, loadAd / loadSplashAd, the reader's
 * RewardVideoManager), on the CSJ and GDT stand-ins, with the strategy config the backend stand-in serves. A
 * plain Application runs the SDK set-up of NEWSApplication.onCreate, without the app's other services.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRun.Bare.class)
public class AdSdkTest {
    /**
     * Base URL of the config server, refreshed in each setUp; expected image URLs are built from
     * it.
     */
    private static String sServer;

    private Application app;
    private Activity activity;
    private final List<String> images = new ArrayList<>();
    /**
     * Callback records in arrival order; tests check them by index, so an extra or reordered
     * callback fails the assertions.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // the ad config comes from the backend stand-in's app/config/sdkAdConf
        sServer = AppRun.server();
        // Clears each static sInstance by reflection so every test starts with fresh ad managers;
        // otherwise config or strategy progress from an earlier test would carry over and shift
        // orders like the six-load sequence.
        for (Class<?> c : new Class<?>[]{AdManager.class, AdConfigManager.class, StrategyManager.class}) {
            Field f = c.getDeclaredField("sInstance");
            f.setAccessible(true);
            f.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
        // A real activity, fully set up, so templates and splash views can be attached to its
        // content.
        activity = Robolectric.buildActivity(Activity.class).setup().get();

        // NEWSApplication.onCreate: preferences first, then the ad SDK
        PrefsHelper.init(app);
        AdSdk.setDefaultAdConfig(new AdConfigProvider(app));
        // All three overloads record the URL instead of loading it, which lets tests assert which
        // creative image was requested.
        AdSdk.setImageProxyImpl(new IImageImpl() {
            @Override
            public void loadImage(Context context, ImageView imageView, String url) {
                images.add(url);
            }

            @Override
            public void loadImage(Context context, ImageView imageView, String url, int res) {
                images.add(url);
            }

            @Override
            public void loadCircleImage(Context context, ImageView imageView, String url) {
                images.add(url);
            }
        });
        AdSdk.init(app);
        // Config arrives asynchronously: poll up to 200 times, sleeping 20 ms and draining the
        // main looper each round, about 4 seconds at most, until the comic_me scene is known.
        for (int i = 0; i < 200 && AdConfigManager.getInstance().getAdSceneConfig(app, "comic_me") == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull("config fetched from " + sServer, AdConfigManager.getInstance().getAdSceneConfig(app, "comic_me"));
    }

    @Test
    public void nativeSceneEndsInTemplateThatReportsShowAndClick() {
        List<View> views = load("comic_me");
        // The first record names the provider and scene that loaded, so this scene must be served
        // by csj.
        assertEquals("csj:comic_me", events.get(0));
        // The cast fails unless the scene renders the AdBigImageTemplate2 template.
        AdBigImageTemplate2 template = (AdBigImageTemplate2) views.get(0);
        assertEquals(sServer + "img/ad.png", images.get(0));

        // Show is only recorded once the template is attached and the looper has run, so it lands
        // at index 1, before the click.
        activity.setContentView(template);
        idle();
        template.findViewById(R.id.item_layout).performClick();
        assertEquals("show", events.get(1));
        assertEquals("click", events.get(2));
    }

    @Test
    public void strategyFollowsPriorityAndPlayInterval() {
        // Six loads are two full rounds of the three-step rotation, so the pattern is shown to
        // repeat.
        for (int i = 0; i < 6; i++) {
            load("comic_update");
        }
        // gdt (priority 2) twice per turn, then csj once
        assertEquals("[gdt_native:comic_update, gdt_native:comic_update, csj:comic_update, "
                + "gdt_native:comic_update, gdt_native:comic_update, csj:comic_update]", events.toString());
    }

    @Test
    public void unknownSceneFails() {
        // An unknown scene never reaches onLoadedView, so load returns null, and the error
        // listener records code -2.
        assertNull(load("no_such_scene"));
        assertEquals("error:-2", events.get(0));
    }

    @Test
    public void splashOfTheConfiguredNetworkShowsInTheContainer() {
        FrameLayout container = new FrameLayout(activity);
        // The container is attached before the request so the splash view lands in a live
        // hierarchy.
        activity.setContentView(container);
        AdSdk.loadSplashAd(activity, AdConfigProvider.SPLASH_SCENE, container, new ISplashAdStateListener() {
            @Override
            public void onAdLoad(IAdRequestNative adapter, View view) {
                events.add("load:" + adapter.getAdProvider());
            }

            @Override
            public void onADClicked(IAdRequestNative adapter) {
            }

            @Override
            public void onADDismissed(IAdRequestNative adapter) {
            }

            @Override
            public void onAdShow(IAdRequestNative adapter, View view) {
                events.add("show");
            }

            @Override
            public void onAdSkip(IAdRequestNative adapter) {
            }

            @Override
            public void onAdTimeOver(IAdRequestNative adapter) {
            }

            @Override
            public void onError(IAdRequestNative adapter, int code, String message) {
                events.add("error");
            }
        });
        idle();
        // Exactly one child means the splash view was added once; contains, not an index, checks
        // the provider, since the test does not fix the order of load and show records.
        assertEquals(1, container.getChildCount());
        assertTrue(events.contains("load:csj"));
    }

    @Test
    public void readerRewardVideosRewardAfterPlaying() {
        // Nothing is ready on the first call; after the looper idles, the next two calls each
        // return one video.
        assertNull(RewardVideoManager.nextRewardVideo(activity));
        idle();
        // one video from each reward scene: CSJ first, then GDT
        IRewardVideoNative[] videos = {RewardVideoManager.nextRewardVideo(activity), RewardVideoManager.nextRewardVideo(activity)};
        String[] providers = {"csj", "gdt"};
        for (int i = 0; i < videos.length; i++) {
            IRewardVideoNative video = videos[i];
            String provider = providers[i];
            assertNotNull(provider, video);
            // Cleared per video so each assertion sees only that video's callbacks.
            events.clear();
            video.setAdInteractionListener(new IRewardVideoAdStateListener() {
                @Override
                public void onRewardVideoAdLoad(IAdRequestNative adapter) {
                }

                @Override
                public void onVideoCached(IAdRequestNative adapter) {
                }

                @Override
                public void onAdShow(IAdRequestNative adapter) {
                }

                @Override
                public void onAdClick(IAdRequestNative adapter) {
                }

                @Override
                public void onVideoComplete(IAdRequestNative adapter) {
                    events.add("complete");
                }

                @Override
                public void onAdClose(IAdRequestNative adapter) {
                    events.add("close");
                }

                @Override
                public void onReward(IAdRequestNative adapter, boolean verify) {
                    events.add("reward:" + adapter.getAdProvider() + ":" + verify);
                }

                @Override
                public void onError(IAdRequestNative adapter, int errorCode, String errorMsg) {
                    events.add("error");
                }

                @Override
                public void onSkippedVideo(IAdRequestNative adapter) {
                }
            });
            // Arms the SDK class of the matching provider, TTRewardVideoAd for csj and
            // RewardVideoAD for gdt, so this playback grants a verified reward.
            if (i == 0) {
                TTRewardVideoAd.grantNextReward();
            } else {
                RewardVideoAD.grantNextReward();
            }
            video.showVideoAd(activity, null);
            idle();
            // Expects completion, then a reward with verify true, then close, and no error.
            assertEquals(provider, "[complete, reward:" + provider + ":true, close]", events.toString());
        }
    }

    /**
     * AdSdk.loadAd as the app's screens call it; records the provider and scene of the loaded ad,
     * or the error, and the show and click events.
     */
    private List<View> load(String scene) {
        // Holds views handed to onLoadedView; it is read only after idle, so callbacks queued on
        // the looper have run.
        final List<List<View>> loaded = new ArrayList<>();
        AdSdk.loadAd(activity, scene, new AdViewListener() {
            @Override
            public void onError(IAdRequestNative adRequest, int errorCode, String errorMsg) {
                events.add("error:" + errorCode);
            }

            @Override
            public void onLoadedView(IAdRequestNative adRequest, List<View> views) {
                events.add(adRequest.getAdProvider() + ":" + adRequest.getSceneId());
                loaded.add(views);
            }
        }, new IAdStateListener() {
            // Of the state callbacks, only show and click are recorded; the rest ignore their
            // events.
            @Override
            public void onADClicked(IAdRequestNative adapter, View view) {
                events.add("click");
            }

            @Override
            public void onAdShow(IAdRequestNative adapter, View view) {
                events.add("show");
            }

            @Override
            public void onAdClosed(IAdRequestNative adapter, View view) {
            }

            @Override
            public void onError(IAdRequestNative adapter, int errorCode, String message) {
            }

            @Override
            public void onAdCreativeClick(IAdRequestNative adapter, View view) {
            }

            @Override
            public void onDetailShow(IAdRequestNative adapter, View view) {
            }

            @Override
            public void onIconClick(IAdRequestNative adapter, View view) {
            }

            @Override
            public void onDetailClick(IAdRequestNative adapter, View view) {
            }

            @Override
            public void onDislikeItemSelected(IAdRequestNative adapter, int position, String reason, boolean enforce) {
            }
        }, null);
        idle();
        // Returns the first batch of views, or null when nothing loaded, as on the error path.
        return loaded.isEmpty() ? null : loaded.get(0);
    }

    private static void idle() {
        // Runs every task queued on Robolectric's main looper; SDK callbacks posted there wait
        // until a test calls this.
        shadowOf(Looper.getMainLooper()).idle();
    }

}
