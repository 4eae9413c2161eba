/*
 * Collects device, app and network facts and caches most of them in static fields, so later calls
 * skip repeated system lookups. Many getters first check an SdkCore tag and the SettingsManager
 * enabled flag, and return an empty or zero value when either blocks collection. The network type
 * lives in one shared static field. getNetworkType reads it, and NetworkTypeTask, running on the
 * single-thread executor, writes it back through setNetworkType. initDeviceInfo warms the package
 * and version caches and stores permission flags in AdConstants, and getNetworkTypeName reads one
 * of those flags.
 */
package com.anythink.expressad.foundation.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import strings.StringDecoder;

import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.config.SettingsManager;
import com.anythink.core.common.util.DeviceInfo;
import com.anythink.expressad.foundation.constants.AdConstants;
import com.anythink.expressad.foundation.threadpool.ThreadPoolManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

@SuppressLint("NewApi")
public final class DeviceInfo2 extends DeviceStatusHelper {
    private static final String tag = StringDecoder.decodeString("");
    /**
     * A value of -1 means no read has happened yet; getTotalMemory forces a read while it is -1
     * and stores the result in decimal megabytes.
     */
    private static int totalMemoryMb = -1;
    /**
     * Same -1 rule as totalMemoryMb, used by getAvailableMemory.
     */
    private static int availableMemoryMb = -1;
    /**
     * Stays -1 until getNetworkType first runs. After that it holds 0, 9 for Wi-Fi, or a
     * generation from classifyNetworkType written by NetworkTypeTask.
     */
    private static int networkType = -1;
    private static String cachedModel = "";
    private static String sdkVersionString = "";
    private static String packageName = "";
    private static String versionName = "";
    /**
     * A value of 0 means not yet read, so getVersionCode keeps trying until it caches a nonzero
     * code.
     */
    private static int versionCode = 0;
    private static String cachedAbi = "";
    private static String cachedCpuAbi = "";
    private static int cachedState = -1;
    private static String installerPackage = "";
    private static int targetSdkVersion = 0;
    private static String supportedAbis = "";
    /**
     * Overwritten on each getSourceType call, so it holds only the latest result.
     */
    private static int sourceType = 0;

    private DeviceInfo2() {
    }

