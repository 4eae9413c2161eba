// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl.mediation;

import android.app.Activity;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

/**
 * Each static hook here ignores its arguments and does nothing; c returns only String.valueOf of
 * the given object.
 */
public class g {
    public static void wrsGnksBtHjYkGZTkzbE(g owner, MaxAdapterResponseParameters parameters, Activity activity) {
    }

    public static void s6YcMnxnnQ(g owner, MaxAdapterResponseParameters parameters, Activity activity) {
    }

    public static void QNQzNwxNv6wrYv6zw(g owner, Activity activity) {
    }

    public static void kwxMYjYMxvB(g owner, Activity activity) {
    }

    public static void MZMHnMEr6rnBMxvxMMtx6N(g owner, com.applovin.impl.ge response, Activity activity) {
    }

    public static void QtznbGn6NEvnBYr(g owner, com.applovin.impl.ge response, Runnable runnable) {
    }

    public static String c(g callbacks) {
        return String.valueOf(callbacks);
    }

    public static class c {
    }
}
