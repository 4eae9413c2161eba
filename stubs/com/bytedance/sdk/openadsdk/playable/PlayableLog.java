// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.playable;

public class PlayableLog {
    public static void setErrorLogger(Object p0) {
    }

    public static class ErrorLogger {
    }
}
