// Stand-in for the Pangle SDK's playable utils (ad model class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.model;

public class PlayableUtils {
    public static boolean isPlayable(AdModel p0) {
        return false;
    }

    public static boolean isVideoPlayable(AdModel p0) {
        return false;
    }

    public static boolean hasPlayableEndCard(Object p0) {
        return false;
    }

    public static boolean isVideoPlayable(Object p0) {
        return false;
    }

    public static boolean isPlayable(Object p0) {
        return false;
    }

    public static boolean isPlayableRewardMode(AdModel p0) {
        return false;
    }

    public static boolean hasPlayableEndCardPage(AdModel p0) {
        return false;
    }

    public static boolean isPlayableTimedMode(AdModel p0) {
        return false;
    }

    public static boolean isPlayableEndCard(AdModel p0) {
        return false;
    }

    public static boolean isLoadTimeoutEnabled(AdModel p0) {
        return false;
    }

    public static long getLoadTimeoutSeconds(AdModel p0) {
        return 0L;
    }

    public static int toErrorCode(int p0) {
        return 0;
    }

    public static CharSequence getPlayableConfig(AdModel p0) {
        return null;
    }

    public static String getPlayableUrl(AdModel p0) {
        return null;
    }

    public static boolean isPlayableAd(AdModel p0) {
        return false;
    }

    public static boolean isPlayableVideo(AdModel p0) {
        return false;
    }
}
