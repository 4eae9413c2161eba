package com.bytedance.sdk.openadsdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.bytedance.sdk.openadsdk.bootstrap.SdkSettings;
import com.bytedance.sdk.openadsdk.core.lifecycle.ActivityLifecycleTracker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PangleSdkTest {

    @Test
    public void initReportsSuccessAndTracksActivities() {
        Application app = ApplicationProvider.getApplicationContext();
        final List<String> events = new ArrayList<>();
        PAGConfig config = new PAGConfig.Builder().appId("app").supportMultiProcess(false).useTextureView(true).build();
        PAGSdk.init(app, config, new PAGSdk.PAGInitCallback() {
            @Override
            public void success() {
                events.add("success");
            }

            @Override
            public void fail(int code, String msg) {
                events.add("fail");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertEquals("success", events.get(0));
        assertTrue(PAGSdk.isInitSuccess());
        assertTrue(ActivityLifecycleTracker.getInstance(app).getStats("sn", 0L, 1).startsWith("{"));
        // The settings fetch has no server: the settings answer their defaults.
        assertEquals(7, SdkSettings.getInt("k", 7));
    }

    @Test
    public void nativeInterstitialAndBannerLoadsEndInTheFailureCallback() {
        final List<Integer> codes = new ArrayList<>();
        final List<String> messages = new ArrayList<>();
        PAGNativeAd.loadAd("unit", new PAGNativeRequest(), new PAGNativeAdLoadListener() {
            @Override
            public void onAdLoaded(PAGNativeAd ad) {
                codes.add(0);
            }

            @Override
            public void onError(int code, String message) {
                codes.add(code);
                messages.add(message);
            }
        });
        PAGInterstitialAd.loadAd("unit", new PAGInterstitialRequest(), new PAGInterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(PAGInterstitialAd ad) {
                codes.add(0);
            }

            @Override
            public void onError(int code, String message) {
                codes.add(code);
                messages.add(message);
            }
        });
        PAGBannerAd.loadAd("unit", new PAGBannerRequest(PAGBannerSize.BANNER_W_300_H_250), new PAGBannerAdLoadListener() {
            @Override
            public void onAdLoaded(PAGBannerAd ad) {
                codes.add(0);
            }

            @Override
            public void onError(int code, String message) {
                codes.add(code);
                messages.add(message);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, codes.size());
        for (int code : codes) {
            assertEquals(PAGErrorCode.NO_FILL, code);
        }
        // The SDK's load callbacks put their own message in place of a missing one.
        assertNotNull(messages.get(1));
        assertNotNull(messages.get(2));
    }
}
