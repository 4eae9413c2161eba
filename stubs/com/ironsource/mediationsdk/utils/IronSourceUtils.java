// Stand-in for the IronSource SDK's utilities: the session of this start.
package com.ironsource.mediationsdk.utils;

import java.util.UUID;

public final class IronSourceUtils {
    private static final String sessionId = UUID.randomUUID().toString();

    private IronSourceUtils() {
    }

    public static String getSessionId() {
        return sessionId;
    }
}
