package com.ralnevan.insight.filestore;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.ralnevan.insight.upload.CrashTransport;

import static app.strings.ReflectHelper.decodeString;

/**
 * Provides utility methods for detecting network connectivity status and types in Android environments.
 */
public final class NetworkUtils {

    /**
     * Gets a string representation of the current network type.
     * 
     * @param ctx Application context
     * @return String representation of the network type
     */
    public static String getNetworkType2(Context ctx) {
        return toNetworkTypeString(detectNetworkType(ctx));
    }

    /**
     * Converts a network type enum value to its string representation.
     * 
     * @param type Network type enum
     * @return String name of the network type or empty string if it has none
     */
    public static String toNetworkTypeString(CrashTransport.NetworkType type) {
        try {
            switch (type) {
                case WIFI: return decodeString("");
                case MOBILE_2G: return decodeString("");
                case MOBILE_3G: return decodeString("");
                case MOBILE_4G: return decodeString("");
                case MOBILE: return decodeString("");
                case MOBILE_5G: return decodeString("");
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Checks if network connectivity is available on the device.
     * 
     * @param ctx Application context
     * @return true if network is available, false otherwise
     */
    public static boolean isNetworkAvailable(Context ctx) {
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) ctx.getSystemService(decodeString(""));
            if (connectivityManager == null) return false;
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isAvailable();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Detects the current network connection type.
     * Determines whether connected to WiFi, mobile network, or offline.
     * For mobile connections, additionally identifies the specific network technology.
     * 
     * @param ctx Application context
     * @return Enum representing the current network type
     */
    private static CrashTransport.NetworkType detectNetworkType(Context ctx) {
        try {
            ConnectivityManager connMgr =
                    (ConnectivityManager) ctx.getSystemService(decodeString(""));
            if (connMgr == null) return CrashTransport.NetworkType.NONE;
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (null != networkInfo && networkInfo.isAvailable()) {
                int type = networkInfo.getType();
                if (1 == type) {
                    return CrashTransport.NetworkType.WIFI;
                } else if (type == 0) {
                    int subtype = ((TelephonyManager) ctx
                            .getSystemService(decodeString("")))
                            .getNetworkType();
                    switch (subtype) {
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                            return CrashTransport.NetworkType.MOBILE_3G;
                        case 13:
                            return CrashTransport.NetworkType.MOBILE_4G;
                        case 20:
                            return CrashTransport.NetworkType.MOBILE_5G;
                        default:
                            return CrashTransport.NetworkType.MOBILE;
                    }
                } else {
                    return CrashTransport.NetworkType.MOBILE;
                }
            } else {
                return CrashTransport.NetworkType.NONE;
            }
        } catch (Throwable ignored) {
            return CrashTransport.NetworkType.MOBILE;
        }
    }

}
