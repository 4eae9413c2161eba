/*
 * Holds process-wide SDK state in one lazily created singleton and drives startup. initSdk records
 * the application context, credentials and network config, registers lifecycle callbacks and
 * queues background work, then calls initSdkComponents, which posts the rest of the setup to the
 * thread pool: session refresh, launch-time reporting, config sync, device info, receivers, the
 * debug handler and network init configs. User info, placement tag lists, ad filters and custom
 * adapter configs sit in concurrent maps that other SDK code reads through getters. App id, key,
 * IMEI, OAID, Android id, session id and generated user values are cached in fields and read from
 * or written to SharedPrefs. Static check helpers test whether a mediation adapter's activities,
 * services, providers, metadata, permissions and layouts are declared, and validateMediations runs
 * them over adapter classes found in the app's dex file when debug mode is on.
 */
package com.anythink.core.common.config;

import app.text.MiscUtils;

import strings.StringDecoder;

import textutil.StringConcat;

import builder.BuilderFactory;

import com.anythink.core.cap.CapCounter;
import com.anythink.core.common.AdapterEntry;
import com.anythink.core.common.AdapterRegistry;
import com.anythink.core.common.CommonInitializer;
import com.anythink.core.common.GlobalContextHolder;
import com.anythink.core.common.SharedPlacementManager;
import com.anythink.core.common.StateReceiverManager;
import com.anythink.core.common.StatsReporter;
import com.anythink.core.common.consent.ConsentManager;
import com.anythink.core.common.device.DeviceInfoHolder;
import com.anythink.core.common.deviceimpl.DefaultDeviceInfoHolder;
import com.anythink.core.common.limit.store.TimestampStore;
import com.anythink.core.common.cache2.AdCacheEntry;
import com.anythink.core.common.cache2.AdRequestInfo2;
import com.anythink.core.common.model.DeviceParams;
import com.anythink.core.common.model.LocalExtras;
import com.anythink.core.common.entity.OfferCache;
import com.anythink.core.common.offer.OfferLoader;
import com.anythink.core.common.report2.EventReporter;
import com.anythink.core.common.report.ReportManager;
import com.anythink.core.common.report2.ReporterRegistry;
import com.anythink.core.common.res.ResourceManager;
import com.anythink.core.common.testing.TestDeviceActivator;
import com.anythink.core.common.util.AdUtils;
import com.anythink.core.common.util.DeviceInfo;
import com.anythink.core.common.util.Md5Util;
import com.anythink.core.common.util.NetworkLogger;
import com.anythink.core.common.util.SharedPrefs;
import com.anythink.core.common.util.TrackingChecker;
import com.anythink.core.common.util.TrackingInfoUtils;
import com.anythink.core.common.util.thread.ThreadDispatcher;
import com.anythink.core.config.AdConfig;
import com.anythink.core.config.CacheManager;
import com.anythink.core.config.ConfigLoader;
import com.anythink.core.config.PlacementConfig;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATCustomAdapterConfig;
import com.anythink.core.api.ATDebuggerConfig;
import com.anythink.core.api.ATInitConfig;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.ATNetworkConfig;
import com.anythink.core.api.ATPrivacyConfig;
import com.anythink.core.api.ATSDKGlobalSetting;
import com.anythink.core.api.ATSharedPlacementConfig;
import com.anythink.core.api.DeviceInfoCallback;
import com.anythink.core.api.IATAdFilter;
import com.anythink.core.api.IDlHandler;
import com.anythink.core.api.IExHandler;
import com.anythink.core.api.IOdHandler;

import dalvik.system.DexFile;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * Internal SDK core: lifecycle, configuration, device info and network adapter setup.
 */
public class SdkCore {

    public static final int STATE_ON = 1;
    public static final int STATE_OFF = 0;
    private static final String NO_VALUE = null;
    /**
     * Volatile so that the double-checked lock in getInstance never hands another thread a
     * reference to a partly constructed object.
     */
    private static volatile SdkCore instance;
    /**
     * Resolved once when the class loads; getDebugHandler tries reflection for this handler type
     * only when the name is non-empty.
     */
    private static final String dlHandlerClassName = StringDecoder.decodeString("");
    private static final String odHandlerClassName = StringDecoder.decodeString("");
    /**
     * Static lock guarding the lazy creation and every use of cacheStore in saveLong and
     * hasSavedLong, so two threads never build two stores.
     */
    private static final Object lock = new Object();
    /**
     * Kept so refreshReceiver can unregister the previous receiver from both the context and
     * LocalBroadcastHelper before it registers a new one.
     */
    private BroadcastReceiver receiver;
    private String imei;
    private String androidId;
    private String oaid;
    /**
     * Built at most once by getDebugHandler; stays null when none of the three handler classes
     * could be instantiated.
     */
    private OfferClickHandler debugHandler;
    private String userCustomId;
    private String userCustomData;
    /**
     * Set by initSdkComponents once appId and appKey are present; after that its setup body never
     * runs again, even through reinitComponents.
     */
    private boolean initStarted;
    /**
     * Guard for startInit so install time and core components are set up once per process.
     */
    private boolean lifecycleStarted;
    /**
     * Created on first use by getDeviceInfoHolder when nothing assigned it earlier.
     */
    private DeviceInfoHolder deviceInfoHolder;
    private Location location;
    /**
     * Mirrors deviceIdList as JSON; setDeviceIdList sets it to null when the list is null or
     * empty.
     */
    private JSONArray deviceIdJson;
    private List<String> deviceIdList;
    /**
     * Device id supplied to setDebugger; compared against the primary id, the secondary id, then
     * the debug handler's check.
     */
    private String debugDeviceId;
    private ATDebuggerConfig debuggerConfig;
    private boolean debuggerEnabled;
    /**
     * Maps each key given to setAdFilters to its filter; null until the first non-empty key array
     * arrives.
     */
    private ConcurrentHashMap<String, IATAdFilter> adFilters;
    private ATPrivacyConfig privacyConfig;
    private DeviceParams deviceParams;
    private String channel;
    private boolean enabledFlag;
    /**
     * Set to the current time by initSdk; initInstallTime stores it as the install time on first
     * run and counts days from it.
     */
    private long startTime;
    /**
     * Created lazily under the static lock by saveLong or hasSavedLong.
     */
    private TimestampStore cacheStore;
    /**
     * Weak so the SDK does not keep an Activity alive; setActivity replaces it only when it is
     * unset or its Activity has been collected.
     */
    public WeakReference<Activity> activityRef;
    private int logLevel;
    /**
     * Application context once initSdk or initSdkComponents has run; setContext and setDebugger
     * can also fill it earlier.
     */
    private Context context;
    private String appId;
    private String appKey;
    private ATNetworkConfig networkConfig;
    private String sdkVersion;
    /**
     * Custom adapter configs keyed by package name; null until setCustomAdapterConfig first stores
     * one.
     */
    private ConcurrentHashMap<String, ATCustomAdapterConfig> customAdapterConfigs;
    /**
     * Current session id, set by refreshSession either from the saved value or as a fresh MD5
     * digest.
     */
    private String sessionId;
    private final String defaultValue = StringDecoder.decodeString("");
    /**
     * Once true, getDebugHandler returns the cached debugHandler, null included, without trying
     * reflection again.
     */
    private boolean handlerLoaded = false;
    /**
     * Guards reads, writes and wholesale replacement of userJson across getUserValue,
     * generateUserValue and refreshSession.
     */
    private final Object prefsLock = new Object();
    /**
     * Result of the marker file lookup in checkLocalFileExists; together with forceDebug it
     * decides isDebugMode.
     */
    private boolean hasFileMarker = false;
    private boolean forceDebug = false;
    private long installTime = 0L;
    /**
     * Calendar days since install counting the install day as day 1, computed by initInstallTime.
     */
    private long daysSinceInstall = 0L;
    /**
     * True when the last network config pass queued at least one init config, the built-in one
     * included.
     */
    private boolean hasInitConfig = false;
    private String stateTag = "";
    /**
     * Only 1 or 2: setAdMode stores 2 when asked for 2 and falls back to 1 for any other value.
     */
    private int adMode = 1;
    private boolean trackingEnabled = false;
    private boolean personalized = false;
    private String userSegment = "";
    /**
     * Lock for the one-time handler construction in getDebugHandler.
     */
    private final Object debuggerLock = new Object();
    public volatile boolean ready = false;
    /**
     * Set by the first initSdk call; reportLoad, fetchDeviceInfo and reinitComponents do nothing
     * useful until it is true.
     */
    public boolean sdkInitialized = false;
    /**
     * Reset to 0 by initSdk and set to the session start by refreshSession with session type 0;
     * initLaunchTime uses it to choose between reporting the stored session and reusing its start
     * time.
     */
    public long launchTime = 0L;
    /**
     * Handler on the main looper used by postDelayed, runOnMain and removeTask.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Per-placement local parameters; getUserInfo merges them over the global userInfo.
     */
    private ConcurrentHashMap<String, Map<String, Object>> extraParams = new ConcurrentHashMap<>();
    /**
     * Global user info map; replaced in full by setUserInfo and updated entry by entry by
     * setUserId and setUserCustomData.
     */
    private ConcurrentHashMap<String, Object> userInfo = new ConcurrentHashMap<>();
    /**
     * Name of the marker file that checkLocalFileExists looks for, built from File.separator.
     */
    private final String fileSeparator = StringConcat.concat(new StringBuilder(), File.separator, "");
    private boolean collectEnabled = true;
    /**
     * Tag lists keyed by a fixed default key or by a prefix plus a fixed suffix; readers get the
     * stored list instance itself.
     */
    private ConcurrentHashMap<String, List<String>> placementTags = new ConcurrentHashMap<>();
    /**
     * Cache of values generated per key by generateUserValue; cleared when a new session starts
     * and restored from prefs when the saved session is reused.
     */
    private JSONObject userJson = new JSONObject();
    /**
     * Creation time of the instance; resetStartTime overwrites it with the current time.
     */
    private long createTime = System.currentTimeMillis();
    /**
     * The presence of a key means that tag is enabled; setEnabledTags only ever stores true, and
     * every access is synchronized on the map itself.
     */
    private final Map<String, Boolean> statusMap = new ConcurrentHashMap<>(2);

    /**
     * Private so getInstance is the only way to obtain an instance.
     */
    private SdkCore() {
    }

    private void refreshReceiver() {
        try {
            // Unregistering a receiver that was never registered throws; the catch swallows that,
            // and receiver is nulled either way.
            if (receiver != null) {
                context.unregisterReceiver(receiver);
                LocalBroadcastHelper.getInstance(context).unregisterReceiver(receiver);
            }
            receiver = null;
        } catch (Throwable ignored) {
        }
        try {
            // Registers the new receiver for the same two actions with both the system context and
            // the local broadcast helper; a registration failure is ignored and leaves the
            // receiver field set.
            receiver = new SdkActionReceiver(this);

            IntentFilter filter = new IntentFilter();
            filter.addAction(StringDecoder.decodeString(""));
            filter.addAction(StringDecoder.decodeString(""));

            context.registerReceiver(receiver, filter);
            LocalBroadcastHelper.getInstance(context).registerReceiver(receiver, filter);
        } catch (Throwable e) {
        }
    }