    // Maps a TelephonyManager network type to its generation (2 to 5), or 0 if unknown.
    public static int classifyNetworkType(int networkTypeCode) {
        // Codes follow the TelephonyManager NETWORK_TYPE constants: for example, 13 (LTE) returns
        // 4 and 20 (NR) returns 5. Code 0 and any code not listed fall to default and return 0.
        switch (networkTypeCode) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
                return 2;
            case 20:
                return 5;
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
                return 3;
            case 13:
                return 4;
            default:
                return 0;
        }
    }

    // Returns the cached network type and refreshes it in the background once it is known.
    @SuppressLint("MissingPermission")
    public static int getNetworkType() {
        try {
            Context context = SdkCore.getInstance().getAppContext();
            // If the tag blocks collection, or settings are disabled or unreadable, the cached
            // value is returned unchanged (possibly still -1) and no refresh is scheduled.
            if (SdkCore.getInstance().isTagEnabled(StringDecoder.decodeString(""))) {
                return networkType;
            }
            try {
                if (!(SettingsManager.getInstance(SdkCore.getInstance().getAppContext()).isEnabled())) {
                    return networkType;
                }
            } catch (Exception e) {
                return networkType;
            }
            if (context == null) {
                return networkType;
            }
            // Once a value exists, a new NetworkTypeTask is submitted only when nothing is running
            // on the single executor, and the old value is returned at once. The caller sees the
            // refreshed type on a later call.
            if (networkType != -1) {
                try {
                    NetworkTypeTask task = new NetworkTypeTask(context);
                    if (ThreadPoolManager.getSingleExecutor().getActiveCount() <= 0) {
                        ThreadPoolManager.getSingleExecutor().execute(task);
                    }
                } catch (Throwable e) {
                    e.getMessage();
                }
                return networkType;
            }
            // The first allowed call stores 0 instead of querying, so the field leaves -1 and the
            // next call starts the background refresh.
            networkType = 0;
            return 0;
        } catch (Throwable e) {
            e.getMessage();
            networkType = 0;
            return 0;
        }
    }

    /**
     * Writes the shared value that getNetworkType returns; NetworkTypeTask calls it from the
     * executor thread, and it returns what it stored.
     */
    public static int setNetworkType(int v) {
        networkType = v;
        return v;
    }

    /**
     * Reads targetSdkVersion from the application info once and caches it. A null context returns
     * whatever is cached, which is 0 if nothing was read.
     */
    private static int getTargetSdkVersion(Context context) {
        if (context == null) {
            return targetSdkVersion;
        }
        if (targetSdkVersion == 0) {
            try {
                targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return targetSdkVersion;
    }

    /**
     * Recomputed on every call: returns 1 when the SIM id from DeviceInfo equals the first
     * constant, 2 when the secondary id equals the second, otherwise 0. Any exception also yields
     * 0.
     */
    public static int getSourceType() {
        try {
            if (TextUtils.equals(StringDecoder.decodeString(""), DeviceInfo.getSimId(SdkCore.getInstance().getAppContext()))) {
                sourceType = 1;
            } else if (TextUtils.equals(StringDecoder.decodeString(""), DeviceInfo.getSecondaryIdFromHelper(SdkCore.getInstance().getAppContext()))) {
                sourceType = 2;
            } else {
                sourceType = 0;
            }
        } catch (Exception e) {
            sourceType = 0;
            e.getMessage();
        }
        return sourceType;
    }

    /**
     * Delegates to getReserved, which returns 0 in every case.
     */
    public static int reserved() {
        return getReserved();
    }

    public static int getReserved() {
        return 0;
    }

    /**
     * Joins manufacturer and model with one space, so manufacturer X and model Y give "X Y".
     * Returns empty when the tag blocks collection or settings are disabled or unreadable.
     */
    public static String buildDeviceJson() {
        if (SdkCore.getInstance().isTagEnabled(StringDecoder.decodeString(""))) {
            return "";
        }
        boolean enabled;
        try {
            enabled = SettingsManager.getInstance(SdkCore.getInstance().getAppContext()).isEnabled();
        } catch (
                Exception e) {
            return "";
        }
        if (!enabled)
            return "";
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * Returns 2 for landscape and 1 for everything else, including portrait, undefined
     * orientation, a null context or missing resources.
     */
    public static int getOrientation(Context context) {
        if (context != null && context.getResources() != null) {
            Configuration configuration = context.getResources().getConfiguration();
            if (configuration == null) {
                return 1;
            }
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                return 2;
            }
        }
        return 1;
    }

    /**
     * Gated like buildDeviceJson; returns 0 when blocked, when context is null, or on any failure.
     */
    public static int getScreenWidth(Context context) {
        if (SdkCore.getInstance().isTagEnabled(StringDecoder.decodeString(""))) {
            return 0;
        }
        boolean enabled;
        try {
            enabled = SettingsManager.getInstance(SdkCore.getInstance().getAppContext()).isEnabled();
        } catch (
                Exception e) {
            return 0;
        }
        if (!enabled)
            return 0;
        if (context == null) {
            return 0;
        }
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Prefers the full physical width from getRealScreenSize. If the map lacks the
            // looked-up entry, as happens when that method caught an error, it falls back to the
            // resource display metrics width.
            HashMap map = getRealScreenSize(context);
            if (map.get(StringDecoder.decodeString("")) == null) {
                return displayMetrics.widthPixels;
            }
            return (Integer) map.get(StringDecoder.decodeString(""));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int getScreenHeight(Context context) {
        if (SdkCore.getInstance().isTagEnabled(StringDecoder.decodeString(""))) {
            return 0;
        }
        boolean enabled;
        try {
            enabled = SettingsManager.getInstance(SdkCore.getInstance().getAppContext()).isEnabled();
        } catch (
                Exception e) {
            return 0;
        }
        if (!enabled)
            return 0;
        if (context == null) {
            return 0;
        }
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Same preference and fallback as getScreenWidth, using the height entry and
            // heightPixels.
            HashMap map = getRealScreenSize(context);
            if (map.get(StringDecoder.decodeString("")) == null) {
                return displayMetrics.heightPixels;
            }
            return (Integer) map.get(StringDecoder.decodeString(""));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Reads total RAM through readTotalMemory, stores it in decimal megabytes, and records the
     * read time in preferences; for example, 4,000,000,000 bytes becomes 4000. Once a positive
     * value is cached, it is returned without checking the timestamp.
     */
    public static int getTotalMemory() {
        // This settings check sits outside any try, so an exception from SettingsManager reaches
        // the caller.
        if (!(SettingsManager.getInstance(SdkCore.getInstance().getAppContext()).isEnabled())) {
            return 0;
        }
        if (totalMemoryMb <= 0) {
            try {
                Context appContext = SdkCore.getInstance().getAppContext();
                long prefTime = (long) PrefsUtils.getPref(appContext, StringDecoder.decodeString(""), (long) 0);
                long now = System.currentTimeMillis();
                // Rereads when more than 30 minutes (1,800,000 ms) have passed since the stored
                // time, or when no read has happened yet. A stored time of 0 always counts as
                // stale.
                if (now - prefTime > 30 * 60 * 1000 || totalMemoryMb == -1) {
                    long memoryBytes = readTotalMemory();
                    totalMemoryMb = Long.valueOf(memoryBytes / 1000 / 1000).intValue();
                    PrefsUtils.putPref(appContext, StringDecoder.decodeString(""), now);
                }
            } catch (Throwable e) {
                e.getMessage();
            }
        }
        return totalMemoryMb;
    }

    /**
     * Uses the same 30-minute rule as getTotalMemory but has no positive-value shortcut, so a
     * stale timestamp triggers a new read even when a value is cached. Failures keep the previous
     * value, which is -1 if nothing was ever read.
     */
    public static int getAvailableMemory() {
        try {
            if (!(SettingsManager.getInstance(SdkCore.getInstance().getAppContext()).isEnabled())) {
                return 0;
            }
            Context appContext = SdkCore.getInstance().getAppContext();
            long prefTime = (long) PrefsUtils.getPref(appContext, StringDecoder.decodeString(""), (long) 0);
            long now = System.currentTimeMillis();
            if (now - prefTime > 30 * 60 * 1000 || availableMemoryMb == -1) {
                long memoryBytes = readAvailableMemory();
                availableMemoryMb = Long.valueOf(memoryBytes / 1000 / 1000).intValue();
                PrefsUtils.putPref(appContext, StringDecoder.decodeString(""), now);
            }
        } catch (Throwable e) {
            e.getMessage();
        }
        return availableMemoryMb;
    }

    /**
     * Caches SDK_INT as text after the first allowed call, so 33 becomes "33". Returns empty while
     * blocked.
     */
    public static String getSdkVersionString() {
        if (SdkCore.getInstance().isTagEnabled(StringDecoder.decodeString(""))) {
            return "";
        }
        boolean enabled;
        try {
            enabled = SettingsManager.getInstance(SdkCore.getInstance().getAppContext()).isEnabled();
        } catch (
                Exception e) {
            return "";
        }
        if (!enabled)
            return "";
        if (TextUtils.isEmpty(sdkVersionString)) {
            sdkVersionString = String.valueOf(getSdkVersion());
        }
        return sdkVersionString;
    }

    public static int getSdkVersion() {
        try {
            return Build.VERSION.SDK_INT;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Fills a map with the full physical height and width from Display.getRealMetrics. A null
     * context or any failure returns the map with no entries, and the screen getters treat that as
     * the signal to fall back.
     */
    public static HashMap getRealScreenSize(Context context) {
        HashMap<String, Integer> map = new HashMap<>();
        if (context == null) {
            return map;
        }
        try {
            WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decodeString(""));
            Display display = wm.getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getRealMetrics(dm);
            map.put(StringDecoder.decodeString(""), dm.heightPixels);
            map.put(StringDecoder.decodeString(""), dm.widthPixels);
        } catch (Exception e) {
            e.getMessage();
        }
        return map;
    }

    /**
     * Builds a bracketed list such as "[arm64-v8a, armeabi-v7a]" from Build.SUPPORTED_ABIS and
     * caches it. While settings are disabled it stores an empty string, so the check runs again on
     * the next call.
     */
    public static String getSupportedAbis() {
        if (TextUtils.isEmpty(supportedAbis)) {
            if (!(SettingsManager.getInstance(SdkCore.getInstance().getAppContext()).isEnabled())) {
                supportedAbis = "";
            } else {
                supportedAbis = Arrays.asList(Build.SUPPORTED_ABIS).toString();
            }
        }
        return supportedAbis;
    }

    /**
     * Codes 0 (no network) and 9 (Wi-Fi, as NetworkTypeTask stores them) return empty. For any
     * other code, and only when the telephony permission flag set by initDeviceInfo is true, it
     * returns the raw TelephonyManager network type as text, so 13 becomes "13". The argument is
     * not what gets converted.
     */
    public static String getNetworkTypeName(Context context, int networkTypeCode) {
        if (networkTypeCode == 0 || networkTypeCode == 9) {
            return "";
        }
        try {
            if (AdConstants.telephonyPermissionGranted) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decodeString(""));
                if (tm == null) {
                    return "";
                }
                int code = tm.getNetworkType();
                return String.valueOf(code);
            }
        } catch (Throwable e) {
            e.getMessage();
        }
        return "";
    }

    /**
     * Returns a random UUID, or null if generation throws.
     */
    private static UUID generateUuid() {
        UUID uuid = null;
        try {
            uuid = UUID.randomUUID();
        } catch (Throwable e) {
            e.getMessage();
        }
        return uuid;
    }

    /**
     * Calls startSdkReflectively directly when already on the main looper, and otherwise posts it
     * through SdkCore.runOnMain. A null context does nothing, and any throwable is swallowed.
     */
    public static void runOnMainThread(final Context context) {
        if (context == null)
            return;
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                startSdkReflectively(context);
            } else {
                SdkCore.getInstance().runOnMain(new Runnable() {
                    @Override
                    public final void run() {
                        startSdkReflectively(context);
                    }
                });
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Warms the package name, version name, version code and target SDK caches, and stores two
     * permission checks in AdConstants. Getter return values are discarded because only their
     * caching side effects matter. A failure at any step silently skips the steps after it.
     */
    private static void initDeviceInfo(Context context) {
        try {
            getPackageName(context);
            getVersionName(context);
            getVersionCode(context);
            getOrientation(context);
            AdConstants.secondaryPermissionGranted = CommonUtils.hasPermission(StringDecoder.decodeString(""), context);

            AdConstants.telephonyPermissionGranted = CommonUtils.hasPermission(StringDecoder.decodeString(""), context);
            getTargetSdkVersion(context);
        } catch (Throwable e) {
        }
    }

    /**
     * Caches the version code once it is nonzero. A failed lookup returns -1 without caching, so
     * the next call tries again.
     */
    public static int getVersionCode(Context context) {
        if (context == null) {
            return versionCode;
        }
        if (versionCode == 0) {
            try {
                PackageInfo packageInfo = DeviceInfo.getPackageInfo2(context);
                versionCode = packageInfo.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        }
        return versionCode;
    }

    /**
     * Caches the version name once it is non-empty; on failure it returns empty and tries again
     * next time. A null context returns the cache as it stands.
     */
    public static String getVersionName(Context context) {
        if (context == null) {
            return versionName;
        }
        try {
            if (TextUtils.isEmpty(versionName)) {
                PackageInfo packageInfo = DeviceInfo.getPackageInfo2(context);
                versionName = packageInfo.versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return versionName;
    }

    /**
     * Same caching and failure pattern as getVersionName, applied to the package name.
     */
    public static String getPackageName(Context context) {
        if (context == null) {
            return packageName;
        }
        try {
            if (TextUtils.isEmpty(packageName)) {
                PackageInfo packageInfo = DeviceInfo.getPackageInfo2(context);
                packageName = packageInfo.packageName;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return packageName;
    }

    /**
     * Computes the screen diagonal in inches as sqrt((widthPx/xdpi)^2 + (heightPx/ydpi)^2) and
     * treats 6 inches or more as a tablet. For example, 1080x1920 px at 440 dpi gives about 2.45
     * and 4.36 inches, a diagonal near 5.0, so the result is false.
     */
    private static boolean isTablet(Context context) {
        if (context == null) {
            return false;
        }
        try {
            WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decodeString(""));
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            double width = Math.pow(dm.widthPixels / dm.xdpi, 2);
            double height = Math.pow(dm.heightPixels / dm.ydpi, 2);
            double diagonal = width + height;
            if (Math.sqrt(diagonal) >= 6.0)
                return true;
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * Uses the same submission rule as getNetworkType: it queues a NetworkTypeTask only while the
     * single executor has no active task.
     */
    private static void updateNetworkType(Context context) {
        try {
            NetworkTypeTask task = new NetworkTypeTask(context);
            if (ThreadPoolManager.getSingleExecutor().getActiveCount() <= 0) {
                ThreadPoolManager.getSingleExecutor().execute(task);
            }
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    private static int getCachedState() {
        return cachedState;
    }


    /**
     * Returns the cached installer package once it is non-empty. Otherwise it asks PackageManager
     * for the installer of targetPackage and caches the answer; if that answer is empty or null,
     * later calls ask again.
     */
    private static String getInstallerPackage(String targetPackage, Context context) {
        try {
            if (!TextUtils.isEmpty(installerPackage)) {
                return installerPackage;
            }
            if (!TextUtils.isEmpty(targetPackage) && context != null) {
                PackageManager pm = context.getPackageManager();
                installerPackage = pm.getInstallerPackageName(targetPackage);
                StringDecoder.decodeString("");
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
        return installerPackage;
    }

    /**
     * Returns total RAM in bytes from ActivityManager.MemoryInfo, or 0 when there is no app
     * context. Exceptions propagate, and getTotalMemory and getDeviceIdentifier catch them.
     */
    private static long readTotalMemory() {
        Context context = SdkCore.getInstance().getAppContext();
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decodeString(""));
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            return info.totalMem;
        }
        return 0;
    }

    /**
     * Same as readTotalMemory but returns availMem, the currently available RAM in bytes.
     */
    private static long readAvailableMemory() {
        Context context = SdkCore.getInstance().getAppContext();
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decodeString(""));
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            return info.availMem;
        }
        return 0;
    }

    /**
     * Uncached form of getSupportedAbis: it reads the list on every call, or returns empty while
     * settings are disabled.
     */
    private static String readSupportedAbis() {
        if (!(SettingsManager.getInstance(SdkCore.getInstance().getAppContext()).isEnabled())) {
            return "";
        }
        return Arrays.asList(Build.SUPPORTED_ABIS).toString();
    }

    /**
     * Returns the legacy primary ABI field, or empty while settings are disabled.
     */
    private static String readCpuAbi() {
        if (!(SettingsManager.getInstance(SdkCore.getInstance().getAppContext()).isEnabled())) {
            return "";
        }
        return Build.CPU_ABI;
    }

    /**
     * Returns the legacy secondary ABI field, or empty while settings are disabled.
     */
    private static String readCpuAbi2() {
        if (!(SettingsManager.getInstance(SdkCore.getInstance().getAppContext()).isEnabled())) {
            return "";
        }
        return Build.CPU_ABI2;
    }

    /**
     * Looks up a stored value in preferences under a key built from the unique id, the total RAM
     * and an empty model string, and returns any hit as is. On a miss it builds a JSON object from
     * the placeholder, total memory and unique id fields, encrypts its text with CipherUtil and
     * stores the result under the same key. Any exception returns the value read so far, or empty
     * if the read itself failed.
     */
    public static String getDeviceIdentifier() {
        String storedValue = "";
        try {
            Context context = SdkCore.getInstance().getAppContext();
            long uniqueId = DeviceIdUtils.getUniqueId();
            // Total memory here is in raw bytes, not the megabytes getTotalMemory caches, so a
            // change in reported RAM produces a new key and a newly stored value.
            long total = readTotalMemory();
            String model = "";
            String keySource = StringDecoder.decodeString("") + uniqueId + StringDecoder.decodeString("") + total + StringDecoder.decodeString("") + model;
            storedValue = (String) PrefsUtils.getPref(context, keySource, "");
            if (!TextUtils.isEmpty(storedValue)) {
                return storedValue;
            }
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decodeString(""), getPlaceholder());
                json.put(StringDecoder.decodeString(""), String.valueOf(total));
                json.put(StringDecoder.decodeString(""), String.valueOf(uniqueId));
                json.put(StringDecoder.decodeString(""), "");
                json.put(StringDecoder.decodeString(""), "");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            storedValue = CipherUtil.encrypt(json.toString());
            PrefsUtils.putPref(context, keySource, storedValue);
            return storedValue;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return storedValue;
    }

    /**
     * Returns an empty string in every case, so the first JSON field is always empty.
     */
    private static String getPlaceholder() {
        return "";
    }

}
