// Stand-in for the IronSource SDK's utilities: the session of this start; no network (no server).
package com.ironsource.mediationsdk.utils;

import java.util.UUID;

public final class IronSourceUtils {
    private static final String sessionId = UUID.randomUUID().toString();

    private IronSourceUtils() {
    }

    public static boolean isNetworkConnected(android.content.Context context) {
        return false;
    }

    public static void sendAutomationLog(String message) {
    }

    public static String getSessionId() {
        return sessionId;
    }
}
