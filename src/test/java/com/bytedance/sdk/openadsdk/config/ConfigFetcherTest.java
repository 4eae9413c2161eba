package com.bytedance.sdk.openadsdk.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ads.pangle.PangleInitCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ConfigFetcherTest.ShadowStatsReporter.class,
        instrumentedPackages = "com.bytedance.sdk.openadsdk.stats")
public class ConfigFetcherTest {

    // The app's Pangle platform init (ads.pangle.PangleAdapter.init) makes this call with its app id, a hidden string;
    // here it is given. PAGSdk.init starts the SDK's settings fetch (SdkSettings' ConfigFetcher); with no server its
    // request fails, and the settings listener reports the start and then the failure.
    @Test
    public void initFetchesTheSettingsAndReportsTheFailure() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        PAGConfig config = new PAGConfig.Builder()
                .appId("app-id")
                .supportMultiProcess(false)
                .useTextureView(true)
                .build();

        PAGSdk.init(app, config, new PangleInitCallback());
        for (int i = 0; i < 250 && !ShadowStatsReporter.events.contains("failure"); i++) {
            Thread.sleep(20);
        }

        List<String> events = new ArrayList<>(ShadowStatsReporter.events);
        assertEquals(Arrays.asList("start", "failure"), events.subList(0, Math.min(2, events.size())));
        assertFalse(events.contains("success"));
    }

    /** Records what the SDK's settings listener reports (its stats reporter is a stand-in that reports nowhere). */
    @Implements(className = "com.bytedance.sdk.openadsdk.stats.StatsReporter", isInAndroidSdk = false)
    public static class ShadowStatsReporter {
        static final List<String> events = new CopyOnWriteArrayList<>();

        @Implementation
        protected static Object reportComplete(Object factory) {
            events.add("start");
            return null;
        }

        @Implementation
        protected static Object reportFailure(Object factory) {
            events.add("failure");
            return null;
        }

        @Implementation
        protected static Object reportSuccess(Object factory) {
            events.add("success");
            return null;
        }
    }
}
