// Stand-in for Facebook's AppEventsLogger: records the logged purchases locally.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public class AppEventsLogger {
    public static final Companion Companion = new Companion();

    public final List<BigDecimal> purchases = new ArrayList<>();

    public void logPurchase(BigDecimal amount, Currency currency, Bundle parameters) {
        synchronized (purchases) {
            purchases.add(amount);
        }
    }

    public static final class Companion {
        public AppEventsLogger newLogger(Context context) {
            return new AppEventsLogger();
        }
    }
}
