package com.telvatro.phoneclean.core.ad.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;

import com.telvatro.phoneclean.AppInstance;
import com.telvatro.phoneclean.core.ad.impl.limit.request.RequestLimitParser;
import com.telvatro.phoneclean.data.enums.AdScene;

import java.util.Calendar;
import java.util.List;

import adconfig.AdConfig;
import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback;

import kotlin.Unit;
import limits.RequestRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdLoadManagerTest {
    @Test
    public void requestHistoryWithHiddenLimitsOpensNoPeriodAndStopsAtTheStore() {
        AppInstance.attach();
        List<Object> history = RequestLimitParser.instance.getRequestLimits();
        int before = history.size();
        long now = System.currentTimeMillis();
        for (int i = 0; i < 50; i++) {
            history.add(new RequestRecord(now));
        }
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // the limits' remote keys are hidden and read as 0: no throttle; the no-request time read then stops
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> AdLoadManager.loadAd(activity, AdScene.SPLASH, 0, ok -> Unit.INSTANCE));
        assertEquals("Unable to get message info for com.telvatro.phoneclean.Config", e.getMessage());
        assertEquals(before + 50, history.size());
    }

    @Test
    public void noRequestPeriodEndsAtTheGivenTime() {
        Calendar until = Calendar.getInstance();
        until.add(Calendar.MINUTE, 30);
        com.telvatro.phoneclean.Config.Builder builder = com.telvatro.phoneclean.Config.newBuilder();
        new SetNoRequestTimeStamp(until).invoke(builder);
        assertEquals(until.getTimeInMillis(), builder.getNoRequestTime());
    }

    // A load error first tries the placement's other slots; the slot's caller hears one failure, once none is left
    @Test
    public void failedLoadWithNoFallbackFailsTheSlotOnce() {
        AppInstance.attach();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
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
        config.placement = "no_pool";
        callback.adSlot = config;
        callback.onLoadError(new RuntimeException("no fill"));
        assertEquals(1, failures[0]);
    }
}
