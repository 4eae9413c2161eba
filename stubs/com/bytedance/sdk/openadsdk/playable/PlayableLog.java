// Stand-in for the Pangle SDK's playable log (playable ads class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.playable;

public class PlayableLog {
    public static void setErrorLogger(Object p0) {
    }

    public static class ErrorLogger {
        public void logError(String tag, String msg, Throwable t) {
        }
    }
}
