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
    public static final Companion sYMYNjZsjrNBYEcTsvs6 = Companion;

    public final List<BigDecimal> purchases = new ArrayList<>();
    public final MZMHnMEr6rnBMxvxMMtx6N_2 rZnThwbhzn_4 = new MZMHnMEr6rnBMxvxMMtx6N_2();

    /**
     * Only the amount is kept and the currency and parameters are ignored, whereas Facebook's
     * logPurchase logs a purchase app event that carries them.
     */
    public void logPurchase(BigDecimal amount, Currency currency, Bundle parameters) {
        synchronized (purchases) {
            purchases.add(amount);
        }
    }

    public static final class Companion {
        public AppEventsLogger newLogger(Context context) {
            return new AppEventsLogger();
        }

        public AppEventsLogger sYMYNjZsjrNBYEcTsvs6(Context context) {
            return newLogger(context);
        }

        public String rZnThwbhzn(Context context) {
            return null;
        }
    }

    public enum FlushBehavior {
        AUTO,
        xMNYnN6nYxkzQnwxYxwn
    }
}
