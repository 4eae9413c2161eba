package com.anythink.interstitial.manager;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterstitialLoadTest {

    // ATInterstitial.load runs the SDK's InterstitialAdManager and placement loader (f_2) on the SDK's thread
    // dispatcher; with no app key or, after init, no settings server, the load ends in onInterstitialAdLoadFail.
    @Test
    public void loadWithoutServerEndsInLoadFail() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AdError[] failure = new AdError[1];
        ATInterstitial ad = new ATInterstitial(app, "placement");
        ad.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                failure[0] = adError;
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo adInfo) {
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo adInfo) {
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo adInfo) {
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo adInfo) {
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
            }
        });
        ad.load();
        for (int i = 0; i < 250 && failure[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(failure[0]);
    }
}