    /**
     * Looks for the marker file in the external files directory first and falls back to the
     * internal files directory; any exception leaves the result false.
     */
    private void checkLocalFileExists() {
        boolean isF = false;
        if (context != null) {
            try {
                File dir = context.getExternalFilesDir(null);
                File f = new File(dir, fileSeparator);
                isF = f.exists();
                if (!isF) {
                    dir = context.getFilesDir();
                    f = new File(dir, fileSeparator);
                    isF = f.exists();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // Written even when context is null, which resets the flag to false.
        hasFileMarker = isF;
    }

    private boolean isCollectEnabled() {
        return collectEnabled;
    }

    private long getCreateTime() {
        return createTime;
    }

    private static boolean isLegacyMode() {
        return false;
    }

    /**
     * Truncates a millisecond time to midnight of the same day in the default time zone by
     * rebuilding a Date from year, month and day; for example 15:30 on some day becomes 00:00 of
     * that day.
     */
    private static long getDayStart(long startTime) {
        Date tmpDate = new Date(startTime);
        Date resDate = new Date(tmpDate.getYear(), tmpDate.getMonth(), tmpDate.getDate());
        return resDate.getTime();
    }

    /**
     * Static accessor for the private context field, used by the anonymous runnables and the
     * static helpers.
     */
    public static Context getContextOf(SdkCore sdkCore) {
        return sdkCore.context;
    }

    /**
     * Double-checked locking: the unsynchronized check keeps later calls lock-free, and the second
     * check inside the lock stops two racing threads from each creating an instance.
     */
    public static SdkCore getInstance() {
        if (instance == null) {
            synchronized (SdkCore.class) {
                if (instance == null) {
                    instance = new SdkCore();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the list of init configs to run and posts each to the pool wrapped in an
     * InitConfigInterceptRunnable; a null network config is treated as an empty one.
     */
    private void applyNetworkConfigs(Context context, ATNetworkConfig networkConfig) {
        ATNetworkConfig tmpConfig = networkConfig == null ? new ATNetworkConfig() : networkConfig;
        List<ATInitConfig> atInitConfigList = tmpConfig.getATInitConfigList();

        if (atInitConfigList == null) {
            atInitConfigList = new ArrayList<>(2);
        }

        try {
            // On a debugger device the caller's configs are dropped; if clearing fails, for
            // instance because the list is unmodifiable, an empty list replaces it.
            if (isDebuggerDevice()) {
                atInitConfigList.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            atInitConfigList = new ArrayList<>(2);
        }

        ATInitConfig sysATInitConfig = null;
        boolean hasCustomizeATInitConfig = false;
        try {
            // The built-in init config goes first in the list.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.Q && !containsString(getInstance().getTagList(), StringDecoder.decodeString(""))) {
                Class<? extends ATInitConfig> clsATInitConfig = Class.forName(StringDecoder.decodeString("")).asSubclass(ATInitConfig.class);
                Constructor constructor = clsATInitConfig.getDeclaredConstructor();
                constructor.setAccessible(true);
                sysATInitConfig = (ATInitConfig) constructor.newInstance();
                // If this insert throws, sysATInitConfig is already set but absent from the list,
                // so the first caller config with the same simple class name is the one posted.
                atInitConfigList.add(0, sysATInitConfig);
            }
        } catch (Throwable e) {
        }

        // Counts the built-in config too, so this is true whenever anything at all will be posted.
        hasInitConfig = atInitConfigList.size() > 0;

        for (ATInitConfig atInitConfig : atInitConfigList) {
            if (atInitConfig != null) {
                // Configs are matched on simple class name; only the first config sharing the
                // built-in config's simple name is posted, and because the built-in one sits at
                // index 0 it normally wins and same-named caller configs are skipped.
                if (sysATInitConfig != null && TextUtils.equals(sysATInitConfig.getClass().getSimpleName(), atInitConfig.getClass().getSimpleName())) {
                    if (hasCustomizeATInitConfig) {
                        continue;
                    }
                    hasCustomizeATInitConfig = true;
                }
                postTask(new InitConfigInterceptRunnable(this, atInitConfig, context));
            }
        }
    }

    /**
     * Returns early on a null context or empty placement id; otherwise drops the in-memory offer
     * cached for that placement through CacheManager.
     */
    public static void saveChannel(Context context, String placementId) {
        if (context == null || TextUtils.isEmpty(placementId)) {
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            return;
        }
        CacheManager.getInstance(context.getApplicationContext()).clearMemoryOffer(placementId);
    }

    public static void setSharedPlacementConfig(ATSharedPlacementConfig atSharedPlacementConfig) {
        SharedPlacementManager.getInstance().setSharedConfig(atSharedPlacementConfig);
    }

    /**
     * Loads a class by reflection and calls one of its static no-argument methods (hence invoke
     * with a null target); when that returns an ATInitMediation it starts that network SDK with an
     * empty parameter map and an InnerLoaderListener; every failure is swallowed.
     */
    public static void initMediationSdk(SdkCore sdkCore, Context context) {
        try {
            Class<?> c = Class.forName(StringDecoder.decodeString(""));
            Method method = c.getDeclaredMethod(StringDecoder.decodeString(""));
            Object mediation = null;
            try {
                mediation = method.invoke(null);
            } catch (Throwable e) {
                StringDecoder.decodeString("");
                StringDecoder.decodeString("");
                StringDecoder.decodeString("");
            }
            if (mediation != null && mediation instanceof ATInitMediation) {
                ATInitMediation atInitMediation = (ATInitMediation) mediation;
                atInitMediation.initSDK(context, new HashMap<String, Object>(1), new InnerLoaderListener(sdkCore));
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Static counterpart of applyNetworkConfigs working on the given instance; initSdkComponents
     * posts this variant. The same rules apply: debugger devices drop caller configs, the built-in
     * config goes first, and configs sharing its simple class name are posted once.
     */
    public static void applyNetworkConfigsFor(SdkCore sdkCore, Context context, ATNetworkConfig networkConfig) {
        ATNetworkConfig tmpConfig = networkConfig == null ? new ATNetworkConfig() : networkConfig;
        List<ATInitConfig> atInitConfigList = tmpConfig.getATInitConfigList();
        if (atInitConfigList == null) {
            atInitConfigList = new ArrayList<>(2);
        }

        try {
            if (sdkCore.isDebuggerDevice()) {
                atInitConfigList.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            atInitConfigList = new ArrayList<>(2);
        }

        ATInitConfig sysATInitConfig = null;
        boolean hasCustomizeATInitConfig = false;
        try {
            // The built-in init config goes first in the list.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.Q && !containsString(getInstance().getTagList(), StringDecoder.decodeString(""))) {
                Class<? extends ATInitConfig> clsATInitConfig = Class.forName(StringDecoder.decodeString("")).asSubclass(ATInitConfig.class);
                Constructor constructor = clsATInitConfig.getDeclaredConstructor();
                constructor.setAccessible(true);
                sysATInitConfig = (ATInitConfig) constructor.newInstance();
                atInitConfigList.add(0, sysATInitConfig);
            }
        } catch (Throwable e) {
        }

        // Writes the flag on the given instance rather than on the singleton.
        sdkCore.hasInitConfig = atInitConfigList.size() > 0;

        for (ATInitConfig atInitConfig : atInitConfigList) {
            if (atInitConfig != null) {
                if (sysATInitConfig != null && TextUtils.equals(sysATInitConfig.getClass().getSimpleName(), atInitConfig.getClass().getSimpleName())) {
                    if (hasCustomizeATInitConfig) {
                        continue;
                    }
                    hasCustomizeATInitConfig = true;
                }
                postTask(new InitConfigInterceptRunnable(sdkCore, atInitConfig, context));
            }
        }
    }

    /**
     * Hands the runnable to the shared ThreadDispatcher with arguments 7 and true; postIoTask uses
     * 2 instead.
     */
    public static void postTask(Runnable runnable) {
        // 添加任务到线程池中运行
        ThreadDispatcher.getInstance().execute(runnable, 7, true);
    }

    /**
     * Stores the credentials, then posts AppCredentialRunnable; initSdk runs the same two steps
     * inline.
     */
    private void setAppCredentials(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;

        getInstance();
        postTask(new AppCredentialRunnable(this, appId, appKey));
    }

    /**
     * A null or empty list passes; otherwise each class name must resolve to at least one activity
     * through an explicit Intent query, so an activity missing from the manifest or a class that
     * cannot be loaded fails the check.
     */
    public static boolean checkActivitiesRegistered(Context context, List<String> list) {
        if (list == null) {
            return true;
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            boolean isSuccess = true;
            for (String className : list) {
                try {
                    // Class.forName throws for a missing class; the catch records the exception
                    // message, and either way execution falls through to mark the check failed.
                    List resolveInfoList = context.getPackageManager().queryIntentActivities(new Intent(context, Class.forName(className)), PackageManager.MATCH_ALL);
                    if (resolveInfoList.size() > 0) {
                        continue;
                    }

                    stringBuilder.append(StringDecoder.decodeString(""));
                    stringBuilder.append(className);
                } catch (Throwable e) {
                    stringBuilder.append(StringDecoder.decodeString(""));
                    stringBuilder.append(e.getMessage());
                }
                isSuccess = false;
            }
            // Removes the first two characters, which come from the separator appended before the
            // first entry, so the message starts at the first item.
            if (stringBuilder.length() > 2) {
                stringBuilder.delete(0, 2);
            }
            if (isSuccess) {
                StringDecoder.decodeString("");
                StringDecoder.decodeString("");
            } else {
                MiscUtils.logFailure("", "", "");
            }
            return isSuccess;
        }
    }

    /**
     * Null-safe contains: a null list never contains anything.
     */
    public static boolean containsString(List<String> list, String o) {
        return list != null && list.contains(o);
    }

    /**
     * Updates an existing config record for appId with appKey on the pool, then posts
     * ConfigRunnable for the app id.
     */
    private void initAppIds(Context context, String appId, String appKey) {
        updateIfExists(context.getApplicationContext(), appId, appKey);
        postTask(new ConfigRunnable(this, context, appId));
    }

    /**
     * Static variant of checkLocalFileExists run from initSdk's background task; the same
     * two-directory lookup sets hasFileMarker on the given instance.
     */
    public static void checkLocalFileExistsFor(SdkCore sdkCore) {
        boolean isF = false;
        if (sdkCore.context != null) {
            try {
                File dir = sdkCore.context.getExternalFilesDir(null);
                File f = new File(dir, sdkCore.fileSeparator);
                isF = f.exists();
                if (!isF) {
                    dir = sdkCore.context.getFilesDir();
                    f = new File(dir, sdkCore.fileSeparator);
                    isF = f.exists();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        sdkCore.hasFileMarker = isF;
    }

    /**
     * Decides the start time passed to ActivityLifecycleTimer. A session stored under an
     * app-id-based key is reported when launchTime is already set and otherwise has its start time
     * reused; the stored value is then cleared. Fallbacks are another saved long and finally the
     * current time.
     */
    public static void initLaunchTime(SdkCore sdkCore, Context context) {
        long executeTime = sdkCore.launchTime;
        try {
            String result = SharedPrefs.getStringPref(getInstance().context, StringDecoder.decodeString(""), getInstance().getAppId() + StringDecoder.decodeString(""), "");
            if (!TextUtils.isEmpty(result)) {
                JSONObject resObj = new JSONObject(result);
                final long launchTime = resObj.optLong(StringDecoder.decodeString(""));
                final long stopTime = resObj.optLong(StringDecoder.decodeString(""));
                final String messageId = resObj.optString(StringDecoder.decodeString(""));
                final int launchType = resObj.optInt(StringDecoder.decodeString(""));

                // In initSdkComponents, refreshSession with type 0 runs just before this; when it
                // starts a new session it sets launchTime to now, so the stored session is
                // reported as finished. When the old session is reused, launchTime stays 0 from
                // initSdk and the stored start time carries over.
                if (executeTime != 0) {
                    // Report the stored session, keep the current launch time.
                    EventReporter.reportTimed(launchType == 1 ? 4 : 2, launchTime, stopTime, messageId);
                    StringDecoder.decodeString("");
                    long duration = (stopTime - launchTime) / 1000L;
                } else {
                    StringDecoder.decodeString("");
                    long duration = (stopTime - launchTime) / 1000L;
                    executeTime = launchTime;
                }
                // Clears the stored session so it is reported or reused at most once.
                SharedPrefs.putStringPref(getInstance().context, StringDecoder.decodeString(""), getInstance().getAppId() + StringDecoder.decodeString(""), "");
            }

        } catch (Exception e) {
            // Corrupt JSON is discarded the same way, so a bad value cannot fail every later
            // launch.
            SharedPrefs.putStringPref(getInstance().context, StringDecoder.decodeString(""), getInstance().getAppId() + StringDecoder.decodeString(""), "");
        }
        if (executeTime == 0) {
            executeTime = SharedPrefs.getLongPref(context, StringDecoder.decodeString(""), StringDecoder.decodeString(""), Long.valueOf(0));
        }
        if (executeTime == 0) {
            executeTime = System.currentTimeMillis();
        }

        ((Application) (context.getApplicationContext())).registerActivityLifecycleCallbacks(new ActivityLifecycleTimer(executeTime));
    }

    /**
     * Delays on the pool, unlike postDelayed, which delays on the main handler.
     */
    public static void postDelayedTask(Runnable runnable, long delayTime) {
        // 添加延迟任务到线程池中运行
        ThreadDispatcher.getInstance().executeDelayed(runnable, delayTime);
    }

    /**
     * Same contract as checkActivitiesRegistered, applied to services: each class needs at least
     * one matching service for an explicit Intent, and a null or empty list passes.
     */
    public static boolean checkServicesRegistered(Context context, List<String> list) {
        if (list == null) {
            return true;
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            boolean isSuccess = true;
            PackageManager packageManager = context.getPackageManager();
            for (String className : list) {
                try {
                    List resolveInfoList = packageManager.queryIntentServices(new Intent(context, Class.forName(className)), PackageManager.MATCH_ALL);
                    if (resolveInfoList.size() > 0) {
                        continue;
                    }

                    stringBuilder.append(StringDecoder.decodeString(""));
                    stringBuilder.append(className);
                } catch (Throwable e) {
                    stringBuilder.append(StringDecoder.decodeString(""));
                    stringBuilder.append(e.getMessage());
                }
                isSuccess = false;
            }
            if (stringBuilder.length() > 2) {
                stringBuilder.delete(0, 2);
            }
            if (isSuccess) {
                StringDecoder.decodeString("");
                StringDecoder.decodeString("");
            } else {
                MiscUtils.logFailure("", "", "");
            }
            return isSuccess;
        }
    }

    /**
     * True when findFirstResource reports no missing or malformed layout, that is, when it returns
     * an empty string.
     */
    private boolean checkResources(Context context, List<String> resourceList, String devBundleName) {
        String result = findFirstResource(context, resourceList, devBundleName);
        boolean isSuccess = TextUtils.isEmpty(result);
        if (isSuccess) {
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
        } else {
            MiscUtils.decodeQuad("", "", "", "");
        }
        return isSuccess;
    }

    /**
     * A null map passes; any key mapped to false fails the check and is added to the message, so
     * every false entry is collected, not just the first.
     */
    public static boolean checkStatusMap(Map<String, Boolean> statusMap) {
        if (statusMap == null) {
            return true;
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            boolean isSuccess = true;
            for (String key : statusMap.keySet()) {
                if (!statusMap.get(key)) {
                    stringBuilder.append(StringDecoder.decodeString(""));
                    stringBuilder.append(key);
                    isSuccess = false;
                }
            }
            if (stringBuilder.length() > 2) {
                stringBuilder.delete(0, 2);
            }
            if (isSuccess) {
                StringDecoder.decodeString("");
                StringDecoder.decodeString("");
            } else {
                StringDecoder.decodeString("");
                StringDecoder.decodeString("").concat(String.valueOf(stringBuilder));
            }
            return isSuccess;
        }
    }

    /**
     * Returns the raw field without the SharedPrefs fallback that getAppId applies.
     */
    public static String getAppIdOf(SdkCore sdkCore) {
        return sdkCore.appId;
    }

    /**
     * Static form of refreshVersionInfo. It returns when a particular tag is enabled or when
     * SettingsManager reports disabled or throws. Otherwise, when the OS version string is empty
     * or the stored release name differs from Build.VERSION.RELEASE, it schedules
     * SystemVersionCheckRunnable on the main handler 5000 ms later.
     */
    public static void checkVersionRefresh(SdkCore sdkCore, Context context) {
        if (!getInstance().isTagEnabled(StringDecoder.decodeString(""))) {
            try {
                if (!SettingsManager.getInstance(context).isEnabled()) {
                    return;
                }
            } catch (Exception e) {
                return;
            }

            String sysVersion = DeviceInfo.getOsVersion();
            String sysName = SharedPrefs.getStringPref(context, StringDecoder.decodeString(""), StringDecoder.decodeString(""), "");
            if (TextUtils.isEmpty(sysVersion) || !Build.VERSION.RELEASE.equals(sysName)) {
                sdkCore.postDelayed(new SystemVersionCheckRunnable(sdkCore, context), 5000);
            }
        }
    }

    /**
     * Same dispatcher as postTask but with argument 2; fetchDeviceInfo, reportLoad and
     * validateMediations use this argument too.
     */
    public static void postIoTask(Runnable runnable) {
        // 添加任务到线程池中运行
        ThreadDispatcher.getInstance().execute(runnable, 2, true);
    }

    /**
     * A null or empty list passes; if the package info cannot be read the check fails outright.
     * Each listed name must equal a declared provider's class name exactly, and a null providers
     * array counts as no providers.
     */
    public static boolean checkProvidersRegistered(Context context, List<String> list) {
        if (list == null) {
            return true;
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            boolean isSuccess = true;
            PackageInfo packageInfo = null;
            PackageManager packageManager = context.getPackageManager();
            try {
                packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
            } catch (Throwable e) {
                stringBuilder.append(StringDecoder.decodeString(""));
                stringBuilder.append(e.getMessage());
                isSuccess = false;
            }
            if (packageInfo == null) {
                return false;
            } else {
                boolean found;
                ProviderInfo[] providers = packageInfo.providers;
                if (providers == null) {
                    providers = new ProviderInfo[0];
                }
                for (String providerName : list) {
                    found = false;

                    for (ProviderInfo providerInfo : providers) {
                        if (TextUtils.equals(providerInfo.name, providerName)) {
                            found = true;
                            break;
                        }
                    }

                    if (!found) {
                        stringBuilder.append(StringDecoder.decodeString(""));
                        stringBuilder.append(providerName);
                        isSuccess = false;
                    }
                }

                if (stringBuilder.length() > 2) {
                    stringBuilder.delete(0, 2);
                }
                if (isSuccess) {
                    StringDecoder.decodeString("");
                    StringDecoder.decodeString("");
                } else {
                    MiscUtils.logFailure("", "", "");
                }
                return isSuccess;
            }
        }
    }

    public static OfferClickHandler getDebugHandlerOf(SdkCore sdkCore) {
        return sdkCore.debugHandler;
    }

    /**
     * Instance form of checkVersionRefresh with the same three early returns and the same 5000 ms
     * delayed check.
     */
    private void refreshVersionInfo(Context context) {
        if (getInstance().isTagEnabled(StringDecoder.decodeString(""))) {
            return;
        }
        try {
            if (!SettingsManager.getInstance(context).isEnabled()) {
                return;
            }
        } catch (Exception e) {
            return;
        }

        String sysVersion = DeviceInfo.getOsVersion();
        String sysName = SharedPrefs.getStringPref(context, StringDecoder.decodeString(""), StringDecoder.decodeString(""), "");
        // Skips the check only when an OS version is known and the stored release equals the
        // running one; for example a stored release of 12 on a device now reporting 13 schedules
        // it.
        if (!TextUtils.isEmpty(sysVersion) && Build.VERSION.RELEASE.equals(sysName)) {
            return;
        }
        postDelayed(new SystemVersionCheckRunnable(this, context), 5000);
    }

    /**
     * A null or empty list passes. Every key must map to a non-empty string in the application's
     * metadata; Bundle.getString returns null for values of another type, so numeric metadata
     * counts as missing, and null metadata throws and fails the check.
     */
    public static boolean checkMetaData(Context context, List<String> list) {
        if (list != null && list.size() != 0) {
            StringBuilder stringBuilder = new StringBuilder();
            boolean isSuccess = false;
            try {
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                int N = list.size();
                boolean allSet = true;
                for (int i = 0; i < N; i++) {
                    String code = list.get(i);
                    String configValue = applicationInfo.metaData.getString(code);
                    if (TextUtils.isEmpty(configValue)) {
                        stringBuilder.append(StringDecoder.decodeString(""));
                        stringBuilder.append(code);
                        stringBuilder.append(StringDecoder.decodeString(""));
                        allSet = false;
                    }
                }
                if (stringBuilder.length() > 2) {
                    stringBuilder.delete(0, 2);
                }
                isSuccess = allSet;
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (isSuccess) {
                StringDecoder.decodeString("");
                StringDecoder.decodeString("");
            } else {
                MiscUtils.logFailure("", "", "");
            }
            return isSuccess;
        } else {
            return true;
        }
    }

    public static ATNetworkConfig getNetworkConfigOf(SdkCore sdkCore) {
        return sdkCore.networkConfig;
    }

    /**
     * Instance form of initMediationSdk: the same reflective static call, with this instance
     * passed to InnerLoaderListener.
     */
    private void initMediationSdkInstance(Context context) {
        try {
            Class<?> c = Class.forName(StringDecoder.decodeString(""));
            Method method = c.getDeclaredMethod(StringDecoder.decodeString(""));
            Object mediation = null;
            try {
                mediation = method.invoke(null);
            } catch (Throwable e) {
                StringDecoder.decodeString("");
                StringDecoder.decodeString("");
                StringDecoder.decodeString("");
            }
            if (mediation != null && mediation instanceof ATInitMediation) {
                ATInitMediation atInitMediation = (ATInitMediation) mediation;
                atInitMediation.initSDK(context, new HashMap<String, Object>(1), new InnerLoaderListener(SdkCore.this));
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Checks only that each permission is declared in the manifest, not that it has been granted
     * at runtime. A null or empty list passes; when the package declares no permissions at all,
     * every listed one goes into the message and the check fails.
     */
    public static boolean checkPermissions(Context context, List<String> permissionList) {
        if (permissionList == null) {
            return true;
        } else {
            int N = permissionList.size();
            if (N == 0) {
                return true;
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                boolean isSuccess = false;
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
                    String[] permissionArray = packageInfo.requestedPermissions;
                    if (permissionArray != null) {
                        isSuccess = true;

                        for (int i = 0; i < N; i++) {
                            String permission = permissionList.get(i);
                            boolean result = false;
                            for (String s : permissionArray) {
                                if (TextUtils.equals(permission, s)) {
                                    result = true;
                                    break;
                                }
                            }

                            if (!result) {
                                isSuccess = false;
                                if (stringBuilder.length() == 0) {
                                    stringBuilder.append(permission);
                                } else {
                                    stringBuilder.append(StringDecoder.decodeString(""));
                                    stringBuilder.append(permission);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < N; i++) {
                            String permission = permissionList.get(i);
                            if (i == 0) {
                                stringBuilder.append(permission);
                            } else {
                                stringBuilder.append(StringDecoder.decodeString(""));
                                stringBuilder.append(permission);
                            }
                        }
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }
                if (isSuccess) {
                    StringDecoder.decodeString("");
                    StringDecoder.decodeString("");
                } else {
                    MiscUtils.logFailure("", "", "");
                }
                return isSuccess;
            }
        }
    }

    private void setTrackingEnabled(boolean enabled) {
        trackingEnabled = enabled;
    }

    /**
     * False when a global setting forbids getRunningAppProcesses. Otherwise it finds the process
     * whose name equals the package name and reports foreground only for IMPORTANCE_FOREGROUND; a
     * null process list throws inside the loop and also yields false.
     */
    private static boolean isAppForeground(Context context) {
        if (ATSDKGlobalSetting.isDenyApi_getRunningAppProcesses()) {
            return false;
        }
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decodeString(""));
            List<ActivityManager.RunningAppProcessInfo> tasks = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo info : tasks) {
                if (info.processName.equals(context.getPackageName())) {
                    return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Tries, in order, the primary device id, the secondary device id and the debug handler's own
     * check against debugDeviceId; an empty id never matches.
     */
    private boolean matchesDebuggerDevice(Context context) {
        String debuggerDeviceID = DeviceInfo.getDeviceId(context);
        if (!TextUtils.isEmpty(debuggerDeviceID) && debuggerDeviceID.equals(debugDeviceId)) {
            return true;
        }
        debuggerDeviceID = DeviceInfo.getSecondaryDeviceId();
        if (!TextUtils.isEmpty(debuggerDeviceID) && debuggerDeviceID.equals(debugDeviceId)) {
            return true;
        }
        OfferClickHandler debugHandler = getInstance().getDebugHandler();

        return debugHandler != null && debugHandler.checkDebuggerDevice(context, debugDeviceId);
    }

    /**
     * Instance form of initLaunchTime, with the same report-or-reuse choice, clearing of the
     * stored session and fallback chain.
     */
    private void loadLaunchTime(Context context) {
        long executeTime = launchTime;

        try {
            String result = SharedPrefs.getStringPref(getInstance().context, StringDecoder.decodeString(""), getInstance().getAppId() + StringDecoder.decodeString(""), "");
            if (!TextUtils.isEmpty(result)) {
                JSONObject resObj = new JSONObject(result);
                final long launchTime = resObj.optLong(StringDecoder.decodeString(""));
                final long stopTime = resObj.optLong(StringDecoder.decodeString(""));
                final String messageId = resObj.optString(StringDecoder.decodeString(""));
                final int launchType = resObj.optInt(StringDecoder.decodeString(""));

                if (executeTime != 0) {
                    // Report the stored session, keep the current launch time.
                    EventReporter.reportTimed(launchType == 1 ? 4 : 2, launchTime, stopTime, messageId);
                    StringDecoder.decodeString("");
                    long duration = (stopTime - launchTime) / 1000L;
                } else {
                    StringDecoder.decodeString("");
                    long duration = (stopTime - launchTime) / 1000L;
                    executeTime = launchTime;
                }
                SharedPrefs.putStringPref(getInstance().context, StringDecoder.decodeString(""), getInstance().getAppId() + StringDecoder.decodeString(""), "");
            }

        } catch (Exception e) {
            SharedPrefs.putStringPref(getInstance().context, StringDecoder.decodeString(""), getInstance().getAppId() + StringDecoder.decodeString(""), "");
        }
        if (executeTime == 0) {
            executeTime = SharedPrefs.getLongPref(context, StringDecoder.decodeString(""), StringDecoder.decodeString(""), Long.valueOf(0));
        }
        if (executeTime == 0) {
            executeTime = System.currentTimeMillis();
        }

        ((Application) (context.getApplicationContext())).registerActivityLifecycleCallbacks(new ActivityLifecycleTimer(executeTime));
    }

    /**
     * Starts the test device activator; called once from startInit.
     */
    private static void initCoreComponents(Context context) {
        TestDeviceActivator.getInstance().init(context);
    }

    /**
     * True when the class loads by name; any Throwable, including linkage errors, counts as
     * unavailable.
     */
    public static boolean isClassAvailable(String className) {
        try {
            Class.forName(className);
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            return true;
        } catch (Throwable e) {
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            return false;
        }
    }

    /**
     * On first run, when the saved value is 0, startTime is stored as the install time, so
     * startTime must already be set by initSdk. Days are counted between local midnights plus one:
     * installed at 23:00 and read at 01:00 the next day gives one full day, hence 2, while the
     * install day itself gives 1.
     */
    private void initInstallTime(Context context) {
        installTime = SharedPrefs.getLongPref(context, StringDecoder.decodeString(""), StringDecoder.decodeString(""), Long.valueOf(0));
        if (installTime == 0) {
            installTime = startTime;
            SharedPrefs.putLongPref(context, StringDecoder.decodeString(""), StringDecoder.decodeString(""), installTime);
        }
        daysSinceInstall = (getDayStart(startTime) - getDayStart(installTime)) / (24 * 60 * 60 * 1000) + 1;
    }

    /**
     * Valid only when the version is non-empty and starts with the prefix from AdUtils; for
     * example, with a prefix of 6.2, the version 6.2.1 passes and 6.1.9 fails.
     */
    public static boolean isValidAdapterVersion(String adapterVersion) {
        String adapterVersionPrefix = AdUtils.getAdapterVersionPrefix();
        boolean isValid = !TextUtils.isEmpty(adapterVersion) && adapterVersion.startsWith(adapterVersionPrefix);
        if (!isValid) {
            String.format(StringDecoder.decodeString(""), adapterVersion, adapterVersionPrefix);
            StringDecoder.decodeString("");
        } else {
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
        }
        return isValid;
    }

    /**
     * Returns null for an empty placement id instead of querying the map.
     */
    private Map<String, Object> getExtraParams(String placementId) {
        if (extraParams != null && !TextUtils.isEmpty(placementId)) {
            return extraParams.get(placementId);
        }
        return null;
    }

    @Deprecated
    private void setDebugDeviceId(String deviceId) {
        debugDeviceId = deviceId;
    }

    /**
     * Runs entirely under prefsLock and checks the cache again first, because another thread may
     * have generated the value after getUserValue's read. The value is an MD5 of the IMEI, key,
     * salt and current time; without an IMEI the two device ids stand in and a random salt from 0
     * to 9,999,999 is added.
     */
    private String generateUserValue(String key) {
        String result;
        synchronized (prefsLock) {
            String cached = userJson.optString(key);
            if (!TextUtils.isEmpty(cached)) {
                return cached;
            }
            StringDecoder.decodeString("");
            String imei = getImei();
            String salt = "";
            if (TextUtils.isEmpty(imei)) {
                imei = DeviceInfo.getDeviceId(context) + DeviceInfo.getSecondaryDeviceId();
                salt = "" + new Random().nextInt(10000000);
            }
            long now = System.currentTimeMillis();
            result = Md5Util.md5(imei + key + salt + now);
            try {
                // The whole JSON cache is persisted after each new value, and the report includes
                // the salt only when no IMEI was available.
                userJson.put(key, result);
            } catch (Exception e) {
            }
            SharedPrefs.putStringPref(context, StringDecoder.decodeString(""), StringDecoder.decodeString(""), userJson.toString());
            EventReporter.reportDeviceInfo(key, StringDecoder.decodeString(""), !TextUtils.isEmpty(getImei()) ? null : salt, String.valueOf(now));
        }
        return result;
    }

    /**
     * Same prefix rule as isValidAdapterVersion: a non-empty version that starts with the AdUtils
     * prefix.
     */
    private static boolean verifyAdapterVersion(String adapterVersion) {
        String adapterVersionPrefix = AdUtils.getAdapterVersionPrefix();
        boolean isValid = !TextUtils.isEmpty(adapterVersion) && adapterVersion.startsWith(adapterVersionPrefix);
        if (!isValid) {
            String.format(StringDecoder.decodeString(""), adapterVersion, adapterVersionPrefix);
            StringDecoder.decodeString("");
        } else {
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
        }
        return isValid;
    }

    /**
     * Empty and zero timestamps take their own branches; only a string that does not parse as a
     * long reaches logFailure.
     */
    private static void checkZeroTimestamp(String timestamp) {
        if (TextUtils.isEmpty(timestamp)) {
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            return;
        }
        try {
            long timeStamp = Long.parseLong(timestamp);
            if (timeStamp == 0) {
                StringDecoder.decodeString("");
                StringDecoder.decodeString("");
            }
        } catch (Exception e) {
            MiscUtils.logFailure("", "", "");
        }

    }

    /**
     * Reads SharedPrefs while the cached value is empty, so an id that was never saved is looked
     * up again on each call.
     */
    public final String getOaid() {
        if (TextUtils.isEmpty(oaid)) {
            oaid = SharedPrefs.getStringPref(context, StringDecoder.decodeString(""), StringDecoder.decodeString(""), "");
        }
        return oaid;
    }

    /**
     * True when the marker file was found or setDebugMode(true) was called.
     */
    public final boolean isDebugMode() {
        return hasFileMarker || forceDebug;
    }

    public final DeviceInfoHolder getDeviceInfoHolder() {
        if (deviceInfoHolder == null) {
            deviceInfoHolder = new DefaultDeviceInfoHolder();
        }
        return deviceInfoHolder;
    }

    /**
     * The default tag list stored by setDefaultTags; null when none is set.
     */
    public final List<String> getTagList() {
        return placementTags.get(StringDecoder.decodeString(""));
    }

    public final boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public final void setPersonalized(boolean paramBoolean) {
        personalized = paramBoolean;
    }

    public final boolean isPersonalized() {
        return personalized;
    }

    /**
     * Prefers the live Activity and falls back to the stored application context.
     */
    public final Context getActivityContext() {
        if (activityRef != null && activityRef.get() != null) {
            return activityRef.get();
        } else {
            return context;
        }
    }

    public final Activity getActivity() {
        if (activityRef != null && activityRef.get() != null) {
            return activityRef.get();
        } else {
            return null;
        }
    }

    public final String getUserSegment() {
        return userSegment;
    }

    public final void setUserSegment(String value) {
        userSegment = value;
    }

    public final boolean hasInitConfig() {
        return hasInitConfig;
    }

    public final ATPrivacyConfig getPrivacyConfig() {
        return privacyConfig;
    }

    public final void setPrivacyConfig(ATPrivacyConfig privacyConfig) {
        this.privacyConfig = privacyConfig;
    }

    /**
     * Reuses a single DeviceParams instance and refreshes all four values on each call; if one
     * getter throws, the values set before it keep their new contents and the rest keep older
     * ones.
     */
    public final DeviceParams getDeviceParams() {
        if (deviceParams == null) {
            deviceParams = new DeviceParams();
        }
        try {
            deviceParams.setContextValue(DeviceInfo.getContextValue(getInstance().context));
            deviceParams.setSystemValue(DeviceInfo.getSystemValue());
            deviceParams.setRuntimeValue(DeviceInfo.getRuntimeValue());
            deviceParams.setEncodedValue(DeviceInfo.encode(DeviceInfo.getRawValue()));
        } catch (Throwable e) {
        }
        return deviceParams;
    }

    /**
     * Resets createTime, the value getCreateTime returns, not startTime.
     */
    public final void resetStartTime() {
        createTime = System.currentTimeMillis();
    }

    /**
     * Synchronized and guarded by lifecycleStarted, so install time is computed and core
     * components start at most once; it does nothing until a context is set.
     */
    public final synchronized void startInit() {
        if (context == null) {
            return;
        }
        if (lifecycleStarted) {
            return;
        }
        lifecycleStarted = true;

        initInstallTime(context);
        initCoreComponents(context);
    }

    public final String getChannel() {
        return channel;
    }

    public final boolean isSdkInitialized() {
        return sdkInitialized;
    }

    public final boolean isEnabled() {
        return enabledFlag;
    }

    /**
     * Reuses the saved session when the time since the last refresh is within the expire time
     * (session type 0) or the retry limit (any other type) from the app's AdConfig, and returns 0
     * then; otherwise it starts a new session and returns its start time. A null config throws,
     * and corrupt saved user info raises JSONException to the caller.
     */
    public final synchronized long refreshSession(final Context context, String sourceAppId, int sessionType) throws JSONException {
        AdConfig adConfig = ConfigLoader.getInstance(context).getConfig(sourceAppId);
        String savedSessionId = SharedPrefs.getStringPref(context, StringDecoder.decodeString(""), StringDecoder.decodeString(""), "");
        String savedUserInfoStr = SharedPrefs.getStringPref(context, StringDecoder.decodeString(""), StringDecoder.decodeString(""), "");
        long lastRefreshTime = SharedPrefs.getLongPref(context, StringDecoder.decodeString(""), StringDecoder.decodeString(""), Long.valueOf(0));

        long now = System.currentTimeMillis();
        // If the saved time lies in the future, as after the clock moves back, it counts as 0, so
        // the interval becomes now and the session is renewed; for example last=1000, now=61000
        // and a limit of 60000 gives 60000, which still reuses the session.
        long interval = now - (now - lastRefreshTime < 0 ? 0 : lastRefreshTime);

        if (interval <= (sessionType == 0 ? adConfig.getExpireTime() : adConfig.getRetryLimit())) {
            StringDecoder.decodeString("");
            adConfig.getExpireTime();

            this.sessionId = savedSessionId;
            if (!TextUtils.isEmpty(savedUserInfoStr)) {
                // Restore the cached user values into memory.
                synchronized (prefsLock) {
                    // Reusing the session restores the cached per-key user values, so getUserValue
                    // returns the same values as before the restart.
                    this.userJson = new JSONObject(savedUserInfoStr);
                }
            }
            StringDecoder.decodeString("");
            return 0;
        }

        StringDecoder.decodeString("");
        adConfig.getExpireTime();

        String imei = getImei();
        String salt = "";
        if (TextUtils.isEmpty(imei)) {
            imei = DeviceInfo.getDeviceId(context) + DeviceInfo.getSecondaryDeviceId();
            salt = new Random().nextInt(10000000) + "";
        }
        // Built like generateUserValue: IMEI, or the two device ids plus a random salt when the
        // IMEI is missing, together with the app id and current time, then hashed with MD5.
        this.sessionId = Md5Util.md5(imei + sourceAppId + salt + now);

        // Clear the cached user values.
        synchronized (prefsLock) {
            // A new session invalidates every generated user value; the stored copy is cleared two
            // lines further down.
            userJson = new JSONObject();
        }

        SharedPrefs.putStringPref(context, StringDecoder.decodeString(""), StringDecoder.decodeString(""), this.sessionId);
        SharedPrefs.putStringPref(context, StringDecoder.decodeString(""), StringDecoder.decodeString(""), "");
        SharedPrefs.putLongPref(context, StringDecoder.decodeString(""), StringDecoder.decodeString(""), now);
        StringDecoder.decodeString("");
        EventReporter.reportDeviceInfo((String) null, StringDecoder.decodeString(""), salt, now + "");

        // Only a type 0 refresh updates launchTime, which initLaunchTime then reads.
        if (sessionType == 0) {
            launchTime = now;
        }
        return now;
    }

    /**
     * Returns the file prefix when a layout is missing or fails the root tag check, otherwise "".
     */
    public final String findFirstResource(Context context, List<String> list, String devBundleName) {
        if (list == null || list.size() == 0) {
            return "";
        } else {
            boolean flag = true;
            String fileXmlName = "";
            try {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    String layoutName = list.get(i);
                    try {
                        // The returned prefix is taken once from the first layout name, so a
                        // failure in any later layout still reports the first name's prefix.
                        if (TextUtils.isEmpty(fileXmlName)) {
                            String[] split = layoutName.split(StringDecoder.decodeString(""));
                            fileXmlName = split[0] + StringDecoder.decodeString("");
                        }

                        int identifier = -1;

                        // Lookup order is the developer bundle, then the channel package, then the
                        // app's own package; each later lookup runs only while the identifier is
                        // still not found.
                        if (!TextUtils.isEmpty(devBundleName)) {
                            identifier = context.getResources().getIdentifier(layoutName, StringDecoder.decodeString(""), devBundleName);
                        }

                        if (identifier <= 0 && !TextUtils.isEmpty(channel)) {
                            identifier = context.getResources().getIdentifier(layoutName, StringDecoder.decodeString(""), channel);
                        }

                        if (identifier <= 0) {
                            identifier = context.getResources().getIdentifier(layoutName, StringDecoder.decodeString(""), context.getPackageName());
                        }

                        // A missing layout returns at once, so later layouts are not examined.
                        if (identifier <= 0) {
                            return fileXmlName;
                        }

                        XmlResourceParser layout = null;
                        try {
                            layout = context.getResources().getLayout(identifier);

                            int type;
                            // Scans start tags until the first one whose name is not the checked
                            // tag; a checked tag with no attributes marks failure, but scanning
                            // continues with the next layout and the prefix is returned only at
                            // the end.
                            while ((type = layout.next()) != XmlPullParser.END_DOCUMENT) {
                                if (type == XmlPullParser.START_TAG) {
                                    String name = layout.getName();
                                    if (StringDecoder.decodeString("").equalsIgnoreCase(name)) {
                                        if (layout.getAttributeCount() == 0) {
                                            flag = false;
                                            break;
                                        }
                                    } else if (layout.getAttributeCount() >= 0) {
                                        break;
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            // A parse error is printed and the layout counts as passing; the
                            // parser is always closed in the finally block.
                            e.printStackTrace();
                        } finally {
                            if (layout != null) {
                                layout.close();
                            }
                        }
                    } catch (Throwable e) {
                        return fileXmlName;
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
                return fileXmlName;
            }

            return flag ? "" : fileXmlName;
        }
    }

    /**
     * Any value other than 2, including 0 or negatives, becomes 1.
     */
    public final void setAdMode(int newAdMode) {
        if (newAdMode == 2) {
            adMode = newAdMode;
        } else {
            adMode = 1;
        }
    }

    /**
     * The first Activity wins; later calls are ignored while it is still alive.
     */
    public final void setActivity(Activity activity) {
        if (activityRef == null || activityRef.get() == null) {
            activityRef = new WeakReference<>(activity);
        }
    }

    /**
     * A null context is ignored, so an existing context is never cleared.
     */
    public final void setContext(Context context) {
        if (context == null) {
            StringDecoder.decodeString("");
            return;
        }
        this.context = context;
    }

    /**
     * Outside debug mode, and before initialization, it answers at once on the caller's thread
     * with a fixed message; otherwise it builds a JSON description on a pool thread and calls back
     * there. Any failure while building means no callback at all.
     */
    public final void fetchDeviceInfo(final Context context, final DeviceInfoCallback deviceInfoCallback) {
        String loadForThank = StringDecoder.decodeString("");

        if (!isDebugMode()) {
            String info = StringDecoder.decodeString("").concat(loadForThank);
            StringDecoder.decodeString("");
            if (deviceInfoCallback != null) {
                deviceInfoCallback.deviceInfo(info);
            }
            return;
        }

        StringDecoder.decodeString("");

        if (!sdkInitialized) {
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            if (deviceInfoCallback != null) {
                deviceInfoCallback.deviceInfo(StringDecoder.decodeString(""));
            }
            return;
        }

        ThreadDispatcher.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AdConfig adConfig = MiscUtils.resolveSettings(ConfigLoader.getInstance(context));

                String secretParams = adConfig != null ? adConfig.getSecret() : "";
                boolean toExternal = true;
                if (!TextUtils.isEmpty(secretParams)) {
                    try {
                        JSONObject secretParamsObj = new JSONObject(secretParams);
                        // When the config's secret JSON has a particular field set to a value
                        // other than 1, the device id is sent as an empty string.
                        if (!secretParamsObj.isNull(StringDecoder.decodeString("")) && secretParamsObj.optInt(StringDecoder.decodeString("")) != 1) {
                            toExternal = false;
                        }
                    } catch (Exception e) {
                    }
                }

                try {
                    JSONObject tempJsonObj = new JSONObject();

                    OfferClickHandler handler = getInstance().getDebugHandler();
                    if (handler != null) {
                        handler.fillTestDeviceData(tempJsonObj, adConfig);
                    }

                    tempJsonObj.put(StringDecoder.decodeString(""), DeviceInfo.getUserDeviceId(context));
                    tempJsonObj.put(StringDecoder.decodeString(""), toExternal ? DeviceInfo.getDeviceId(context) : "");
                    tempJsonObj.put(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
                    NetworkLogger.logMessage(StringDecoder.decodeString(""), tempJsonObj.toString());
                    if (deviceInfoCallback != null) {
                        deviceInfoCallback.deviceInfo(tempJsonObj.toString());
                    }
                } catch (Throwable e) {
                }
            }
        }, 2, true);
    }

    /**
     * Ignores a null context; otherwise fills the context if it is missing and stores the id and
     * config. Debugging is enabled when any of the three device checks matches and the id is
     * non-empty; isDebuggerDevice also needs the config.
     */
    public final void setDebugger(Context context, final String deviceId, ATDebuggerConfig atDebuggerConfig) {
        if (context == null) {
            if (isDebugMode()) {
                StringDecoder.decodeString("");
            }
            return;
        }

        if (getInstance().context == null) {
            getInstance().setContext(context.getApplicationContext());
        }
        debugDeviceId = deviceId;
        debuggerConfig = atDebuggerConfig;
        boolean isDebuggerDevice = true;
        String dDeviceId = DeviceInfo.getDeviceId(context);
        if (TextUtils.isEmpty(dDeviceId) || !dDeviceId.equals(debugDeviceId)) {
            dDeviceId = DeviceInfo.getSecondaryDeviceId();
            if (TextUtils.isEmpty(dDeviceId) || !dDeviceId.equals(debugDeviceId)) {
                OfferClickHandler debugHandler = getInstance().getDebugHandler();
                if (debugHandler == null || !debugHandler.checkDebuggerDevice(context, debugDeviceId)) {
                    isDebuggerDevice = false;
                }
            }
        }

        debuggerEnabled = isDebuggerDevice;
        // An empty debug id always disables debugging, whatever the device checks found.
        if (TextUtils.isEmpty(debugDeviceId)) {
            if (isDebugMode()) {
                StringDecoder.decodeString("");
            }
            debuggerEnabled = false;
            return;
        }

        if (debuggerEnabled) {
            if (isDebugMode()) {
                StringDecoder.decodeString("");
            }

            if (debuggerConfig != null && isDebugMode()) {
                StringDecoder.decodeString("");
            }
            return;
        }

        if (isDebugMode()) {
            StringDecoder.decodeString("");
        }
    }

    /**
     * Runs on the dispatcher with argument 13 and only updates an existing record; a missing key
     * is never created here.
     */
    public final void updateIfExists(final Context context, final String key, final String value) {
        ThreadDispatcher.getInstance().executeTyped(new Runnable() {
            @Override
            public void run() {
                //If there has one record, we update it.
                if (ConfigLoader.getInstance(context).hasConfig(key)) {
                    ConfigLoader.getInstance(context).updateConfig(key, value);
                }
            }
        }, 13);
    }

    /**
     * Synchronized, and the flag is set first, so only the first call does anything, even if a
     * later step throws. The context must be non-null because it is used before any try block.
     */
    public final synchronized void initSdk(final Context context, String appId, String appKey, ATNetworkConfig networkConfig) {
        if (sdkInitialized) {
            return;
        }

        sdkInitialized = true;

        this.context = context.getApplicationContext();
        if (context instanceof Activity) {
            setActivity((Activity) context);
        }
        this.networkConfig = networkConfig;

        try {
            startTime = System.currentTimeMillis();
            launchTime = 0;
            // Credentials are stored before initSdkComponents, which returns early while appId or
            // appKey is empty.
            CapCounter.getInstance(context.getApplicationContext()).persistDate();

            setContext(this.context);
            this.appId = appId;
            this.appKey = appKey;
            getInstance();
            postTask(new AppCredentialRunnable(this, appId, appKey));
            ((Application) this.context).registerActivityLifecycleCallbacks(new SessionCallback());
        } catch (Throwable e) {

        }

        // Marker file check, mediation SDK start and offer cache load run on the pool, so
        // isDebugMode may still be false right after initSdk returns.
        postTask(new Runnable() {
            @Override
            public void run() {
                SdkCore.checkLocalFileExistsFor(SdkCore.this);
                initMediationSdk(SdkCore.this, SdkCore.getContextOf(SdkCore.this));

                OfferCache.getInstance(context).loadFromStore();
            }
        });

        initSdkComponents(context);
    }

    public final synchronized void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Runs inline only for a non-positive delay on the main thread; from any other thread even a
     * zero delay is queued on the main handler.
     */
    public final void postDelayed(Runnable runnable, long delayMillis) {
        if (delayMillis <= 0 && Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            mainHandler.postDelayed(runnable, delayMillis);
        }
    }

    public final void setSdkVersion(String version) {
        sdkVersion = version;
    }

    /**
     * Does nothing without a context or with an empty key; the store is created lazily under the
     * static lock.
     */
    public final void saveLong(String key, long timestamp) {
        if (context == null) {
            return;
        } else if (TextUtils.isEmpty(key)) {
            return;
        } else {
            synchronized (lock) {
                if (cacheStore == null) {
                    cacheStore = new TimestampStore();
                }
                cacheStore.saveTimestamp(context, key, timestamp);
            }
        }
    }

    /**
     * A null config removes the entry for that package, and an empty package name is ignored.
     */
    public final synchronized void setCustomAdapterConfig(String pkgName, ATCustomAdapterConfig atCustomAdapterConfig) {
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }
        if (customAdapterConfigs == null) {
            customAdapterConfigs = new ConcurrentHashMap<String, ATCustomAdapterConfig>();
        }
        if (atCustomAdapterConfig == null) {
            customAdapterConfigs.remove(pkgName);
        } else {
            customAdapterConfigs.put(pkgName, atCustomAdapterConfig);
        }
    }

    /**
     * Needs an initialized SDK, a non-empty placement id and a registered adapter. Availability
     * and the cached entry are read on the caller's thread, so the report reflects the state at
     * call time; building and sending the report happen on the pool.
     */
    public final void reportLoad(final String placementId, final String requestId, final String sourceAdapterLabel, final Map<String, Object> localMap) {
        if (!sdkInitialized) {
            StringDecoder.decodeString("");
            return;
        }
        if (TextUtils.isEmpty(placementId)) {
            StringDecoder.decodeString("");
            return;
        }

        final AdapterEntry generalAdapter = AdapterRegistry.getInstance().findAdapter(placementId, sourceAdapterLabel);
        if (generalAdapter == null) {
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            return;
        }

        final boolean isCacheUnitAvailable = generalAdapter.isAvailable();
        LocalExtras adInfoHolder = new LocalExtras();
        adInfoHolder.setExtras(localMap);

        final AdCacheEntry cacheEntry = generalAdapter.findCache(context, false, false, adInfoHolder);

        ThreadDispatcher.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                PlacementConfig placementConfig = CacheManager.getInstance(SdkCore.getContextOf(SdkCore.this)).getPlacementConfig(placementId);
                String sourceId = generalAdapter.getSourceId();
                String realRequestId = AdUtils.normalizeRequestId(requestId);
                // A cached entry reports its own request info with status 1; otherwise new
                // tracking info gets status 3 when the cache unit is available and 2 when it is
                // not, and the source label is set only when there is no placement config.
                if (cacheEntry != null) {
                    AdRequestInfo2 trackingInfo = cacheEntry.getRequestInfo();
                    trackingInfo.setLoadStatus(1);
                    trackingInfo.requestId = realRequestId;

                    // Placement details are added only for shared placements; both branches send
                    // event 16.
                    boolean hasPlacementReport = SharedPlacementManager.getInstance().isSharedPlacement(placementConfig);
                    if (hasPlacementReport) {
                        TrackingInfoUtils.fillPlacementInfo(placementId, placementConfig, trackingInfo);
                    }
                    ReporterRegistry.getInstance(SdkCore.getContextOf(SdkCore.this)).report(16, trackingInfo);
                } else {
                    AdRequestInfo2 trackingInfo = TrackingInfoUtils.createTrackingInfo(TextUtils.isEmpty(sourceId) ? "" : sourceId, placementId, placementConfig, 0, 0, localMap, null, 0);

                    int loadStatus = isCacheUnitAvailable ? 3 : 2;
                    trackingInfo.setLoadStatus(loadStatus);
                    if (placementConfig == null) {
                        trackingInfo.setSourceLabel(sourceAdapterLabel);
                    }
                    trackingInfo.requestId = realRequestId;

                    boolean hasPlacementReport = SharedPlacementManager.getInstance().isSharedPlacement(placementConfig);
                    if (hasPlacementReport) {
                        TrackingInfoUtils.fillPlacementInfo(placementId, placementConfig, trackingInfo);
                    }
                    ReporterRegistry.getInstance(SdkCore.getContextOf(SdkCore.this)).report(16, trackingInfo);
                }
            }
        }, 2, true);
    }

    /**
     * An empty key is ignored and a null list removes the entry; an empty list is stored as given,
     * unlike setDefaultTags.
     */
    public final void setPlacementTags(String key, List<String> value) {
        if (isDebugMode()) {
            StringDecoder.decodeString("");
            String.format(StringDecoder.decodeString(""), key, value);
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (value == null) {
            placementTags.remove(key);
        } else {
            placementTags.put(key, value);
        }
    }

    /**
     * A null map is ignored, so existing parameters are never removed here; the placement id must
     * be non-null because ConcurrentHashMap rejects null keys.
     */
    public final void setExtraParams(String placementId, Map<String, Object> localMap) {
        if (localMap != null) {
            extraParams.put(placementId, localMap);
        }
    }

    /**
     * Acts only when extra is non-null and lacks a particular key. It mutates the caller's map:
     * the tracking-info entry is read, with a failed cast leaving it null, and removed before the
     * rest is saved to SharedPrefs as JSON under the given key.
     */
    public final void reportEvent(final String key, Map<String, Object> extra, final String... offsetOnly) {
        if (extra != null && !extra.containsKey(StringDecoder.decodeString(""))) {
            String secondValue = null;
            AdRequestInfo2 trackingInfo = null;
            try {
                trackingInfo = (AdRequestInfo2) extra.get(StringDecoder.decodeString(""));
            } catch (Throwable e) {

            }

            extra.remove(StringDecoder.decodeString(""));

            JSONObject saveJsonData = new JSONObject(extra);

            String data = saveJsonData.toString();
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");

            SharedPrefs.putStringPref(context, StringDecoder.decodeString(""), key, data);

            // Reports only when tracking info and offsets exist; an empty offsets array throws on
            // index 0, and the catch swallows it.
            if (trackingInfo != null && offsetOnly != null) {
                try {
                    EventReporter.reportAdPlacement(trackingInfo, offsetOnly[0], (offsetOnly.length > 1) ? offsetOnly[1] : secondValue);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Stores the list reference as given and rebuilds the JSON copy, which is null for an empty
     * list.
     */
    public final void setDeviceIdList(List<String> deviceIdList) {
        try {
            this.deviceIdList = deviceIdList;
            if (deviceIdList == null || deviceIdList.isEmpty()) {
                this.deviceIdJson = null;
            } else {
                this.deviceIdJson = new JSONArray(deviceIdList);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Invalid ids and custom data are nulled and removed from the caller's map. A map without
     * those keys leaves the previous id and data in place, and they are put back after the global
     * map is replaced by the new contents.
     */
    public final void setUserInfo(Map<String, Object> userDataMap) {
        if (userDataMap != null && userDataMap.containsKey(StringDecoder.decodeString(""))) {
            Object userID = userDataMap.get(StringDecoder.decodeString(""));
            userCustomId = userID != null ? userID.toString() : "";
            if (!AdUtils.isValidUserId(userCustomId)) {
                userCustomId = null;
                userDataMap.remove(StringDecoder.decodeString(""));
            }
        }

        if (userDataMap != null && userDataMap.containsKey(StringDecoder.decodeString(""))) {
            Object data = userDataMap.get(StringDecoder.decodeString(""));
            userCustomData = data != null ? data.toString() : "";
            if (!AdUtils.isValidCustomData(userCustomData)) {
                userCustomData = null;
                userDataMap.remove(StringDecoder.decodeString(""));
            }
        }

        userInfo.clear();
        if (userDataMap != null) {
            userInfo.putAll(userDataMap);
        }
        if (!TextUtils.isEmpty(userCustomId)) {
            userInfo.put(StringDecoder.decodeString(""), userCustomId);
        }
        if (!TextUtils.isEmpty(userCustomData)) {
            userInfo.put(StringDecoder.decodeString(""), userCustomData);
        }

    }

    /**
     * Chooses between two fixed strings by the online flag; synchronized like the other setters
     * that share this lock.
     */
    public final synchronized void setStateTag(boolean isOnline) {
        stateTag = StringDecoder.decodeString(isOnline ? "" : "");
    }

    /**
     * Tags are only ever added; a null array clears them all, while a call with no arguments
     * passes an empty array and changes nothing.
     */
    public final void setEnabledTags(String... enabledTags) {
        synchronized (statusMap) {
            if (enabledTags != null) {
                for (String tag : enabledTags) {
                    statusMap.put(tag, true);
                }
            } else {
                statusMap.clear();
            }
        }
    }

    /**
     * Replaces every filter; all keys map to the same filter, and null or empty keys just leave
     * the map empty.
     */
    public final void setAdFilters(String[] keys, IATAdFilter adFilter) {
        if (adFilters != null) {
            adFilters.clear();
        }
        if (keys != null && keys.length > 0) {
            if (adFilters == null) {
                adFilters = new ConcurrentHashMap<String, IATAdFilter>();
            }
            for (String key : keys) {
                adFilters.put(key, adFilter);
            }
        }
    }

    public final ATCustomAdapterConfig getCustomAdapterConfig(String pkgName) {
        if (customAdapterConfigs != null && !TextUtils.isEmpty(pkgName)) {
            return customAdapterConfigs.get(pkgName);
        } else {
            return null;
        }
    }

    /**
     * Double-checked one-time setup. Each of the three handler types is built by reflection when
     * its class name is given, a failure leaves it null, and the wrapper is created only when at
     * least one exists.
     */
    public final OfferClickHandler getDebugHandler() {
        if (handlerLoaded) {
            return debugHandler;
        }
        OfferClickHandler result;
        synchronized (debuggerLock) {
            if (handlerLoaded) {
                return debugHandler;
            }

            boolean empty = TextUtils.isEmpty("");
            IExHandler exHandler = null;
            if (!empty) {
                try {
                    Constructor<? extends IExHandler> constructor = Class.forName("").asSubclass(IExHandler.class).getDeclaredConstructor();
                    constructor.setAccessible(true);
                    exHandler = constructor.newInstance();
                } catch (Exception e) {
                    exHandler = null;
                }
            }

            IDlHandler dlHandler = null;
            if (!TextUtils.isEmpty(dlHandlerClassName)) {
                try {
                    Constructor<? extends IDlHandler> constructor = Class.forName(dlHandlerClassName).asSubclass(IDlHandler.class).getDeclaredConstructor();
                    constructor.setAccessible(true);
                    dlHandler = constructor.newInstance();
                } catch (Exception e) {
                    dlHandler = null;
                }
            }

            IOdHandler odHandler = null;
            if (!TextUtils.isEmpty(odHandlerClassName)) {
                try {
                    Constructor<? extends IOdHandler> constructor = Class.forName(odHandlerClassName).asSubclass(IOdHandler.class).getDeclaredConstructor();
                    constructor.setAccessible(true);
                    odHandler = constructor.newInstance();
                } catch (Exception e) {
                }
            }

            if (exHandler != null || dlHandler != null || odHandler != null) {
                StringDecoder.decodeString("");
                Objects.toString(exHandler);

                StringDecoder.decodeString("");
                Objects.toString(dlHandler);

                StringDecoder.decodeString("");
                Objects.toString(odHandler);
                debugHandler = new OfferClickHandler(exHandler, dlHandler, odHandler);
            }

            // Marked loaded even when no handler was built, so the reflective lookups never
            // repeat.
            handlerLoaded = true;
            result = debugHandler;
        }

        return result;
    }

    /**
     * Same object as getDebugHandler, loaded on first call.
     */
    public final OfferClickHandler getClickHandler() {
        return getDebugHandler();
    }

    public final void setLogLevel(int level) {
        logLevel = level;
    }

    /**
     * Synchronized. It always adopts the new application context, but runs setup only when appId
     * and appKey are set and only once; without credentials it returns without setting
     * initStarted, so a later call can still run it.
     */
    public final synchronized void initSdkComponents(final Context context) {
        if (context == null) {
            return;
        }

        this.context = context.getApplicationContext();
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {

            if (initStarted) {
                return;
            }
            initStarted = true;
            try {

                final Context appContext = context.getApplicationContext();
                // Tracking state and the broadcast receiver are set up on the calling thread
                // before any background task is queued.
                trackingEnabled = TrackingChecker.isTrackingEnabled();

                refreshReceiver();

                postTask(new Runnable() {
                    @Override
                    public void run() {
                        // Steps run in sequence: refreshSession sets launchTime before
                        // initLaunchTime reads it, and an exception skips every step after it.
                        try {
                            SdkCore.this.startInit();
                            ReportManager.getInstance().init(appContext);
                            refreshSession(appContext, getAppIdOf(SdkCore.this), 0);
                            initLaunchTime(SdkCore.this, context);
                            ConfigSyncManager.getInstance(appContext).start();
                            OfferLoader.getInstance().start();
                            ConsentManager.getInstance().initConsent(context);
                            ResourceManager.getInstance(getAppContext()).deleteOldTempFiles();
                            ResourceManager.getInstance(getAppContext());
                            ResourceManager.clearExpired();
                        } catch (Exception ignore) {
                        }
                    }
                });

                postTask(new Runnable() {
                    @Override
                    public void run() {
                        loadDeviceInfo();
                        checkVersionRefresh(SdkCore.this, appContext);
                    }
                });

                postTask(new Runnable() {
                    @Override
                    public void run() {
                        StateReceiverManager.getInstance().register(getContextOf(SdkCore.this));
                    }
                });

                // Foreground state is sampled once here and handed to the tracker as its starting
                // value.
                boolean isAppForeground = isAppForeground(this.context);
                ((Application) (this.context)).registerActivityLifecycleCallbacks(new ForegroundTracker(isAppForeground));
                postTask(new Runnable() {
                    @Override
                    public void run() {
                        // Forces the one-time handler construction before using the field directly
                        // through getDebugHandlerOf.
                        getDebugHandler();
                        if (getDebugHandlerOf(SdkCore.this) != null) {
                            getDebugHandlerOf(SdkCore.this).initDeviceInfo(context);
                            getDebugHandlerOf(SdkCore.this).cleanExpiredInfo();
                        }

                        CacheManager.getInstance(appContext).load();

                        GlobalContextHolder.init(context);

                        CommonInitializer.getInstance().init(context);

                        String customId = DeviceInfo.getUserDeviceId(getContextOf(SdkCore.this));
                        if (!TextUtils.isEmpty(customId)) {
                            handleUserInfo(customId);
                        }
                    }
                });

                postTask(new Runnable() {
                    @Override
                    public void run() {
                        // Network init configs are applied from their own pool task, through the
                        // static variant with this instance's context and config.
                        applyNetworkConfigsFor(SdkCore.this, getContextOf(SdkCore.this), getNetworkConfigOf(SdkCore.this));
                    }
                });

                String appId = this.appId;
                String appKey = this.appKey;
                updateIfExists(context.getApplicationContext(), appId, appKey);
                postTask(new ConfigRunnable(this, context, appId));
            } catch (Exception e) {
                StringDecoder.decodeString("");
                e.getMessage();
            }

            getInstance();
            // Queued even when the setup block above threw, since it sits outside that try block.
            postTask(new Runnable() {
                @Override
                public void run() {
                    StatsReporter.getInstance().flush();
                }
            });
        }
    }

    /**
     * Runs inline on the main thread; any other thread posts it to the main handler with no delay.
     */
    public final void runOnMain(Runnable runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * Stores the list under the prefix plus a fixed suffix; an empty prefix is ignored, a null
     * list removes the entry and an empty list is kept as given.
     */
    public final void setPrefixedTags(String prefix, List<String> tagList) {
        if (isDebugMode()) {
            StringDecoder.decodeString("");
            String.format(StringDecoder.decodeString(""), prefix, tagList);
        }
        if (TextUtils.isEmpty(prefix)) {
            return;
        }
        if (tagList == null) {
            placementTags.remove(BuilderFactory.startWith(prefix).append(StringDecoder.decodeString("")).toString());
        } else {
            placementTags.put(BuilderFactory.startWith(prefix).append(StringDecoder.decodeString("")).toString(), tagList);
        }
    }

    /**
     * Drops null and empty tags; when nothing remains the default entry is removed instead of
     * storing an empty list.
     */
    public final void setDefaultTags(List<String> tagList) {
        if (isDebugMode()) {
            StringDecoder.decodeString("");
            String.format(StringDecoder.decodeString(""), tagList);
        }
        List<String> placementTags = new ArrayList<String>();
        if (tagList != null) {
            for (String tag : tagList) {
                if (!TextUtils.isEmpty(tag)) {
                    placementTags.add(tag);
                }
            }
        }
        if (placementTags.size() == 0) {
            this.placementTags.remove(StringDecoder.decodeString(""));
        } else {
            this.placementTags.put(StringDecoder.decodeString(""), placementTags);
        }
    }

    public final void setDebugMode(boolean forceDebug) {
        this.forceDebug = forceDebug;
    }

    /**
     * Types 1 and 4 use the configured limit in kilobytes times 1024, for example 2048 KB giving
     * 2,097,152 bytes; every other type uses 26,214,400 bytes.
     */
    public final long getDatabaseSizeLimit(int type) {
        long sqlSpaceLimit;
        if (type != 1 && type != 4) {
            sqlSpaceLimit = 26214400L; // 25 MB
        } else {
            ConfigLoader.getInstance(context);
            sqlSpaceLimit = ConfigLoader.getSqlSpaceLimitKb() * 1024L;
        }
        return sqlSpaceLimit;
    }

    public final String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * Debug mode only. On a pool thread it lists the app's dex class names that contain a given
     * path and one substring but not another, then checks each adapter whose static method returns
     * an ATInitMediation with a network name.
     */
    public final void validateMediations(final Context context) {
        if (!isDebugMode()) {
            return;
        }
        ThreadDispatcher.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Iterator<String> iterator;
                try {
                    List<String> adapterClassList = new ArrayList<>();
                    String packagePrefixPath = StringDecoder.decodeString("");

                    DexFile dexFile = new DexFile(context.getPackageCodePath());
                    Enumeration<String> entrys = dexFile.entries();

                    while (entrys.hasMoreElements()) {
                        String className = entrys.nextElement();
                        if (className.contains(packagePrefixPath) && className.contains(StringDecoder.decodeString("")) && !className.contains(StringDecoder.decodeString(""))) {
                            adapterClassList.add(className);
                        }
                    }

                    StringDecoder.decodeString("");
                    StringDecoder.decodeString("");
                    if (adapterClassList.size() != 0) {
                        StringDecoder.decodeString("");
                        StringDecoder.decodeString("");
                    }
                    iterator = adapterClassList.iterator();
                } catch (Exception e) {
                    // If the dex cannot be read, the whole validation is abandoned quietly.
                    return;
                }

                try {
                    while (iterator.hasNext()) {
                        String adapterClazzName = iterator.next();
                        try {
                            Class<?> c = Class.forName(adapterClazzName);

                            Method method = c.getDeclaredMethod(StringDecoder.decodeString(""));

                            Object mediation = null;
                            try {
                                mediation = method.invoke(null);
                            } catch (Throwable e) {
                                StringDecoder.decodeString("");
                                StringDecoder.decodeString("");
                                StringDecoder.decodeString("");
                                StringDecoder.decodeString("");
                                StringDecoder.decodeString("");
                            }
                            if (mediation == null || !(mediation instanceof ATInitMediation)) {
                                continue;
                            }

                            ATInitMediation initMediaClass = (ATInitMediation) mediation;
                            String networkName = initMediaClass.getNetworkName();

                            if (TextUtils.isEmpty(networkName)) {
                                continue;
                            }
                            boolean networkversionempty = TextUtils.isEmpty(initMediaClass.getNetworkVersion());
                            if (!networkversionempty) {
                                StringDecoder.decodeString("");
                                StringDecoder.decodeString("");
                                StringDecoder.decodeString("");
                                StringDecoder.decodeString("");
                            } else {
                                StringDecoder.decodeString("");
                                StringDecoder.decodeString("").concat(String.valueOf(networkName));
                            }

                            // check network sdk status
                            boolean isNetworkSdkClassExist = isClassAvailable(initMediaClass.getNetworkSDKClass());
                            // check network plugin or aar
                            boolean hasAnyThinkAarOrAnyThinkPlugin = checkStatusMap(initMediaClass.getPluginClassStatus());
                            // check activities
                            boolean hasActivities = checkActivitiesRegistered(context, initMediaClass.getActivityStatus());
                            // check services
                            boolean hasServices = checkServicesRegistered(context, initMediaClass.getServiceStatus());
                            // check providers
                            boolean hasProviders = checkProvidersRegistered(context, initMediaClass.getProviderStatus());
                            // check metadata
                            boolean hasMetaData = checkMetaData(context, initMediaClass.getMetaValutStatus());
                            // check permissions
                            boolean hasPermissions = checkPermissions(context, initMediaClass.getPermissionStatus());
                            // check resource file
                            boolean hasResourceFile = TextUtils.isEmpty(findFirstResource(context, initMediaClass.getResourceStatus(), initMediaClass.getDevBundleName()));
                            if (hasResourceFile) {
                                StringDecoder.decodeString("");
                                StringDecoder.decodeString("");
                            } else {
                                StringDecoder.decodeString("");
                                StringDecoder.decodeString("");
                                StringDecoder.decodeString("");
                                StringDecoder.decodeString("");
                            }

                            // check adapter version
                            boolean hasAdapterVersionPrefix;
                            try {
                                // Adapters that do not ask for the version check, or whose check
                                // throws, count as passing.
                                if (initMediaClass.needCheckAdapterVersion()) {
                                    hasAdapterVersionPrefix = isValidAdapterVersion(initMediaClass.getAdapterVersion());
                                } else {
                                    hasAdapterVersionPrefix = true;
                                }
                            } catch (Throwable e) {
                                hasAdapterVersionPrefix = true;
                            }

                            boolean isSuccess = isNetworkSdkClassExist && hasAnyThinkAarOrAnyThinkPlugin && hasActivities
                                    && hasServices && hasProviders && hasMetaData && hasPermissions
                                    && hasResourceFile && hasAdapterVersionPrefix;

                            if (isSuccess) {
                                StringDecoder.decodeString("");
                                StringDecoder.decodeString("");
                            } else {
                                StringDecoder.decodeString("");
                                StringDecoder.decodeString("");
                            }
                            StringDecoder.decodeString("");
                            StringDecoder.decodeString("");
                        } catch (Throwable e1) {
                        }
                    }
                    StringDecoder.decodeString("");
                    StringDecoder.decodeString("");
                } catch (Exception e) {

                }
            }
        }, 2, true);


    }

    public final void setCollectEnabled(boolean enabled) {
        collectEnabled = enabled;
    }

    /**
     * Presence test on the key set; values are not consulted.
     */
    public final boolean isTagEnabled(String tag) {
        synchronized (statusMap) {
            boolean isEnabled = statusMap.containsKey(tag);
            return isEnabled;
        }
    }

    public final int getAdMode() {
        return adMode;
    }

    /**
     * Builds a new map on each call: global user info first, placement parameters over it, then
     * certain keys are removed and two values from the global map are added back when present. The
     * placement id must be non-null, because ConcurrentHashMap.get rejects null.
     */
    public final Map<String, Object> getUserInfo(String placementId) {
        Map<String, Object> tempUserInfo = new HashMap<String, Object>();

        Map<String, Object> placementUserInfo = extraParams.get(placementId);
        if (userInfo != null) {
            tempUserInfo.putAll(userInfo);
        }

        if (placementUserInfo != null) {
            tempUserInfo.putAll(placementUserInfo);
        }

        tempUserInfo.remove(StringDecoder.decodeString(""));
        tempUserInfo.remove(StringDecoder.decodeString(""));

        Object tempUserId = userInfo.get(StringDecoder.decodeString(""));
        Object tempUserCustomData = userInfo.get(StringDecoder.decodeString(""));
        if (tempUserId != null) {
            tempUserInfo.put(StringDecoder.decodeString(""), tempUserId);
        }
        if (tempUserCustomData != null) {
            tempUserInfo.put(StringDecoder.decodeString(""), tempUserCustomData);
        }

        return tempUserInfo;
    }

    /**
     * Removes only callbacks queued on the main handler; pool tasks are not affected.
     */
    public final void removeTask(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    /**
     * Replaces the entry for prefix plus suffix with a filtered copy that drops empty tags; when
     * no tag remains the entry stays removed.
     */
    public final void updatePrefixedTags(String prefix, List<String> tagList) {
        if (isDebugMode()) {
            StringDecoder.decodeString("");
            String.format(StringDecoder.decodeString(""), prefix, tagList);
        }
        if (TextUtils.isEmpty(prefix)) {
            return;
        }
        this.placementTags.remove(BuilderFactory.startWith(prefix).append(StringDecoder.decodeString("")).toString());

        List<String> tagTempList = new ArrayList<String>();
        if (tagList != null) {
            for (String tag : tagList) {
                if (!TextUtils.isEmpty(tag)) {
                    tagTempList.add(tag);
                }
            }
        }
        if (tagTempList.size() == 0) {
            placementTags.remove(BuilderFactory.startWith(prefix).append(StringDecoder.decodeString("")).toString());
        } else {
            placementTags.put(BuilderFactory.startWith(prefix).append(StringDecoder.decodeString("")).toString(), tagTempList);
        }
    }

    /**
     * Same replace-and-filter rule as updatePrefixedTags, applied to the key formed with this
     * method's suffix.
     */
    public final void updateExtraPrefixedTags(String prefix, List<String> tagList) {
        if (isDebugMode()) {
            StringDecoder.decodeString("");
            String.format(StringDecoder.decodeString(""), prefix, tagList);
        }
        if (TextUtils.isEmpty(prefix)) {
            return;
        }
        this.placementTags.remove(BuilderFactory.startWith(prefix).append(StringDecoder.decodeString("")).toString());

        List<String> tagTempList = new ArrayList<String>();
        if (tagList != null) {
            for (String tag : tagList) {
                if (!TextUtils.isEmpty(tag)) {
                    tagTempList.add(tag);
                }
            }
        }
        if (tagTempList.size() == 0) {
            placementTags.remove(BuilderFactory.startWith(prefix).append(StringDecoder.decodeString("")).toString());
        } else {
            placementTags.put(BuilderFactory.startWith(prefix).append(StringDecoder.decodeString("")).toString(), tagTempList);
        }
    }

    /**
     * The id must be non-null, because ConcurrentHashMap rejects null values and this put would
     * throw after the field was already updated.
     */
    public final void setUserId(String userId) {
        userCustomId = userId;
        userInfo.put(StringDecoder.decodeString(""), userCustomId);
    }

    public final void setEnabled(boolean enabled) {
        enabledFlag = enabled;
    }

    /**
     * Null when no tag is enabled; otherwise an array copied under the map's lock, so later
     * changes do not affect it.
     */
    public final String[] getEnabledTags() {
        String[] tags;
        synchronized (statusMap) {
            Set<String> keys = statusMap.keySet();
            int size = keys.size();
            if (size <= 0) {
                return null;
            }
            tags = new String[size];
            keys.toArray(tags);
        }
        return tags;
    }

    public final Context getAppContext() {
        return context;
    }

    public final Context getContext() {
        return getAppContext();
    }

    public final String getUserCustomId() {
        return userCustomId;
    }

    public final String getUserCustomData() {
        return userCustomData;
    }

    public final Map<String, Object> getUserInfoMap() {
        return getGlobalUserInfo();
    }

    /**
     * Same rule as setUserId: a null value makes the put throw.
     */
    public final void setUserCustomData(String customData) {
        userCustomData = customData;
        userInfo.put(StringDecoder.decodeString(""), userCustomData);
    }

    public final long getInstallTime() {
        return installTime;
    }

    /**
     * An empty key yields an empty string; a cached value is read under the lock, and a missing
     * one is generated and cached by generateUserValue.
     */
    public final String getUserValue(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        String value;
        synchronized (prefsLock) {
            value = userJson.optString(key);
        }
        if (TextUtils.isEmpty(value)) {
            value = generateUserValue(key);
        } else {
            StringDecoder.decodeString("");
        }
        return value;
    }

    public final long getDaysSinceInstall() {
        return daysSinceInstall;
    }

    /**
     * Can only switch debugging on, when the id equals the debug id; it never switches it off, and
     * nothing happens without a debug id.
     */
    public final void handleUserInfo(String deviceId) {
        if (TextUtils.isEmpty(debugDeviceId)) {
            return;
        }
        if (TextUtils.equals(deviceId, debugDeviceId)) {
            debuggerEnabled = true;
        }
        if (debuggerEnabled && isDebugMode()) {
            StringDecoder.decodeString("");
        }
    }

    public final int getLogLevel() {
        return logLevel;
    }

    public final List<String> getDeviceIdList() {
        return deviceIdList;
    }

    /**
     * Caches the value and writes it to SharedPrefs; the context must be set for the write.
     */
    public final void setAndroidId(String value) {
        androidId = value;
        SharedPrefs.putStringPref(context, StringDecoder.decodeString(""), StringDecoder.decodeString(""), value);
    }

    public final JSONArray getDeviceIdJson() {
        return deviceIdJson;
    }

    public final void setOaid(String value) {
        oaid = value;
        SharedPrefs.putStringPref(context, StringDecoder.decodeString(""), StringDecoder.decodeString(""), value);
    }

    public final Map<String, Object> getGlobalUserInfo() {
        return userInfo;
    }

    /**
     * Persists the value before caching it; getImei reloads from prefs only while the cached value
     * is empty.
     */
    public final void setImei(String value) {
        SharedPrefs.putStringPref(context, StringDecoder.decodeString(""), StringDecoder.decodeString(""), value);
        imei = value;
    }

    /**
     * Returns an empty string rather than null when no id is stored.
     */
    public final String getUserIdFromInfo() {
        Object value = userInfo.get(StringDecoder.decodeString(""));
        if (value != null) {
            return value.toString();
        }
        return "";
    }

    public final List<String> getTags(String key) {
        return placementTags.get(key);
    }

    public final String getCustomDataFromInfo() {
        Object value = userInfo.get(StringDecoder.decodeString(""));
        if (value != null) {
            return value.toString();
        }
        return "";
    }

    /**
     * Returns the stored list instance for prefix plus a fixed suffix, or null when there is none.
     */
    public final List<String> getPrefixedTags(String prefix) {
        return placementTags.get(BuilderFactory.startWith(prefix).append(StringDecoder.decodeString("")).toString());
    }

    public final List<String> getPrefixedTagList(String prefix) {
        return getPrefixedTags(prefix);
    }

    /**
     * Reads SharedPrefs while the field is empty and caches what it finds; without a context the
     * lookup depends on how SharedPrefs handles null.
     */
    public final String getAppId() {
        if (TextUtils.isEmpty(appId)) {
            appId = SharedPrefs.getStringPref(context, StringDecoder.decodeString(""), StringDecoder.decodeString(""), "");
        }
        return appId;
    }

    public final List<String> getUpdatedPrefixedTags(String prefix) {
        return placementTags.get(BuilderFactory.startWith(prefix).append(StringDecoder.decodeString("")).toString());
    }

    public final String getAppKey() {
        if (TextUtils.isEmpty(appKey)) {
            appKey = SharedPrefs.getStringPref(context, StringDecoder.decodeString(""), StringDecoder.decodeString(""), "");
        }
        return appKey;
    }

    public final List<String> getExtraPrefixedTags(String prefix) {
        return placementTags.get(BuilderFactory.startWith(prefix).append(StringDecoder.decodeString("")).toString());
    }

    /**
     * Null for an empty key or when no filters were ever set.
     */
    public final IATAdFilter getAdFilter(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        ConcurrentHashMap<String, IATAdFilter> filters = this.adFilters;
        if (filters == null) {
            return null;
        }
        return filters.get(key);
    }

    /**
     * Lazily starts or restores a session of type 0; any failure is swallowed, so the result can
     * still be null or empty.
     */
    public final String getSessionId() {
        try {
            if (TextUtils.isEmpty(sessionId)) {
                refreshSession(context, getAppId(), 0);
            }
        } catch (Exception e) {
        }
        return sessionId;
    }

    public final Location getLocation() {
        return location;
    }

    public final String getStateTag() {
        return stateTag;
    }

    public final void setChannel(String channel) {
        if (isDebugMode()) {
            StringDecoder.decodeString("");
            StringDecoder.decodeString("").concat(String.valueOf(channel));
        }
        this.channel = channel;
    }

    /**
     * Initializes device info and loads extra values, ignoring failures; in debug mode it also
     * reads the device id and build details for logging.
     */
    public final void loadDeviceInfo() {
        try {
            DeviceInfo.init(context);
            DeviceInfo.loadExtra(context);
        } catch (Exception e) {
        }
        if (isDebugMode()) {
            String deviceId = DeviceInfo.getDeviceId(context);
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            AdUtils.getAdapterVersionPrefix();
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            DeviceInfo.getSecondaryDeviceId();
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            DeviceInfo.getBuildInfo();
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            AdUtils.getAdapterVersionPrefix();
            StringDecoder.decodeString("");
            if (!TextUtils.isEmpty(deviceId)) {
                MiscUtils.logFailure("", "", "");
            }
        }
    }

    /**
     * False without a context or with an empty key; otherwise asks the lazily created store under
     * the static lock.
     */
    public final boolean hasSavedLong(String key) {
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        boolean result;
        synchronized (lock) {
            if (cacheStore == null) {
                cacheStore = new TimestampStore();
            }
            result = cacheStore.hasTimestamp(context, key);
        }
        return result;
    }

    /**
     * Returns early until initSdk has run; otherwise reruns initSdkComponents, which does nothing
     * once its setup has started.
     */
    public final void reinitComponents() {
        if (!sdkInitialized) {
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            return;
        }
        initSdkComponents(context);
    }

    public final boolean isDebuggerEnabled() {
        return debuggerEnabled;
    }

    /**
     * Needs both a matching device and a debugger config; applyNetworkConfigs drops caller configs
     * when this is true.
     */
    public final boolean isDebuggerDevice() {
        return debuggerEnabled && debuggerConfig != null;
    }

    public final boolean hasDebuggerConfig() {
        return isDebuggerDevice();
    }

    public final ATDebuggerConfig getDebuggerConfig() {
        return debuggerConfig;
    }

    public final String getImei() {
        if (TextUtils.isEmpty(imei)) {
            imei = SharedPrefs.getStringPref(context, StringDecoder.decodeString(""), StringDecoder.decodeString(""), "");
        }
        return imei;
    }

    public final String getAndroidId() {
        if (TextUtils.isEmpty(androidId)) {
            androidId = SharedPrefs.getStringPref(context, StringDecoder.decodeString(""), StringDecoder.decodeString(""), "");
        }
        return androidId;
    }

    public <T> T getBlockedCategories(java.lang.String a0) {
        return null;
    }

    public <T> T getBlockedUnitIds(java.lang.String a0) {
        return null;
    }

    /**
     * The handler returned is the same object getDebugHandler builds; the return type requires it
     * to be an IExHandler.
     */
    public IExHandler getExHandler() {
        return getDebugHandler();
    }

    /**
     * The default tag list instance itself, or null when none is set.
     */
    public List<String> getGlobalBlockedCategories() {
        return getTagList();
    }

    /**
     * Returns the stored list instance, not a copy, so changes made by the caller affect the
     * stored tags.
     */
    public List<String> getPrefixedTagsCopy(String prefix) {
        return getUpdatedPrefixedTags(prefix);
    }

    /**
     * Same as getUserValue: a cached value, or a newly generated one for a non-empty key.
     */
    public String getStoredValue(String key) {
        return getUserValue(key);
    }

    /**
     * Same as hasSavedLong: false without a context or with an empty key.
     */
    public boolean hasStoredValue(java.lang.String a0) {
        return hasSavedLong(a0);
    }
}
