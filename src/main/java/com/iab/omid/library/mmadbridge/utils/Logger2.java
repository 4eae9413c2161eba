/*
 * Gates error, debug and info messages on LogSettings.enabled and a non-empty message, and calls
 * StringDecoder.decodeString inside each gate. logError also passes its gate whenever an exception
 * is given, even when logging is disabled.
 */
package com.iab.omid.library.mmadbridge.utils;

import android.text.TextUtils;

import app.strings.StringDecoder;

public final class Logger2 {

    public static void logError(String message, Exception exception) {
        if ((com.iab.omid.library.mmadbridge.LogSettings.enabled && !TextUtils.isEmpty(message)) || exception != null) {
            StringDecoder.decodeString("");
        }
    }

    public static void logDebug(String message) {
        if (com.iab.omid.library.mmadbridge.LogSettings.enabled && !TextUtils.isEmpty(message)) {
            StringDecoder.decodeString("");
        }
    }

    public static void logInfo(String message) {
        if (com.iab.omid.library.mmadbridge.LogSettings.enabled && !TextUtils.isEmpty(message)) {
            StringDecoder.decodeString("");
        }
    }

}
