package com.telvatro.phoneclean.core.ad.impl.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.telvatro.phoneclean.AppInstance;
import com.telvatro.phoneclean.event.FacebookLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdRevenueTrackerTest {
    // The running total lives in the settings store (hidden protobuf info): the first read stops, nothing is reported
    @Test
    public void revenueAccumulationStopsAtTheSettingsStore() {
        AppInstance.attach();
        int before = FacebookLogger.instance.logger.purchases.size();
        assertEquals("Unable to get message info for com.telvatro.phoneclean.Config", assertThrows(RuntimeException.class,
                () -> AdRevenueTracker.instance.trackAdRevenue("splash", "unit", "admob", "native", 0.5d, "USD", "", "", "")).getMessage());
        assertEquals(before, FacebookLogger.instance.logger.purchases.size());
    }
}
