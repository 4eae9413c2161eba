package com.telvatro.phoneclean.event;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.telvatro.phoneclean.AppInstance;

import java.math.BigDecimal;

/** Ad revenue reported by the app is logged to Facebook as a purchase. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FacebookPurchaseTest {
    @Test
    public void adRevenueIsLoggedAsPurchase() {
        AppInstance.attach();
        int before = FacebookLogger.instance.logger.purchases.size();
        PhoneManagerProAnalytics.instance.reportAdPainEvent(null, "", "unit", "source", "native",
                0.05d, "USD", null, null, null, null);
        assertEquals(before + 1, FacebookLogger.instance.logger.purchases.size());
        assertEquals(BigDecimal.valueOf(0.05d), FacebookLogger.instance.logger.purchases.get(before));
    }
}
