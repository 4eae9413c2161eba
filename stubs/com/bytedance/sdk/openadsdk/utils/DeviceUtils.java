// Stand-in for the Pangle SDK's device-state helper (volume, device type, battery, uptime): nothing known.
package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;
import com.bytedance.sdk.openadsdk.volume.NetworkStateListener;

public class DeviceUtils {
    public static int getVolume() {
        return 0;
    }

    public static int getCurrentVolume() {
        return 0;
    }

    public static int getMaxVolume() {
        return 0;
    }

    public static boolean isDeviceInfoReady() {
        return false;
    }

    public static boolean isTablet(Context context) {
        return false;
    }

    public static boolean isTv(Context context) {
        return false;
    }

    public static long getUptime() {
        return 0L;
    }

    public static float getBatteryLevel() {
        return 0f;
    }

    public static boolean isPowerSaveMode() {
        return false;
    }

    public static class AudioInfoReceiver {
        public static void addListener(NetworkStateListener listener) {
        }

        public static void removeListener(NetworkStateListener listener) {
        }
    }
}
