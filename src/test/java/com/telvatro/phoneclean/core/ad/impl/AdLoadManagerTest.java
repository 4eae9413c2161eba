/*
 * Drives AdLoadManager.loadAd against the in-memory settings store, and drives a Pangle native
 * handler's failure path, recording each outcome through the callbacks handed to the load.
 */
package com.telvatro.phoneclean.core.ad.impl;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.telvatro.phoneclean.AppInstance;
import com.telvatro.phoneclean.core.ad.impl.limit.request.RequestLimitParser;
import com.telvatro.phoneclean.data.ConfigGetter;
import com.telvatro.phoneclean.data.ShadowConfigGetter;
import com.telvatro.phoneclean.data.enums.AdScene;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import adconfig.AdConfig;
import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowConfigGetter.class,
        instrumentedPackages = "com.telvatro.phoneclean.data")
public class AdLoadManagerTest {
    // Until the stored no-request time a load asks no network and lets the page go on; after it the scene's slots are
    // tried (none is configured here, so the load fails)
    @Test
    public void noRequestTimeHoldsLoadsBackUntilItPasses() {
        AppInstance.attach();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Each load's Kotlin callback appends its boolean here and must return Unit.INSTANCE,
        // because Java sees the Kotlin function type as returning Unit.
        List<Boolean> results = new ArrayList<>();
        // Takes a snapshot of the recorded request limits; an unchanged size after the held load
        // shows that it made no request.
        int requests = RequestLimitParser.instance.getRequestLimits().size();
        Calendar until = Calendar.getInstance();
        until.add(Calendar.MINUTE, 30);
        ConfigGetter.put(new SetNoRequestTimeStamp(until));
        AdLoadManager.loadAd(activity, AdScene.SPLASH, 0, ok -> { results.add(ok); return Unit.INSTANCE; });
        assertEquals(List.of(true), results);
        assertEquals(requests, RequestLimitParser.instance.getRequestLimits().size());

        // Adding 30 minutes and then subtracting 31 puts the no-request time one minute in the
        // past, so the second load is no longer held.
        until.add(Calendar.MINUTE, -31);
        ConfigGetter.put(new SetNoRequestTimeStamp(until));
        AdLoadManager.loadAd(activity, AdScene.SPLASH, 0, ok -> { results.add(ok); return Unit.INSTANCE; });
        // The first result stays in the list, so the second load appends false after it.
        assertEquals(List.of(true, false), results);
    }

    // A load error first tries the placement's other slots; the slot's caller hears one failure, once none is left
    @Test
    public void failedLoadWithNoFallbackFailsTheSlotOnce() {
        AppInstance.attach();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The counter is a one-element array because the anonymous callback can change effectively
        // final locals only through their contents.
        int[] failures = {0};
        AdInnerCallback callback = new AdInnerCallback(activity, new PangleNativeAdHandler(AdLoadManager.instance,
                activity, 0, AdScene.SPLASH, new AdLoadManager.LoadCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure() {
                        failures[0]++;
                    }
                }));
        AdConfig config = new AdConfig();
        // This placement has no other slot to fall back to, so the load error goes straight to the
        // handler's LoadCallback.
        config.placement = "no_pool";
        callback.adSlot = config;
        callback.onLoadError(new RuntimeException("no fill"));
        // The count must be exactly one; a count of two would mean the failure reached the caller
        // twice.
        assertEquals(1, failures[0]);
    }
}
