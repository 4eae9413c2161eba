/*
 * Collects device, build, app, locale, network and identifier values for the SDK and caches most
 * of them in static fields, so a later call skips the system or package lookup. Many public
 * getters first ask SdkCore whether a tag key is switched on and SettingsManager whether
 * collection is enabled. Some also check the loaded AdConfig through isUnavailable. When
 * collection is off they return an empty string or a sentinel number. init warms the caches in one
 * pass and parses the SIM operator into the country and network codes, which their getters only
 * read back. Several identifiers are read from SharedPrefs first and written back after a fresh
 * system read; initUniqueId walks a chain of identifier sources, encodes the first nonempty one
 * and stores it in SdkCore.
 */
package com.anythink.core.common.util;

import app.text.MiscUtils;
import app.strings.ReflectHelper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import com.anythink.core.api.IExHandler;
import com.anythink.core.common.cache.InspectManager;
import com.anythink.core.common.cache.InspectTarget;
import com.anythink.core.common.config.RemoteServiceClient;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.config.SettingsManager;
import com.anythink.core.common.config.OfferClickHandler;
import com.anythink.core.common.report2.EventReporter;
import com.anythink.core.common.util.thread.ThreadDispatcher;
import com.anythink.core.config.AdConfig;
import com.anythink.core.config.ConfigLoader;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Every member is static and the constructor is private, so all cached values are process-wide and
 * shared by every thread that calls in.
 */
public final class DeviceInfo {

    /**
     * Holds -1 until getNetworkFlag first runs, then 0 or 1 for the rest of the process.
     */
    private static int networkFlag = -1;
    private static String boardName;
    public static String hashedDeviceId;
    public static String screenDensity;
    private static String localId;
    private static String androidId;
    /**
     * Sentinel compared against raw Build values; a field equal to it stays cached as is but is
     * reported to callers as an empty string.
     */
    public static final String unknownValue = ReflectHelper.decodeString("");
    /**
     * The empty-string fields below mean "not loaded yet"; their getters refill them whenever they
     * are still empty, so a lookup that keeps yielding empty is repeated on every call.
     */
    private static String packageName = "";
    private static String timeZone = "";
    private static String sdkVersion = "";
    private static String cachedPrimaryId;
    private static String versionName = "";
    /**
     * Zero means "not loaded"; an app whose real version code is 0 is re-read from the package
     * manager on each getVersionCode call.
     */
    private static int cachedVersionCode = 0;
    /**
     * Null means "not loaded"; loadVersionName and getAppVersionName set it while holding lock and
     * turn a null or failed lookup into "", so it is resolved at most once.
     */
    private static String appVersionName = null;

    /**
     * Monitor guarding appVersionName; getSyncLock hands it out so other code can synchronize on
     * the same object.
     */
    private static Object lock = new Object();
    private static String osVersion = "";
    private static String jsonConfig = null;
    private static String processName;
    public static String cachedChannel = "";
    private static String cachedSecondaryId;

    public static Object getSyncLock() {
        return lock;
    }

    private static String cachedTertiaryId;
    private static String language = "";

    private static String mobileCountryCode = "";
    private static String mobileNetworkCode = "";
    private static String cachedQuaternaryId;
    /**
     * -1 means unchecked, then 1 for granted and 0 for not granted; the first answer is kept for
     * the process.
     */
    private static int hasPermissionFlag = -1;

    private static String buildType;

    private static String buildTags;

    private static String buildUser;

    private static String radioVersion;

    private static String bootloaderVersion;

    private static String hardwareName;

    private static String buildHost;

    private static String codename;

    private static String buildIncremental;

    private static String serialNumber;

    private static String buildDisplay;

    private static String cachedNetworkTag;

    private static String cachedBuildFlavor;
    private static String cachedSpare;
    private static String cachedSpareTwo;
    /**
     * -1 means unread; getStaticIntField stores 0 before the reflective read, so a failing lookup
     * is remembered as 0 and not retried.
     */
    private static int cachedFieldValue = -1;
    private static String cachedSpareFourValue = "";
    private static String cachedSpareThree;
    /**
     * Same scheme as cachedFieldValue, used by getReflectedInt.
     */
    private static int cachedMethodResult = -1;
    private static PackageInfo cachedPackageInfo;
    /**
     * Set before the Settings.Secure read in getAndroidId, so even a throwing read is attempted
     * only once.
     */
    private static boolean androidIdFetched;
    public static String installerPackage;
    /**
     * -1 for error, 1 for a zero setting and 2 for a non-zero one; 0 until the first read.
     */
    private static int secureSettingState;
    private static boolean secureSettingChecked;

    /**
     * Shared map filled by saveJsonEntry; writers lock on this object itself.
     */
    private static final JSONObject extraJson = new JSONObject();
    /**
     * Null means SharedPrefs has not been consulted; an empty string means it was consulted and
     * held nothing, which stops further prefs reads.
     */
    private static volatile String cachedUserAgent = null;
    private static String cachedDeviceId;


    private DeviceInfo() {

    }

