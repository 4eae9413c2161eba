/*
 * Feeds AdRevenueTracker three revenue reports of 0.004 USD each. It watches both the accumulator
 * in the in-memory settings store and the purchases list of FacebookLogger's logger.
 */
package com.telvatro.phoneclean.core.ad.impl.manager;

import static org.junit.Assert.assertEquals;

import com.telvatro.phoneclean.AppInstance;
import com.telvatro.phoneclean.data.ConfigGetter;
import com.telvatro.phoneclean.data.ShadowConfigGetter;
import com.telvatro.phoneclean.event.FacebookLogger;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowConfigGetter.class,
        instrumentedPackages = "com.telvatro.phoneclean.data")
public class AdRevenueTrackerTest {
    // Revenue below a cent is added up in the settings store; once the total reaches a cent it is logged to Facebook
    // as one purchase and the total starts again
    @Test
    public void revenueIsAddedUpUntilItReachesACent() {
        AppInstance.attach();
        // The singleton logger's purchases list may already hold entries, so the asserts count
        // from its size before the reports.
        List<BigDecimal> purchases = FacebookLogger.instance.logger.purchases;
        int before = purchases.size();
        for (int i = 0; i < 2; i++) {
            AdRevenueTracker.instance.trackAdRevenue("splash", "unit", "admob", "native", 0.004d, "USD", "", "", "");
        }
        assertEquals(before, purchases.size());
        // 0.004 + 0.004 = 0.008 is under a cent, so nothing was logged; the tolerance absorbs
        // double rounding.
        assertEquals(0.008d, ConfigGetter.get().getNewAccu(), 1e-9);
        AdRevenueTracker.instance.trackAdRevenue("splash", "unit", "admob", "native", 0.004d, "USD", "", "", "");
        assertEquals(before + 1, purchases.size());
        // The third report brings the total to 0.012, which is logged whole as a single purchase.
        assertEquals(0.012d, purchases.get(before).doubleValue(), 1e-9);
        assertEquals(0d, ConfigGetter.get().getNewAccu(), 0d);
    }
}
