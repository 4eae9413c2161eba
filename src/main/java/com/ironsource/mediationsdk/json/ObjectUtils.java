/*
 * Static null helpers: firstNonNull picks the first argument unless it is null, and checkNotNull
 * logs the given message as an API error and returns false for a null object, true otherwise.
 */
package com.ironsource.mediationsdk.json;

import app.io.Checks;
import app.strings.ReflectHelper;

import com.ironsource.mediationsdk.logger.IronLog;

public final class ObjectUtils {
    static {
        new ObjectUtils();
    }

    private ObjectUtils() {
    }

    /**
     * Returns null when both are null.
     */
    public static final <T> T firstNonNull(T first, T second) {
        return first == null ? second : first;
    }

    public static final boolean checkNotNull(Object obj, String errorMessage) {
        Checks.checkNotNullParameter(errorMessage, ReflectHelper.decodeString(""));
        ReflectHelper.decodeString("");

        if (obj != null) {
            return true;
        } else {
            IronLog.API.error(errorMessage);
            return false;
        }
    }
}
