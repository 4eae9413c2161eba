/*
 * Collects device state as short strings for reporting. The values are a file-path and build-tag
 * check, a pair of system properties, the CPU ABIs, charging state and battery level, VPN
 * connectivity, and two values read through a static string lookup on a class loaded by
 * reflection. Most methods catch their own failures and return a fallback, usually an empty
 * string, instead of throwing. Several public methods only delegate to another, so the two names
 * in each such pair return the same value.
 */
package com.anythink.core.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Method;

import app.strings.StringDecoder;

/**
 * 采集设备状态信息
 */
public class DeviceInfo2 {
    /**
     * The paths are decoded once, when the class loads, and are shared by every call.
     */
    private static final String[] CHECKED_PATHS = new String[]{
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString(""),
            StringDecoder.decodeString("")
    };

    public static String checkBuildTagsAndPaths() {
        try {
            boolean pathExists = false;
            // The loop stops at the first path that exists; the later paths are not checked.
            for (String path : CHECKED_PATHS) {
                File file = new File(path);
                if (file.exists()) {
                    pathExists = true;
                    break;
                }
            }
            String tags = Build.TAGS;
            // A matching substring in Build.TAGS or any existing path selects the first result; if
            // both are absent, the second result is chosen; an exception gives "".
            if ((tags != null && tags.contains(StringDecoder.decodeString(""))) || pathExists) {
                return StringDecoder.decodeString("");
            } else {
                return StringDecoder.decodeString("");
            }
        } catch (Throwable e) {
            return "";
        }
    }

    public static String detectEmulator(Context context) {
        return checkBuildTagsAndPaths();
    }

    public static String checkSystemProperties(Context context) {
        try {
            String property = System.getProperty(StringDecoder.decodeString(""));
            String numericProperty = System.getProperty(StringDecoder.decodeString(""));
            // A missing numeric property is replaced by a decoded default before parsing; a
            // non-numeric value throws NumberFormatException, and the method returns "".
            int parsedValue = Integer.parseInt(numericProperty == null ? StringDecoder.decodeString("") : numericProperty);

            // The first result needs a non-empty first property and a parsed value other than -1;
            // anything else gives the second result.
            if (!TextUtils.isEmpty(property) && parsedValue != -1) {
                return StringDecoder.decodeString("");
            }
            return StringDecoder.decodeString("");
        } catch (Throwable e) {
            return "";
        }
    }

    public static String readAlternateId(Context context) {
        return checkSystemProperties(context);
    }

    /**
     * Loads a class by name through the context's class loader and invokes its public static
     * method that takes one String, passing key; for a static method the receiver argument is
     * ignored, and a null context or any reflection failure gives null.
     */
    private static String reflectStaticString(Context context, String key) {
        if (context == null) return null;
        try {
            ClassLoader loader = context.getClassLoader();
            Class clazz = loader.loadClass(StringDecoder.decodeString(""));
            Method method = clazz.getMethod(
                    StringDecoder.decodeString(""),
                    String.class
            );
            return (String) method.invoke(clazz, key);
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getCpuAbi() {
        try {
            String cpuAbi = Build.CPU_ABI;
            String cpuAbi2 = Build.CPU_ABI2;
            // The second ABI is appended after a decoded separator only when it is non-empty.
            if (!TextUtils.isEmpty(cpuAbi2)) {
                cpuAbi += StringDecoder.decodeString("") + cpuAbi2;
            }
            if (cpuAbi != null) {
                return cpuAbi;
            }
        } catch (Throwable e) {
            // ignore
        }
        return "";
    }

    public static String getCpuAbi2() {
        return getCpuAbi();
    }

    public static String getChargingState(Context context) {
        boolean charging = false;
        boolean pluggedAc = false;
        boolean pluggedUsb = false;
        try {
            IntentFilter intentfilter = new IntentFilter(StringDecoder.decodeString(""));
            // Registering a null receiver returns the current sticky intent that matches the
            // filter, if there is one, and leaves nothing registered; a null result makes the next
            // line throw, and the catch absorbs it.
            Intent batteryStatus = context.registerReceiver(null, intentfilter);

            int status = batteryStatus.getIntExtra(StringDecoder.decodeString(""), -1);
            charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;

            int chargePlug = batteryStatus.getIntExtra(StringDecoder.decodeString(""), -1);
            pluggedAc = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;
            pluggedUsb = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
        } catch (Throwable e) {
            // ignore
        }

        // "1" only when the status is charging or full and the plug is AC or USB; any other plug
        // type, no plug, or any failure gives "2".
        return String.valueOf((charging && (pluggedAc || pluggedUsb)) ? 1 : 2);
    }

    public static String getNetworkStatus(Context context) {
        return StringDecoder.decodeString(isVpnConnected(context) ? "" : "");
    }

    public static String getPropertyContainsFlag(Context context) {
        String value = reflectStaticString(context, StringDecoder.decodeString(""));
        // A null result from the reflective lookup, an empty value, or a value lacking the
        // substring selects the second decoded result.
        return StringDecoder.decodeString(value != null && !TextUtils.isEmpty(value)
                && value.contains(StringDecoder.decodeString("")) ? "" : "");
    }

    public static String getPropertyEqualsFlag(Context context) {
        String value = reflectStaticString(context, StringDecoder.decodeString(""));
        // An exact match is required; a null value from the lookup simply does not match.
        if (StringDecoder.decodeString("").equals(value)) {
            return StringDecoder.decodeString("");
        }
        return StringDecoder.decodeString("");
    }

    public static String getHookFlag(Context context) {
        return getPropertyContainsFlag(context);
    }

    public static String getFrameworkFlag(Context context) {
        return getPropertyEqualsFlag(context);
    }

    public static String getBatteryLevel(Context context) {
        try {
            BatteryManager batteryManager = (BatteryManager) context.getSystemService(StringDecoder.decodeString(""));
            // The capacity property is returned as a decimal string; a missing service or any
            // failure gives "".
            return String.valueOf(batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY));
        } catch (Throwable e) {
            return "";
        }
    }

    private static boolean isVpnConnected(Context context) {
        boolean isConnected = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decodeString(""));
            if (connectivityManager == null) {
                return false;
            }
            // The result is null when the system has no VPN network info, which leaves isConnected
            // false; any Exception also gives false.
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN);
            if (networkInfo != null) {
                isConnected = networkInfo.isConnected();
            }
        } catch (Exception e) {
            // ignore
        }
        return isConnected;
    }

    private static boolean propertyEqualsFlag(Context context) {
        String value = reflectStaticString(context, StringDecoder.decodeString(""));
        // Boolean form of the exact-match check; a null lookup result gives false.
        return StringDecoder.decodeString("").equals(value);
    }

    private static boolean propertyContainsFlag(Context context) {
        String value = reflectStaticString(context, StringDecoder.decodeString(""));
        // Boolean form of the substring check; it is true only for a non-null, non-empty value
        // containing the substring.
        return value != null && !TextUtils.isEmpty(value)
                && value.contains(StringDecoder.decodeString(""));
    }

}
