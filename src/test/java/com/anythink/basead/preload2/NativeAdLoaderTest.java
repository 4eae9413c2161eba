package com.anythink.basead.preload2;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.anythink.basead.show.NativeAdListener;
import com.anythink.basead.support.StringPair;
import com.anythink.core.common.cache2.PlacementInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdLoaderTest {

    // The own-offer native load goes through the preload AdLoader2 and its placement request; with no server
    // the request fails and the SDK's own failure callback reaches the listener.
    @Test
    public void loadWithoutServerEndsInLoadError() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        PlacementInfo placement = new PlacementInfo();
        placement.placementId = "placement";
        placement.adSourceId = "source";
        placement.unitId = "unit";
        StringPair[] failure = new StringPair[1];
        new NativeAdLoader(app, null, placement, false).loadNativeAd(new NativeAdListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
            }

            @Override
            public void onNativeAdLoadError(StringPair error) {
                failure[0] = error;
            }
        });
        for (int i = 0; i < 250 && failure[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(failure[0]);
    }
}
