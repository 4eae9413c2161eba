/*
 * Routes a received Bundle to one of two LogReporter fields. The event name comes from the outer
 * bundle, and a target value in its nested extras bundle picks the reporter: primaryListener when
 * it equals TARGET_PRIMARY, secondaryListener otherwise.
 */
package app.crashreport;

import analytics.AnalyticsApi;

import android.os.Bundle;

import androidx.annotation.Nullable;

import events.LogReporter;

import logging.Logger;

import app.strings.ReflectHelper;

import java.util.Locale;

public final class BundleResultListener implements AnalyticsApi.EventListener {
    public static final String KEY_EVENT;
    public static final String KEY_EXTRAS;
    public static final String KEY_TARGET;
    public static final String TARGET_PRIMARY;
    public LogReporter primaryListener;
    public LogReporter secondaryListener;

    static {
        // The four keys are resolved once at class load, before any bundle can be read.
        KEY_TARGET = ReflectHelper.decodeString("");
        KEY_EVENT = ReflectHelper.decodeString("");
        KEY_EXTRAS = ReflectHelper.decodeString("");
        TARGET_PRIMARY = ReflectHelper.decodeString("");
    }

    public final void onBundleReceived(int i6, @Nullable Bundle bundle) {
        LogReporter logReporter;
        Logger logger = Logger.DEFAULT;
        String.format(Locale.US, ReflectHelper.decodeString(""), Integer.valueOf(i6), bundle);
        logger.isLoggable(2);
        // A null bundle, or one without an event string, reaches neither reporter.
        if (bundle == null) {
            return;
        }
        String string = bundle.getString(KEY_EVENT);
        if (string != null) {
            Bundle bundle2 = bundle.getBundle(KEY_EXTRAS);
            // Missing extras become an empty Bundle, so the reporter gets a non-null bundle and
            // the null target routes to secondaryListener.
            if (bundle2 == null) {
                bundle2 = new Bundle();
            }
            String string2 = bundle2.getString(KEY_TARGET);
            if (TARGET_PRIMARY.equals(string2)) {
                logReporter = this.primaryListener;
            } else {
                logReporter = this.secondaryListener;
            }
            // If the chosen reporter is unset, the event is dropped.
            if (logReporter != null) {
                logReporter.log(string, bundle2);
            }
        }
    }
}
