package com.anythink.interstitial.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.telvatro.phoneclean.AppInstance;
import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback;
import com.telvatro.phoneclean.data.ShadowConfigGetter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import adconfig.AdConfig;
import app.ad.interstitial2.InterstitialAdListener;
import app.ad.interstitial2.InterstitialAdLoader;
import parcel.writer.AdCallback;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowConfigGetter.class,
        instrumentedPackages = "com.telvatro.phoneclean.data")
public class InterstitialLoadTest {

    // The app's TopOn interstitial load runs the SDK's InterstitialAdManager and placement loader (f_2) on the SDK's
    // thread dispatcher; with no app key or, after init, no settings server, the load ends in the SDK's
    // onInterstitialAdLoadFail, which hands its AdError to the app's InterstitialAdListener
    @Test
    public void loadWithoutServerEndsInTheAppsLoadFailListener() throws Exception {
        AppInstance.attach();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfig slot = new AdConfig();
        slot.placementId = "placement";
        Throwable[] error = new Throwable[1];
        AdInnerCallback callback = new AdInnerCallback(activity, new AdCallback() {
            @Override
            public void onLoadError(Throwable e) {
                error[0] = e;
            }
        });
        callback.setAdSlot(slot);
        new InterstitialAdLoader().load(activity, slot, callback);
        Throwable stop = null;
        for (int i = 0; i < 250 && error[0] == null && stop == null; i++) {
            Thread.sleep(20);
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (Throwable e) {
                stop = e;
            }
        }
        // the SDK's error code is a hidden string: the app's listener stops where it parses it, before the page hears
        assertTrue(String.valueOf(stop), stop instanceof NumberFormatException);
        StackTraceElement at = Arrays.stream(stop.getStackTrace())
                .filter(e -> !e.getClassName().startsWith("java.")).findFirst().get();
        assertEquals(InterstitialAdListener.class.getName() + ".onInterstitialAdLoadFail",
                at.getClassName() + "." + at.getMethodName());
        assertNull(error[0]);
    }
}
