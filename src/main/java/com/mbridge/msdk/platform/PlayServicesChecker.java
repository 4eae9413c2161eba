/*
 * Reads a stored boolean preference and, only when it is true, checks that Google Play services is
 * present and new enough before probing a fixed list of provider classes. checkPlayServices drives
 * the flow. A failure in the availability step logs the error and clears playServicesReady.
 * Otherwise collectProviderIds builds a joined list of the numeric ids of providers that could be
 * constructed, and a non-empty list sets the flag and is stored in providerIds. Both fields are
 * static, so the result is shared process-wide.
 */
package com.mbridge.msdk.platform;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.common.GoogleApiAvailability;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.foundation.tools.SpUtils;

import java.util.ArrayList;

import app.strings.StringDecoder;

public final class PlayServicesChecker {
    /**
     * Written only by checkPlayServices: false after the availability check throws, otherwise true
     * exactly when at least one provider id was collected.
     */
    private static boolean playServicesReady;
    /**
     * Holds the joined ids from the last non-empty probe; an empty probe leaves the previous value
     * in place.
     */
    public static String providerIds = "";

    public static void checkPlayServices() {
        // When the stored preference is absent or false, the method returns before any check and
        // leaves both fields as they were.
        if (!SpUtils.getInstance().getBoolean(StringDecoder.decodeString(""), false)) {
            return;
        }
        try {
            // Class.forName throws when the named class cannot be loaded, which sends control to
            // the catch below.
            Class.forName(StringDecoder.decodeString(""));
            GoogleApiAvailability.getInstance().getApkVersion(SdkController.getInstance().getContext());
            int requiredVersion = 11925000;
            // verifyGooglePlayServicesIsAvailable throws when Play services is missing, disabled
            // or older than requiredVersion; any throwable here counts as not ready.
            GoogleApiAvailability.getInstance().verifyGooglePlayServicesIsAvailable(SdkController.getInstance().getContext(), requiredVersion);
        } catch (Throwable e3) {
            SdkLog.logError(StringDecoder.decodeString(""), e3.getMessage());
            playServicesReady = false;
            return;
        }
        try {
            String id = collectProviderIds();
            // An empty id string means no provider could be constructed.
            playServicesReady = !TextUtils.isEmpty(id);
            if (!playServicesReady) {
                return;
            }
            providerIds = id;
        } catch (Throwable e2) {
            SdkLog.logError(StringDecoder.decodeString(""), e2.getMessage());
        }
    }

    // Joins the ids of the providers whose class can be loaded and instantiated with the context.
    private static String collectProviderIds() {
        ArrayList<Pair<Integer, String>> providers = new ArrayList<>();
        providers.add(Pair.create(1, StringDecoder.decodeString("")));
        providers.add(Pair.create(2, StringDecoder.decodeString("")));
        providers.add(Pair.create(3, StringDecoder.decodeString("")));
        providers.add(Pair.create(4, StringDecoder.decodeString("")));
        try {
            StringBuilder r = new StringBuilder();
            ClassLoader classLoader = SdkController.getInstance().getContext().getClassLoader();
            // Each provider is tried on its own, so a failing class is only logged and skipped,
            // and ids keep list order; for example, if only providers 1 and 3 construct, the
            // result is 1, separator, 3.
            for (Pair<Integer, String> p : providers) {
                try {
                    Object obj = classLoader.loadClass((String) p.second).getConstructor(new Class[]{Context.class}).newInstance(new Object[]{SdkController.getInstance().getContext()});
                    String providerName = obj.getClass().getName();
                    if (!TextUtils.isEmpty(providerName)) {
                        // The separator goes only between entries, never before the first.
                        if (r.length() > 0) {
                            r.append(StringDecoder.decodeString(""));
                        }
                        r.append(p.first);
                    }
                } catch (Throwable e) {
                    SdkLog.logError(StringDecoder.decodeString(""), e.getMessage());
                }
            }
            return r.toString();
        } catch (Throwable e2) {
            SdkLog.logError(StringDecoder.decodeString(""), e2.getMessage());
            return "";
        }
    }
}