    /**
     * Not cached: each call re-runs the tag and settings checks and reads Build.MODEL; a settings
     * lookup that throws also yields "".
     */
    public static String getModel() {
        if (SdkCore.getInstance().isTagEnabled(ReflectHelper.decodeString(""))) {
            return "";
        }

        try {
            if (!SettingsManager.forContext(SdkCore.getInstance().getAppContext()).isEnabled()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        return Build.MODEL;

    }

    /**
     * Same gating as getModel, returning Build.BRAND when collection is allowed.
     */
    public static String getBrand() {
        if (SdkCore.getInstance().isTagEnabled(ReflectHelper.decodeString(""))) {
            return "";
        }

        try {
            if (!SettingsManager.forContext(SdkCore.getInstance().getAppContext()).isEnabled()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        return Build.BRAND;

    }


    /**
     * Gated by isUnavailable, which is not wrapped in a try, so an exception from the settings or
     * config lookup reaches the caller. Build.BOARD is read once and cached.
     */
    public static String getBoardName() {
        if (isUnavailable()) {
            return "";
        }
        if (boardName == null) {
            try {
                boardName = Build.BOARD;
            } catch (Throwable th) {
                boardName = "";
            }
        }
        // Covers a null Build field: null is cached as "", while the sentinel value is cached raw
        // and only masked on return.
        if (boardName == null) {
            boardName = "";
        } else if (unknownValue.equals(boardName)) {
            return "";
        }
        return boardName;
    }

    /**
     * True when collection is switched off in settings or the app's loaded AdConfig does not
     * report custom collection as enabled.
     */
    private static boolean isUnavailable() {
        Context context = SdkCore.getInstance().getAppContext();
        return !SettingsManager.forContext(context).isEnabled() || isAdDisabled(context);
    }

    /**
     * Loads the config for SdkCore's app id on every call; there is no caching here.
     */
    private static boolean isAdDisabled(Context context) {
        return !ConfigLoader.forContext(context).loadConfig(SdkCore.getInstance().getAppId()).isCustomEnabled();
    }

    /**
     * Returns only what init parsed from the SIM operator. The value stays empty until init has
     * run with its permission check passing and an operator longer than three characters.
     */
    public static String getMobileCountryCode(Context context) {
        if (SdkCore.getInstance().isTagEnabled(ReflectHelper.decodeString(""))) {
            return "";
        }

        if (context == null) {
            context = SdkCore.getInstance().getAppContext();
        }

        try {
            if (SettingsManager.forContext(SdkCore.getInstance().getAppContext()).isEnabled()) {
                return mobileCountryCode;
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }


    /**
     * Counterpart of getMobileCountryCode for the part of the SIM operator after the first three
     * characters.
     */
    public static String getMobileNetworkCode(Context context) {
        if (SdkCore.getInstance().isTagEnabled(ReflectHelper.decodeString(""))) {
            return "";
        }

        if (context == null) {
            context = SdkCore.getInstance().getAppContext();
        }

        try {
            if (SettingsManager.forContext(SdkCore.getInstance().getAppContext()).isEnabled()) {
                return mobileNetworkCode;
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    /**
     * Caches SDK_INT as text; on API level 33 this returns "33".
     */
    public static String getSdkVersion() {
        if (SdkCore.getInstance().isTagEnabled(ReflectHelper.decodeString(""))) {
            return "";
        }

        try {
            if (!SettingsManager.forContext(SdkCore.getInstance().getAppContext()).isEnabled()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }

        if (TextUtils.isEmpty(sdkVersion)) {
            sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        }
        return sdkVersion;
    }

    /**
     * Passing false asks for the standard-time name even while daylight saving is in effect, and
     * style 0 is TimeZone.SHORT, so the result is a short English name or offset form. A throw
     * leaves the field empty, so the lookup is retried on the next call.
     */
    public static String getTimeZoneName() {
        if (SdkCore.getInstance().isTagEnabled(ReflectHelper.decodeString(""))) {
            return "";
        }


        try {
            if (!SettingsManager.forContext(SdkCore.getInstance().getAppContext()).isEnabled()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        try {
            if (TextUtils.isEmpty(timeZone)) {
                timeZone = TimeZone.getDefault().getDisplayName(false, 0, Locale.ENGLISH);
            }
        } catch (Throwable th) {

        }
        return timeZone;
    }


    /**
     * Only the settings switch gates this getter; no tag key is checked. SharedPrefs is read once,
     * and later calls use the in-memory copy, which setLocalId keeps in step.
     */
    public static String getLocalId() {

        try {
            if (!SettingsManager.forContext(SdkCore.getInstance().getAppContext()).isEnabled()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }


        if (localId == null) {
            localId = SharedPrefs.getStringPref(SdkCore.getInstance().getAppContext(), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), "");
        }

        return localId;
    }


    /**
     * Updates memory and SharedPrefs together, so a later process sees the same value through
     * getLocalId; getUniqueIdFromExecutor calls this.
     */
    public static void setLocalId(String localId) {
        DeviceInfo.localId = localId;
        SharedPrefs.putStringPref(SdkCore.getInstance().getAppContext(), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), DeviceInfo.localId);
    }

    /**
     * Folds the tag check and the settings check into one; neither is wrapped in a try, so
     * failures propagate to the caller.
     */
    private static boolean isDisabledFor(String key) {
        if (SdkCore.getInstance().isTagEnabled(key)) {
            return true;
        }
        return !SettingsManager.forContext(SdkCore.getInstance().getAppContext()).isEnabled();
    }

    /**
     * An SdkCore user segment wins and is cached. Otherwise each class probe that loads overwrites
     * chan, so the last probe that succeeds decides the value. The two-class probe only reaches
     * its second value when both classes load. The result is cached; once it is nonempty, later
     * calls return it without probing.
     */
    public static String getSdkChannel() {
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }
        String segment = SdkCore.getInstance().getUserSegment();
        if (!TextUtils.isEmpty(segment)) {
            cachedChannel = segment;
            return segment;
        }
        String chan = SdkCore.getInstance().getUserSegment();
        if (TextUtils.isEmpty(chan)) {
            chan = ReflectHelper.decodeString("");
            try {
                Class.forName(ReflectHelper.decodeString(""));
                chan = ReflectHelper.decodeString("");
            } catch (Throwable th) {
            }
            try {
                Class.forName(ReflectHelper.decodeString(""));
                chan = ReflectHelper.decodeString("");
                Class.forName(ReflectHelper.decodeString(""));
                chan = ReflectHelper.decodeString("");
            } catch (Throwable th2) {
            }
            try {
                Class.forName(ReflectHelper.decodeString(""));
                chan = ReflectHelper.decodeString("");
            } catch (Throwable th3) {
            }
            try {
                Class.forName(ReflectHelper.decodeString(""));
                chan = ReflectHelper.decodeString("");
            } catch (Throwable th4) {
            }
        }
        cachedChannel = chan;
        return chan;
    }

    /**
     * Reads versionName from the cached own PackageInfo. If that info is null, the dereference
     * throws, the throw is swallowed and "" is returned, with the lookup retried next time.
     */
    public static String getVersionName(Context context) {
        if (SdkCore.getInstance().isTagEnabled(ReflectHelper.decodeString(""))) {
            return "";
        }

        if (context == null) {
            context = SdkCore.getInstance().getAppContext();
        }

        try {
            if (TextUtils.isEmpty(versionName)) {
                versionName = getPackageInfo2(context).versionName;
            }
            return versionName;
        } catch (Throwable th) {

        }

        return "";
    }

    /**
     * Returns the code as decimal text, so versionCode 42 gives "42"; a failure returns "" and
     * leaves the cache at 0 for a retry.
     */
    public static String getVersionCode(Context context) {
        if (SdkCore.getInstance().isTagEnabled(ReflectHelper.decodeString(""))) {
            return "";
        }

        if (context == null) {
            context = SdkCore.getInstance().getAppContext();
        }

        if (cachedVersionCode == 0) {
            try {
                cachedVersionCode = getPackageInfo2(context).versionCode;
                return "" + cachedVersionCode;
            } catch (Throwable th) {
                return "";
            }
        }
        return "" + cachedVersionCode;
    }

    /**
     * Caches the calling app's own PackageInfo. A failed lookup returns null and is retried on the
     * next call. Context is used directly, so callers must pass a non-null one.
     */
    public static PackageInfo getPackageInfo2(Context context) {
        if (cachedPackageInfo == null) {
            try {
                cachedPackageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (Throwable th) {
            }
        }
        return cachedPackageInfo;
    }

    /**
     * Looks up any package by name without caching; returns null when the package is not installed
     * or the lookup fails.
     */
    public static PackageInfo getPackageInfoOf(Context context, String packageName) {
        if (context == null) {
            context = SdkCore.getInstance().getAppContext();
        }

        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Throwable th) {

        }

        return packageInfo;
    }

    /**
     * Uncached version code of an arbitrary package as text; "" when the package is missing or the
     * lookup throws.
     */
    public static String getVersionCodeOf(Context context, String packageName) {


        if (context == null) {
            context = SdkCore.getInstance().getAppContext();
        }
        try {
            return "" + context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Throwable th) {
        }
        return "";
    }

    /**
     * The permission check runs on the first call only; later calls return the stored 1 or 0, even
     * if the grant has changed since.
     */
    public static int getPermissionFlag(Context context) {
        if (hasPermissionFlag == -1) {
            hasPermissionFlag = JsonUtils.isPermissionGranted(context, ReflectHelper.decodeString("")) ? 1 : 0;
        }
        return hasPermissionFlag;
    }

    /**
     * Collapses a raw telephony network type into the same codes that getNetworkTypeCode produces;
     * 20 is handled before the switch and becomes 16, any unlisted type becomes -1.
     */
    private static int mapNetworkType(int i) {
        if (i != 20) {
            switch (i) {
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                    return 1;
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
                    return 13;
                default:
                    return -1;
            }
        }
        return 16;
    }

    /**
     * Returns -1 for a null context, a missing service, a failed permission check, no active
     * network or any exception. It returns -2 when the active network has type 1, and otherwise
     * the raw TelephonyManager type without mapping.
     */
    private static int getNetworkType(Context context) {
        if (context == null) {
            return -1;
        }

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(ReflectHelper.decodeString(""));
            if (connectivityManager == null) {
                return -1;
            }
            if (JsonUtils.isPermissionGranted(ReflectHelper.decodeString(""), context)) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo == null) {
                    return -1;
                }
                // type 1 is Wi-Fi
                if (activeNetworkInfo.getType() == 1) {
                    return -2;
                }
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(ReflectHelper.decodeString(""));
                if (telephonyManager == null) {
                    return -1;
                }
                return telephonyManager.getNetworkType();
            }
        } catch (Throwable th) {

        }
        return -1;
    }

    /**
     * Computed once: 0 when getAppKey yields nothing, otherwise 1 only if both reflective class
     * probes load. A key that appears after the first call is not noticed.
     */
    public static int getNetworkFlag() {
        if (networkFlag == -1) {
            if (TextUtils.isEmpty(getAppKey())) {
                networkFlag = 0;
            } else {
                try {
                    Class.forName(ReflectHelper.decodeString(""));
                    Class.forName(ReflectHelper.decodeString(""));
                    networkFlag = 1;
                } catch (Throwable th) {
                    networkFlag = 0;
                }
            }
        }
        return networkFlag;
    }

    /**
     * Sources are tried in order: SdkCore's getSdkVersion, then an entry from the user info map,
     * then the custom text of the resolved AdConfig; null when none applies.
     */
    public static String getAppKey() {
        String sdkVersion = SdkCore.getInstance().getSdkVersion();
        if (!TextUtils.isEmpty(sdkVersion)) {
            return sdkVersion;
        }

        try {
            Map<String, Object> info = SdkCore.getInstance().getUserInfoMap();
            if (info != null) {
                Object value = info.get(ReflectHelper.decodeString(""));
                if (value != null) {
                    return value.toString();
                }
            }
        } catch (Throwable th) {
        }
        AdConfig config = MiscUtils.resolveSettings(MiscUtils.getConfig());
        if (config != null) {
            return config.getCustomText();
        }
        return null;
    }

    /**
     * Reads a public static field reflectively; the cache is preset to 0, so a missing class or
     * field is remembered as 0. A field whose real value is -1 is re-read on each call.
     */
    public static int getStaticIntField() {
        int value = cachedFieldValue;
        if (value != -1) {
            return value;
        }
        cachedFieldValue = 0;
        try {
            cachedFieldValue = (Integer) Class.forName(ReflectHelper.decodeString("")).getField(ReflectHelper.decodeString("")).get(null);
        } catch (Throwable th) {
        }
        return cachedFieldValue;
    }

    /**
     * Calls a static method taking (Context, String) with the app context and the given value;
     * returns null for empty input or any reflective failure.
     */
    public static Object invokeReflectiveStatic(String value) {
        Object reflectObject = null;
        if (TextUtils.isEmpty(value)) {
            return reflectObject;
        }
        try {
            Class cls = Class.forName(ReflectHelper.decodeString(""));
            return cls.getMethod(ReflectHelper.decodeString(""), Context.class, String.class).invoke((Object) null, SdkCore.getInstance().getAppContext(), value);
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Each early exit returns its own decoded constant, checked in this order: tag, settings, null
     * context, connectivity service, permission, active network, and type-1 network. Only a
     * non-type-1 active network reaches the telephony mapping below.
     */
    public static String getNetworkTypeCode(Context context) {
        if (SdkCore.getInstance().isTagEnabled(ReflectHelper.decodeString(""))) {
            return "";
        }


        try {
            if (!SettingsManager.forContext(SdkCore.getInstance().getAppContext()).isEnabled()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }

        if (context == null) {
            return ReflectHelper.decodeString("");
        }

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(ReflectHelper.decodeString(""));
            if (connectivityManager == null) {
                return ReflectHelper.decodeString("");
            }
            if (JsonUtils.isPermissionGranted(ReflectHelper.decodeString(""), context)) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo == null) {
                    return ReflectHelper.decodeString("");
                }
                if (activeNetworkInfo.getType() == 1) {
                    return ReflectHelper.decodeString("");
                }
            } else {
                return ReflectHelper.decodeString("");
            }
        } catch (Throwable th) {
            return ReflectHelper.decodeString("");
        }
        // The telephony type maps into codes: GPRS 1, EDGE 2, CDMA 4, 1xRTT 7 and iDEN 11 give
        // "1"; UMTS, the EVDO revisions, HSDPA, HSUPA, HSPA, eHRPD and HSPA+ give "3"; LTE 13
        // gives "13"; NR 20 gives "16"; anything else gives "-1".
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(ReflectHelper.decodeString(""));
            if (telephonyManager == null) {
                return ReflectHelper.decodeString("");
            }
            int networkType = telephonyManager.getNetworkType();
            // The builder only turns the mapped int into text, so HSPA (10) comes back as "3".
            StringBuilder sb = new StringBuilder();
            if (networkType != 20) {
                switch (networkType) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        networkType = 1;
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        networkType = 3;
                        break;
                    case 13:
                        networkType = 13;
                        break;
                    default:
                        networkType = -1;
                        break;
                }
            } else {
                networkType = 16;
            }
            sb.append(networkType);
            return sb.toString();
        } catch (Throwable th2) {
            return ReflectHelper.decodeString("");
        }
    }


    /**
     * Not cached, so rotation changes the order of width and height: a 1080 by 2340 panel in
     * portrait gives 1080, the decoded separator, then 2340.
     */
    public static String getScreenSize(Context context) {
        if (SdkCore.getInstance().isTagEnabled(ReflectHelper.decodeString(""))) {
            return "";
        }

        if (context == null) {
            context = SdkCore.getInstance().getAppContext();
        }

        try {
            if (!SettingsManager.forContext(SdkCore.getInstance().getAppContext()).isEnabled()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        int screenWidth = getScreenWidth(context);
        int screenHeight = getScreenHeight(context);
        return screenWidth + ReflectHelper.decodeString("") + screenHeight;
    }

    /**
     * Current display width in pixels for the context's resources; it swaps with the height when
     * the screen rotates.
     */
    public static int getScreenWidth(Context context) {
        if (context == null) {
            context = SdkCore.getInstance().getAppContext();
        }
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Current display height in pixels; the counterpart of getScreenWidth.
     */
    public static int getScreenHeight(Context context) {
        if (context == null) {
            context = SdkCore.getInstance().getAppContext();
        }
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Returns 2 when the configuration reports ORIENTATION_LANDSCAPE (2) and 1 for portrait or
     * undefined. It returns 0 when the tag key is on; no settings check is made.
     */
    public static int getOrientation(Context context) {

        if (SdkCore.getInstance().isTagEnabled(ReflectHelper.decodeString(""))) {
            return 0;
        }

        if (context == null) {
            context = SdkCore.getInstance().getAppContext();
        }

        return context.getResources().getConfiguration().orientation == 2 ? 2 : 1;
    }

    /**
     * Pattern.matches requires the whole string to match the decoded regex, not just a part of it.
     */
    private static boolean matchesPatternPrivate(String str) {
        return Pattern.matches(ReflectHelper.decodeString(""), str);
    }


    /**
     * Same caching and sentinel masking as getBoardName, applied to Build.VERSION.INCREMENTAL.
     */
    public static String getIncrementalVersion() {
        if (isUnavailable()) {
            return "";
        }
        if (buildIncremental == null) {
            try {
                buildIncremental = Build.VERSION.INCREMENTAL;
            } catch (Throwable th) {
                buildIncremental = "";
            }
        }
        if (buildIncremental == null) {
            buildIncremental = "";
        } else if (unknownValue.equals(buildIncremental)) {
            return "";
        }
        return buildIncremental;
    }

    /**
     * Same caching and sentinel masking as getBoardName, applied to Build.SERIAL.
     */
    public static String getSerialNumber() {
        if (isUnavailable()) {
            return "";
        }
        if (serialNumber == null) {
            try {
                serialNumber = Build.SERIAL;
            } catch (Throwable th) {
                serialNumber = "";
            }
        }
        if (serialNumber == null) {
            serialNumber = "";
        } else if (unknownValue.equals(serialNumber)) {
            return "";
        }
        return serialNumber;
    }

    /**
     * Same caching and sentinel masking as getBoardName, applied to Build.DISPLAY.
     */
    public static String getDisplayVersion() {
        if (isUnavailable()) {
            return "";
        }
        if (buildDisplay == null) {
            try {
                buildDisplay = Build.DISPLAY;
            } catch (Throwable th) {
                buildDisplay = "";
            }
        }
        if (buildDisplay == null) {
            buildDisplay = "";
        } else if (unknownValue.equals(buildDisplay)) {
            return "";
        }
        return buildDisplay;
    }

    /**
     * Does work only on the main looper; on any other thread it returns at once. On the main
     * thread it stores the WebView default user agent in memory and in SharedPrefs together with
     * the OS release, so later processes can use getCachedUserAgent without WebView.
     */
    public static void initUserAgent(Context context) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (TextUtils.isEmpty(cachedUserAgent)) {
            }
            return;
        }
        try {
            cachedUserAgent = WebSettings.getDefaultUserAgent(context);
            SharedPrefs.putStringPref(context, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), cachedUserAgent);
            SharedPrefs.putStringPref(context, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), Build.VERSION.RELEASE);
        } catch (Throwable th) {
        }
    }

    /**
     * Prefers the cached agent from memory or SharedPrefs. Otherwise it assembles one from the OS
     * release, getModel and Build.ID between decoded literal pieces, returning "" if any piece is
     * empty; a blocked getModel therefore blocks this too.
     */
    public static synchronized String getUserAgentFull() {

        if (SdkCore.getInstance().isTagEnabled(ReflectHelper.decodeString(""))) {
            return "";
        }


        try {
            if (!SettingsManager.forContext(SdkCore.getInstance().getAppContext()).isEnabled()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }

        // getCachedUserAgent synchronizes on the same class monitor; the lock is reentrant, so
        // calling it here does not deadlock.
        String cachedUaString = getCachedUserAgent();
        if (!TextUtils.isEmpty(cachedUaString)) {
            return cachedUaString;
        }

        String androidVer = Build.VERSION.RELEASE;
        String deviceModel = getModel();
        String buildId = Build.ID;

        if (!TextUtils.isEmpty(androidVer) && !TextUtils.isEmpty(deviceModel) && !TextUtils.isEmpty(buildId)) {
            return new StringBuilder(ReflectHelper.decodeString("")).
                    append(androidVer).
                    append(ReflectHelper.decodeString("")).
                    append(deviceModel).
                    append(ReflectHelper.decodeString("")).
                    append(buildId).
                    append(ReflectHelper.decodeString("")).toString();

        } else {
            return "";
        }
    }

    /**
     * Returns null, not "", when nothing is known. After a prefs read that finds nothing, the
     * field stays "" and prefs are not read again until initUserAgent stores a value.
     */
    public static synchronized String getCachedUserAgent() {
        if (!TextUtils.isEmpty(cachedUserAgent)) {
            return cachedUserAgent;
        }
        if (cachedUserAgent == null) {
            cachedUserAgent = SharedPrefs.getStringPref(SdkCore.getInstance().getAppContext(), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), "");
            if (!TextUtils.isEmpty(cachedUserAgent)) {
                return cachedUserAgent;
            }
        }
        return null;
    }


    /**
     * Synchronized and not wrapped in a try. With a debug handler, the id comes from SharedPrefs
     * first, else from the handler's getAid, and a nonempty result is persisted. Without a handler
     * the cache is reset to "". An empty handler result is returned as is.
     */
    public static synchronized String getDeviceId(Context context) {

        if (SdkCore.getInstance().isTagEnabled(ReflectHelper.decodeString(""))) {
            return "";
        }


        if (!SettingsManager.forContext(SdkCore.getInstance().getAppContext()).isEnabled()) {
            return "";
        }

        IExHandler exHandler = SdkCore.getInstance().getDebugHandler();
        if (exHandler != null) {

            if (context == null) {
                context = SdkCore.getInstance().getAppContext();
            }

            if (cachedDeviceId == null) {
                cachedDeviceId = SharedPrefs.getStringPref(context, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), "");
            }


            if (!TextUtils.isEmpty(cachedDeviceId)) {
                return cachedDeviceId;
            } else {
                cachedDeviceId = exHandler.getAid(context);
                if (!TextUtils.isEmpty(cachedDeviceId)) {
                    SharedPrefs.putStringPref(context, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), cachedDeviceId);
                    return cachedDeviceId;
                }
            }
        } else {
            cachedDeviceId = "";
        }

        return cachedDeviceId;
    }


    /**
     * Applies the combined tag and settings gate, then delegates the read to DeviceInfo2.
     */
    public static String getAlternateId(Context context) {
        if (isDisabledFor(ReflectHelper.decodeString(""))) {
            return "";
        }
        return DeviceInfo2.readAlternateId(context);
    }


    /**
     * Gated only by the AdConfig check, not by the settings switch or a tag key.
     */
    public static String getSimId(Context context) {

        if (isAdDisabled(context)) {
            return "";
        }
        return DeviceInfo2.getNetworkStatus(context);
    }


    /**
     * No gating of its own; whatever DeviceInfo2 returns is passed straight through.
     */
    public static String getSecureId(Context context) {
        return DeviceInfo2.getChargingState(context);
    }


    /**
     * Double-checked locking on DeviceInfo2.class, so concurrent first calls fetch once. A null
     * result leaves the field null and is fetched again on the next call.
     */
    public static String getQuaternaryIdCached(Context context) {
        if (cachedQuaternaryId == null) {
            synchronized (DeviceInfo2.class) {
                if (cachedQuaternaryId == null) {
                    cachedQuaternaryId = DeviceInfo2.getHookFlag(context);
                }
            }
        }
        return cachedQuaternaryId;
    }


    /**
     * Same double-checked caching as getQuaternaryIdCached, filled from
     * DeviceInfo2.getFrameworkFlag.
     */
    public static String getTertiaryIdCached(Context context) {
        if (cachedTertiaryId == null) {
            synchronized (DeviceInfo2.class) {
                if (cachedTertiaryId == null) {
                    cachedTertiaryId = DeviceInfo2.getFrameworkFlag(context);
                }
            }
        }
        return cachedTertiaryId;
    }


    /**
     * The gate runs before the cache is read, so a cached value is still hidden while collection
     * is switched off.
     */
    public static String getSecondaryId() {

        if (isDisabledFor(ReflectHelper.decodeString(""))) {
            return "";
        }

        if (cachedSecondaryId == null) {
            synchronized (DeviceInfo2.class) {
                if (cachedSecondaryId == null) {
                    cachedSecondaryId = DeviceInfo2.getCpuAbi2();
                }
            }
        }
        return cachedSecondaryId;
    }

    public static String getSecondaryDeviceId() {
        return getSecondaryId();
    }

    /**
     * Gated like getSecondaryId but uncached; every call reaches DeviceInfo2.
     */
    public static String getSecondaryIdFromHelper(Context context) {
        if (isDisabledFor(ReflectHelper.decodeString(""))) {
            return "";
        }
        return DeviceInfo2.detectEmulator(context);
    }


    /**
     * Gate first, then a value fetched once under the DeviceInfo2.class lock and reused
     * afterwards.
     */
    public static String getPrimaryId() {

        if (isDisabledFor(ReflectHelper.decodeString(""))) {
            return "";
        }


        if (cachedPrimaryId == null) {
            synchronized (DeviceInfo2.class) {
                if (cachedPrimaryId == null) {
                    cachedPrimaryId = DeviceInfo2.getCpuAbi();
                }
            }
        }
        return cachedPrimaryId;
    }


    /**
     * Plain holder; it returns null until setProcessName has been called.
     */
    public static String getProcessName() {
        return processName;
    }


    public static void setProcessName(String str) {
        processName = str;
    }


    /**
     * Parses the stored text into a fresh object on each call, so edits to the result do not reach
     * jsonConfig; null or unparseable text yields an empty object.
     */
    public static JSONObject getJsonConfig() {
        try {
            return new JSONObject(jsonConfig);
        } catch (Throwable th) {
            return new JSONObject();
        }
    }


    /**
     * Stores the raw text and returns it unchanged; saveJsonEntry uses this to snapshot extraJson.
     */
    public static String setJsonConfig(String json) {
        jsonConfig = json;
        return json;
    }


    /**
     * Presetting a non-null name stops loadVersionName and getAppVersionName from querying the
     * package manager.
     */
    public static String setAppVersionName(String name) {
        appVersionName = name;
        return name;
    }


    /**
     * One try catches Exception for the whole sequence, so the first getter that throws skips
     * every later step, including the SIM parsing and the Build reads.
     */
    public static void init(Context context) {
        try {
            getSdkVersion();
            getPackageName(context);
            getVersionName(context);
            getVersionCode(context);
            getOrientation(context);
            getModel();
            getBrand();
            getDeviceId(context);
            getLocalId();
            getLanguage(context);
            getTimeZoneName();
            loadVersionName(context);

            // For example, an operator "46001" gives country code "460" and network code "01". An
            // operator of three characters or fewer leaves both fields unchanged.
            if (JsonUtils.isPermissionGranted(ReflectHelper.decodeString(""), context)) {
                String simOperator = ((TelephonyManager) context.getSystemService(ReflectHelper.decodeString("")))
                        .getSimOperator();
                // the first three digits are the country code, the rest the network code
                if (JsonUtils.hasText(simOperator) && simOperator.length() > 3) {
                    mobileCountryCode = simOperator.substring(0, 3);
                    mobileNetworkCode = simOperator.substring(3, simOperator.length());
                }
            }

            // Builds four decoded target pairs, the same list registerDefaultConfigs uses, and
            // hands them to InspectManager to schedule.
            ArrayList<InspectTarget> arrayList = new ArrayList<>();
            arrayList.add(new InspectTarget(ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
            arrayList.add(new InspectTarget(ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
            arrayList.add(new InspectTarget(ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
            arrayList.add(new InspectTarget(ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
            InspectManager.getInstance().scheduleCheck(arrayList);

            // Fills the identifier caches under the DeviceInfo2.class lock, so later calls return
            // the stored values.
            getPrimaryId();
            getSecondaryId();
            getTertiaryIdCached(context);
            getQuaternaryIdCached(context);

            getBuildFlavor();
            getBuildType();
            getBuildTags();
            getBuildUser();
            getRadioVersion();
            getBootloaderVersion();
            getHardwareName();
            getBuildHost();
            getCodename();
            getIncrementalVersion();
            getSerialNumber();
            getDisplayVersion();
            getNetworkTag();


            getBoardName();

        } catch (Exception th) {

        }
    }

    /**
     * True only when getOrientation returns 2; the tag-blocked 0 counts as not landscape.
     */
    public static boolean isLandscape(Context context) {
        return getOrientation(context) == 2;
    }


    /**
     * Caches the configuration locale's language code, such as "en"; a locale change later in the
     * process is not picked up.
     */
    public static String getLanguage(Context context) {
        if (SdkCore.getInstance().isTagEnabled(ReflectHelper.decodeString(""))) {
            return "";
        }

        if (context == null) {
            context = SdkCore.getInstance().getAppContext();
        }
        try {
            if (!SettingsManager.forContext(SdkCore.getInstance().getAppContext()).isEnabled()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        if (TextUtils.isEmpty(language)) {
            language = context.getResources().getConfiguration().locale.getLanguage();
        }
        return language;
    }


    /**
     * Reads versionName of the package named by the decoded string under lock. A null name or
     * failure is stored as "", so the lookup runs at most once per process.
     */
    private static void loadVersionName(Context context) {
        SdkCore.getInstance();
        synchronized (lock) {
            if (appVersionName == null) {
                try {
                    String versionName = context.getPackageManager().getPackageInfo(ReflectHelper.decodeString(""), 0).versionName;
                    appVersionName = versionName;
                    if (versionName == null) {
                        appVersionName = "";
                    }
                } catch (Throwable th) {
                    appVersionName = "";
                }
            }
        }
    }


    /**
     * Looks up the same package as loadVersionName under the same lock. It catches only Exception
     * and returns the freshly stored value directly on that first path.
     */
    public static String getAppVersionName(Context context) {
        String name;
        synchronized (lock) {
            String current = appVersionName;
            if (current == null) {
                SdkCore.getInstance();
                try {
                    appVersionName = context.getPackageManager().getPackageInfo(ReflectHelper.decodeString(""), 0).versionName;
                    if (appVersionName == null) {
                        appVersionName = "";
                    }
                    return appVersionName;
                } catch (Exception e) {
                    appVersionName = "";
                    return "";
                }
            }
            if (current == null) {
                appVersionName = "";
            }
            name = appVersionName;
        }
        return name;
    }


    /**
     * Returns "" for a null context or an empty device id. The Md5Util.encodeHex digest of the
     * first nonempty id is cached, and later calls reuse it even if getDeviceId changes.
     */
    public static String getHashedDeviceId(Context context) {

        if (context == null) {
            return "";
        }

        try {
            String uid = getDeviceId(context);
            if (TextUtils.isEmpty(uid)) {
                return "";
            }
            if (TextUtils.isEmpty(hashedDeviceId)) {
                hashedDeviceId = Md5Util.encodeHex(uid);
            }
        } catch (Throwable th) {

        }
        return hashedDeviceId;
    }

    /**
     * Gated only by the tag key; Build.VERSION.RELEASE, such as "13", is cached once nonempty.
     */
    public static String getOsVersion() {
        if (SdkCore.getInstance().isTagEnabled(ReflectHelper.decodeString(""))) {
            return "";
        }
        if (TextUtils.isEmpty(osVersion)) {
            osVersion = Build.VERSION.RELEASE;
        }
        return osVersion;
    }

    /**
     * Passes className to invokeReflectiveStatic as the value argument, then calls a no-argument
     * method on the result. The integer is cached for the process, so later calls ignore their
     * argument; any failure stores 0.
     */
    public static int getReflectedInt(String className) {
        if (cachedMethodResult != -1) {
            return cachedMethodResult;
        }
        cachedMethodResult = 0;
        try {
            Object invokeReflectiveStatic = invokeReflectiveStatic(className);
            cachedMethodResult = ((Integer) Class.forName(ReflectHelper.decodeString("")).getMethod(ReflectHelper.decodeString(""), new Class[0]).invoke(invokeReflectiveStatic, new Object[0])).intValue();
        } catch (Throwable th) {
        }
        return cachedMethodResult;
    }

    private static int getSdkIntValue() {
        return Build.VERSION.SDK_INT;
    }


    /**
     * The value is a decoded constant, not read from the system; it is cached after the first
     * gated call.
     */
    public static String getNetworkTag() {
        if (isUnavailable()) {
            return "";
        }
        if (cachedNetworkTag == null) {
            try {
                cachedNetworkTag = ReflectHelper.decodeString("");
            } catch (Throwable th) {
                cachedNetworkTag = "";
            }
        }
        return cachedNetworkTag;
    }


    /**
     * SharedPrefs is tried first; only a nonempty secure-setting value is written back, so an
     * empty read leaves prefs untouched.
     */
    public static String getAndroidId() {
        String key = "";
        if (SdkCore.getInstance().isTagEnabled(ReflectHelper.decodeString(""))) {
            return key;
        }
        if (!SettingsManager.forContext(SdkCore.getInstance().getAppContext()).isEnabled()) {
            return key;
        }
        if (androidId == null) {
            androidId = SharedPrefs.getStringPref(SdkCore.getInstance().getAppContext(), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), "");
        }
        // the secure setting is read only once per process
        if (TextUtils.isEmpty(androidId) && !androidIdFetched) {
            try {
                androidIdFetched = true;
                androidId = Settings.Secure.getString(SdkCore.getInstance().getAppContext().getContentResolver(), ReflectHelper.decodeString(""));
                if (TextUtils.isEmpty(androidId)) {
                    androidId = "";
                } else {
                    SharedPrefs.putStringPref(SdkCore.getInstance().getAppContext(), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), androidId);
                }
            } catch (Throwable th) {

            }
        }
        return androidId;
    }


    /**
     * Taken from the cached own PackageInfo; a null info throws inside the try and yields "", with
     * a retry next time.
     */
    public static String getPackageName(Context context) {

        if (SdkCore.getInstance().isTagEnabled(ReflectHelper.decodeString(""))) {
            return "";
        }

        if (context == null) {
            context = SdkCore.getInstance().getAppContext();
        }

        try {
            if (TextUtils.isEmpty(packageName)) {
                packageName = getPackageInfo2(context).packageName;
            }
            return packageName;
        } catch (Throwable th) {

        }

        return "";
    }


    /**
     * Returns -1 when collection is disabled. Otherwise it reads the secure setting on the first
     * call: non-zero gives 2, zero gives 1, and a throw (such as a missing setting) gives -1.
     */
    public static int getSecureSettingState() {
        if (!SettingsManager.forContext(SdkCore.getInstance().getAppContext()).isEnabled()) {
            return -1;
        }
        // A positive state is returned straight away. For a failed first read the checked flag
        // sends later calls to the else branch, which keeps returning -1.
        if (secureSettingState <= 0) {
            if (!secureSettingChecked) {
                try {
                    secureSettingChecked = true;
                    // 2 when the setting is non-zero, 1 when it is zero
                    secureSettingState = (Settings.Secure.getInt(SdkCore.getInstance().getAppContext().getContentResolver(), ReflectHelper.decodeString("")) == 0 ? 0 : 1) != 0 ? 2 : 1;
                } catch (Throwable th) {
                    secureSettingState = -1;
                }
            } else {
                return secureSettingState;
            }
        }
        return secureSettingState;
    }

    /**
     * The installer name is null for packages with no recorded installer; a null or empty answer
     * is not kept, so the lookup repeats on every call.
     */
    public static String getInstallerPackage(Context context) {


        if (SdkCore.getInstance().isTagEnabled(ReflectHelper.decodeString(""))) {
            return "";
        }

        if (context == null) {
            context = SdkCore.getInstance().getAppContext();
        }

        try {
            if (TextUtils.isEmpty(installerPackage)) {
                installerPackage = context.getPackageManager().getInstallerPackageName(getPackageName(context));
            }
            return installerPackage;
        } catch (Throwable th) {

        }

        return "";
    }


    /**
     * Density is cached as text, so a factor of 2.75 becomes "2.75"; the context is used directly
     * and must be non-null.
     */
    public static String getScreenDensity(Context data) {
        if (TextUtils.isEmpty(screenDensity)) {
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) data.getSystemService(ReflectHelper.decodeString(""))).getDefaultDisplay().getMetrics(metrics);
            screenDensity = String.valueOf(metrics.density);
        }
        return screenDensity;
    }

    public static String getBuildFlavor() {
        if (isDisabledFor(ReflectHelper.decodeString(""))) {
            return "";
        }
        if (cachedBuildFlavor == null) {
            // Picks one of two decoded constants depending on JsonUtils.isAvailable() at the first
            // gated call; the choice is then fixed for the process.
            cachedBuildFlavor = ReflectHelper.decodeString(JsonUtils.isAvailable() ? "" : "");
        }
        return cachedBuildFlavor;
    }

    /**
     * A throwing Build read leaves the field null; the null check below then caches "".
     */
    public static String getBuildType() {
        if (isUnavailable()) {
            return "";
        }
        if (buildType == null) {
            try {
                buildType = Build.TYPE;
            } catch (Throwable th) {
            }
        }
        if (buildType == null) {
            buildType = "";
        } else if (unknownValue.equals(buildType)) {
            return "";
        }
        return buildType;
    }


    /**
     * Unlike the sibling getters, it tests with isEmpty, so an empty cached value causes
     * Build.TAGS to be read again on each call.
     */
    public static String getBuildTags() {
        if (isUnavailable()) {
            return "";
        }
        if (TextUtils.isEmpty(buildTags)) {
            try {
                buildTags = Build.TAGS;
            } catch (Throwable th) {
            }

        }
        if (buildTags == null) {
            buildTags = "";
        } else if (unknownValue.equals(buildTags)) {
            return "";
        }
        return buildTags;
    }


    /**
     * Same caching and sentinel masking as getBoardName, applied to Build.USER.
     */
    public static String getBuildUser() {
        if (isUnavailable()) {
            return "";
        }
        if (buildUser == null) {
            try {
                buildUser = Build.USER;
            } catch (Throwable th) {
                buildUser = "";
            }
        }
        if (buildUser == null) {
            buildUser = "";

        } else if (unknownValue.equals(buildUser)) {
            return "";
        }
        return buildUser;
    }

    /**
     * Same caching and sentinel masking as getBoardName, applied to Build.RADIO.
     */
    public static String getRadioVersion() {
        if (isUnavailable()) {
            return "";
        }
        if (radioVersion == null) {
            try {
                radioVersion = Build.RADIO;
            } catch (Throwable th) {
                radioVersion = "";
            }
        }
        if (radioVersion == null) {
            radioVersion = "";
        } else if (unknownValue.equals(radioVersion)) {
            return "";
        }
        return radioVersion;
    }

    /**
     * Same caching and sentinel masking as getBoardName, applied to Build.BOOTLOADER.
     */
    public static String getBootloaderVersion() {
        if (isUnavailable()) {
            return "";
        }
        if (bootloaderVersion == null) {
            try {
                bootloaderVersion = Build.BOOTLOADER;
            } catch (Throwable th) {
                bootloaderVersion = "";
            }
        }
        if (bootloaderVersion == null) {
            bootloaderVersion = "";
        } else if (unknownValue.equals(bootloaderVersion)) {
            return "";
        }
        return bootloaderVersion;
    }


    /**
     * Same caching and sentinel masking as getBoardName, applied to Build.HARDWARE.
     */
    public static String getHardwareName() {
        if (isUnavailable()) {
            return "";
        }
        if (hardwareName == null) {
            try {
                hardwareName = Build.HARDWARE;
            } catch (Throwable th) {
                hardwareName = "";
            }
        }
        if (hardwareName == null) {
            hardwareName = "";
        } else if (unknownValue.equals(hardwareName)) {
            return "";
        }
        return hardwareName;
    }

    /**
     * Same caching and sentinel masking as getBoardName, applied to Build.HOST.
     */
    public static String getBuildHost() {
        if (isUnavailable()) {
            return "";
        }
        if (buildHost == null) {
            try {
                buildHost = Build.HOST;
            } catch (Throwable th) {
                buildHost = "";
            }
        }
        if (buildHost == null) {
            buildHost = "";
        } else if (unknownValue.equals(buildHost)) {
            return "";
        }
        return buildHost;
    }

    /**
     * Same caching and sentinel masking as getBoardName, applied to Build.VERSION.CODENAME.
     */
    public static String getCodename() {
        if (isUnavailable()) {
            return "";
        }
        if (codename == null) {
            try {
                codename = Build.VERSION.CODENAME;
            } catch (Throwable th) {
                codename = "";
            }
        }
        if (codename == null) {
            codename = "";
        } else if (unknownValue.equals(codename)) {
            return "";
        }
        return codename;
    }

    /**
     * The write runs through ThreadDispatcher and is locked on extraJson. The first value for a
     * key wins: saveJsonEntry(5, "a") then saveJsonEntry(5, "b") keeps "a". Each accepted write
     * also refreshes the jsonConfig snapshot.
     */
    public static void saveJsonEntry(final int i, final String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        ThreadDispatcher.getInstance().postOnOrRun(new Runnable() {
            @Override
            public final void run() {
                synchronized (DeviceInfo.getExtraJson()) {
                    if (!DeviceInfo.getExtraJson().has(String.valueOf(i))) {
                        try {
                            DeviceInfo.getExtraJson().put(String.valueOf(i), str);
                            DeviceInfo.setJsonConfig(DeviceInfo.getExtraJson().toString());
                        } catch (Throwable th) {
                        }
                    }
                }
            }
        }, 13, true);
    }

    /**
     * Returns "" when the key is absent or maps to a value that cannot be read as a string.
     */
    public static String getJsonString(String str) {
        try {
            return extraJson.getString(str);
        } catch (Throwable th) {
            return "";
        }
    }

    /**
     * Returns the live shared object, not a copy; anyone mutating it should lock on it as
     * saveJsonEntry does.
     */
    public static JSONObject getExtraJson() {
        return extraJson;
    }


    /**
     * Schedules the same four decoded targets as init does, in the same order.
     */
    private static void registerDefaultConfigs() {
        ArrayList<InspectTarget> arrayList = new ArrayList<>();
        arrayList.add(new InspectTarget(ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
        arrayList.add(new InspectTarget(ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
        arrayList.add(new InspectTarget(ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
        arrayList.add(new InspectTarget(ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
        InspectManager.getInstance().scheduleCheck(arrayList);
    }


    /**
     * A pool thread first tries a reflective static call that returns an object, then a
     * no-argument String method on it. If any step throws, it falls back to a RemoteServiceClient
     * binding. The calling thread waits on the pool object and returns whatever result is present
     * when it wakes, or "" if none.
     */
    public static synchronized String getUniqueIdFromExecutor(final Context context) {


        if (SdkCore.getInstance().isTagEnabled(ReflectHelper.decodeString(""))) {
            return "";
        }


        final ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(2);
        final String[] strArr = new String[1];
        newFixedThreadPool.submit(new Runnable() {
            @Override
            public final void run() {
                try {
                    Class<?> cls = Class.forName(ReflectHelper.decodeString(""));
                    Class<?> cls2 = Class.forName(ReflectHelper.decodeString(""));
                    Object info = cls.getMethod(ReflectHelper.decodeString(""), Context.class).invoke(null, context);
                    Method method = cls2.getMethod(ReflectHelper.decodeString(""));
                    strArr[0] = (String) method.invoke(info);
                } catch (Throwable th) {
                    try {
                        RemoteServiceClient.BindResult bindResult = new RemoteServiceClient().bindRemote(context);
                        strArr[0] = bindResult.getValue();
                    } catch (Exception e) {
                    }
                }
                // A value matching isMatchingPattern is not stored as the local id, though it is
                // still handed back to the caller.
                if (!TextUtils.isEmpty(strArr[0]) && !DeviceInfo.isMatchingPattern(strArr[0])) {
                    setLocalId(strArr[0]);
                }
                try {
                    // Notifies on the pool object, the same monitor the caller waits on, so a
                    // quick result ends the wait early.
                    synchronized (newFixedThreadPool) {
                        newFixedThreadPool.notifyAll();
                    }
                } catch (Throwable th2) {
                }
            }
        });
        // wait at most two seconds for the background lookup
        try {
            synchronized (newFixedThreadPool) {
                newFixedThreadPool.wait(2000);
            }
            // shutdown stops new tasks but lets a slow lookup finish; a result arriving after the
            // wait can still reach setLocalId.
            newFixedThreadPool.shutdown();
            return strArr[0] != null ? strArr[0] : "";
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Does nothing once SdkCore already holds a value. Otherwise it tries, in order, the handler's
     * unique id, the executor lookup, the Android id, getDeviceId and finally a random UUID. If
     * the first two give "", the Android id "abc" is what gets encoded.
     */
    public static synchronized void initUniqueId(Context context) {
        if (!TextUtils.isEmpty(SdkCore.getInstance().getImei())) {
            return;
        }

        String token = "";
        OfferClickHandler exHandler2 = SdkCore.getInstance().getDebugHandler();
        if (exHandler2 != null) {
            token = exHandler2.getUniqueId(context);
        }

        if (TextUtils.isEmpty(token)) {
            token = getUniqueIdFromExecutor(context);
        }

        // A token matching the decoded pattern is discarded in favour of the Android id, like an
        // empty one.
        if (TextUtils.isEmpty(token) || Pattern.matches(ReflectHelper.decodeString(""), token)) {
            token = getAndroidId();
        }


        if (TextUtils.isEmpty(token)) {
            token = getDeviceId(context);
        }

        if (TextUtils.isEmpty(token)) {
            token = UUID.randomUUID().toString();
        }
        // Only the Md5Util.encode result is stored, then an event carrying the current time in
        // milliseconds is reported.
        SdkCore.getInstance().setImei(Md5Util.encode(token));

        EventReporter.reportRawQuad("", ReflectHelper.decodeString(""), "", String.valueOf(System.currentTimeMillis()));
    }

    /**
     * The decoded regex must match the whole text, not a substring.
     */
    public static boolean isMatchingPattern(String text) {
        String patternRaw = ReflectHelper.decodeString("");
        return Pattern.matches(patternRaw, text);
    }

    /**
     * Delegates unchanged to getAppVersionName, sharing its lock and cache.
     */
    public static String getAppVersionNameFromContext(Context context) {
        return getAppVersionName(context);
    }

    public static void getBuildInfo() {
    }

    public static <T> T getContextValue(android.content.Context a0) {
        return null;
    }

    public static <T> T getRawValue() {
        return null;
    }

    public static <T> T getRuntimeValue() {
        return null;
    }

    public static <T> T getSystemValue() {
        return null;
    }

    public static <T> T getUserDeviceId(android.content.Context a0) {
        return null;
    }

    public static void loadExtra(android.content.Context a0) {
    }

    public static <T> T encode(java.lang.Object a0) {
        return null;
    }
}
