// Stand-in for the Pangle SDK's ad stats utils (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class AdStatsUtils {
    public static void log(String p0) {
    }

    public static CharSequence getStatsTag(AdModel p0) {
        return null;
    }

    public static Object getSystemInfo() {
        return null;
    }

    public static Object getDeviceExtra() {
        return null;
    }

    public static Object getAppInfo() {
        return null;
    }

    public static Object getTrackingId(AdModel p0) {
        return null;
    }

    public static String getHandlerName(int p0) {
        return null;
    }

    public static String formatId(Object p0) {
        return null;
    }

    public static Object getConnectionType() {
        return null;
    }

    public static Object getDeviceId() {
        return null;
    }

    public static String getAppName() {
        return null;
    }

    public static String getStatsExtra(AdModel p0) {
        return null;
    }

    public static boolean isAppInstalled(Context p0, String p1) {
        return false;
    }

    public static Intent getLaunchIntent(Context p0, String p1) {
        return null;
    }

    public static Object convertTag(String p0) {
        return null;
    }

    public static AdStatsUtils.ResolveResult resolveActivity(Context p0, Intent p1) {
        return null;
    }

    public static boolean hasBrowser(Context p0) {
        return false;
    }

    public static String getTag(AdModel p0) {
        return null;
    }

    public static Object getAdSource(String p0) {
        return null;
    }

    // No API host: the URL is the path as given.
    public static String getValue(String p0) {
        return p0;
    }

    public static String getSessionId() {
        return null;
    }

    public static void openTarget(Activity p0, Object p1) {
    }

    public static String getSlotTypeName(Object p0) {
        return null;
    }

    public static class ResolveResult {
        public ComponentName component;
        public int matchCount;
    }

    public static int getEventTag(String tag) {
        return 0;
    }
}
