/*
 * Assembles the JSON payloads that go out with ad requests by gathering device, app, network, user
 * and config values from the SdkCore singleton and helper classes. buildDeviceInfo and
 * buildRequestData are the two main builders. Each takes an int bit mask whose bits (4, 0x10,
 * 0x20, 0x40, 0x80) switch on optional groups of fields, and each catches exceptions so that a
 * partly filled object is returned instead of an error. buildRequestData calls
 * putStorageAndRootState, which works out two states once and keeps them in static fields shared
 * by every later call. mapToJson turns user info maps into JSON with string values.
 */
package com.anythink.core.common.request;

import app.text.MiscUtils;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.anythink.core.api.ATPrivacyConfig;
import com.anythink.core.api.ATSDK;
import com.anythink.core.common.cache.InspectManager;
import com.anythink.core.common.cache.InspectRecord;
import com.anythink.core.common.cache2.DeviceParams;
import com.anythink.core.common.config.Constants;
import com.anythink.core.common.config.OfferClickHandler;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.config.SettingsManager;
import com.anythink.core.common.sysinfo.SystemMonitor;
import com.anythink.core.common.util.AdUtils;
import com.anythink.core.common.util.DeviceInfo;
import com.anythink.core.config.AdConfig;
import com.anythink.core.config.ConfigLoader;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class RequestDataBuilder {

    // ===== NUMERIC CONSTANTS =====
    public static final int flagOne = 1;
    /**
     * Written by putStorageAndRootState as the storage code when only the in-context check is
     * true.
     */
    public static final int flagTwo = 2;
    /**
     * Storage code used when both AdUtils checks in putStorageAndRootState are true, so it takes
     * the place of flagOne and flagTwo together.
     */
    public static final int flagThree = 3;

    // ===== REQUEST FIELD KEYS =====
    // Keys named RESERVED_KEY_* / TAIL_KEY_* are not used in this class.
    public static final String KEY_PLATFORM = ReflectHelper.decodeString("");
    /**
     * Each of these constants is resolved once, at class initialisation, through
     * ReflectHelper.decodeString and then used as a JSON field name by the builders below.
     * Changing one changes the name under which that value is written.
     */
    public static final String KEY_OS_VERSION = ReflectHelper.decodeString("");
    public static final String KEY_SDK_VERSION = ReflectHelper.decodeString("");
    public static final String KEY_PACKAGE_NAME = ReflectHelper.decodeString("");
    public static final String KEY_VERSION_NAME = ReflectHelper.decodeString("");
    public static final String KEY_VERSION_CODE = ReflectHelper.decodeString("");
    public static final String KEY_BRAND = ReflectHelper.decodeString("");
    public static final String KEY_MODEL = ReflectHelper.decodeString("");
    public static final String KEY_SCREEN_SIZE = ReflectHelper.decodeString("");
    public static final String KEY_NETWORK_TYPE = ReflectHelper.decodeString("");
    public static final String KEY_MOBILE_NETWORK_CODE = ReflectHelper.decodeString("");
    public static final String KEY_MOBILE_COUNTRY_CODE = ReflectHelper.decodeString("");
    public static final String KEY_LANGUAGE = ReflectHelper.decodeString("");
    public static final String KEY_TIME_ZONE = ReflectHelper.decodeString("");
    /**
     * Used at two levels: buildDeviceInfo writes AdUtils.getDefaultString under it at the top
     * level, and putPrivacyInfo writes the primary device parameter under it inside the nested
     * device-params object.
     */
    public static final String KEY_DEFAULT_VALUE = ReflectHelper.decodeString("");
    public static final String KEY_APP_VERSION_NAME = ReflectHelper.decodeString("");
    public static final String RESERVED_KEY_ALPHA = ReflectHelper.decodeString("");
    public static final String KEY_USER_AGENT = ReflectHelper.decodeString("");
    public static final String KEY_ORIENTATION = ReflectHelper.decodeString("");
    public static final String KEY_FIXED_FLAG = ReflectHelper.decodeString("");
    public static final String RESERVED_KEY_BRAVO = ReflectHelper.decodeString("");
    public static final String KEY_DEVICE_ID = ReflectHelper.decodeString("");
    public static final String KEY_LOCAL_ID = ReflectHelper.decodeString("");
    public static final String KEY_USER_CUSTOM_ID = ReflectHelper.decodeString("");
    public static final String KEY_USER_CUSTOM_DATA = ReflectHelper.decodeString("");
    public static final String KEY_IMEI = ReflectHelper.decodeString("");
    public static final String KEY_SESSION_ID = ReflectHelper.decodeString("");
    public static final String KEY_INSTALLER_PACKAGE = ReflectHelper.decodeString("");
    public static final String KEY_LATITUDE = ReflectHelper.decodeString("");
    public static final String KEY_LONGITUDE = ReflectHelper.decodeString("");
    public static final String KEY_STATE_TAG = ReflectHelper.decodeString("");
    public static final String KEY_ROOT_STATE = ReflectHelper.decodeString("");
    public static final String KEY_STORAGE_STATE = ReflectHelper.decodeString("");
    /**
     * Shared by buildRequestData and putDeviceIds, which both write the nested object of
     * developer-supplied ids under this name.
     */
    public static final String KEY_PRIVACY_IDS = ReflectHelper.decodeString("");
    public static final String KEY_AD_MODE = ReflectHelper.decodeString("");
    public static final String KEY_APP_KEY = ReflectHelper.decodeString("");
    public static final String KEY_INSTALL_TIME = ReflectHelper.decodeString("");
    public static final String KEY_DAYS_SINCE_INSTALL = ReflectHelper.decodeString("");
    public static final String RESERVED_KEY_CHARLIE = ReflectHelper.decodeString("");
    public static final String KEY_LOG_LEVEL = ReflectHelper.decodeString("");
    public static final String RESERVED_KEY_DELTA = ReflectHelper.decodeString("");
    public static final String RESERVED_KEY_ECHO = ReflectHelper.decodeString("");
    public static final String RESERVED_KEY_FOXTROT = ReflectHelper.decodeString("");
    public static final String RESERVED_KEY_GOLF = ReflectHelper.decodeString("");
    public static final String RESERVED_KEY_HOTEL = ReflectHelper.decodeString("");
    public static final String RESERVED_KEY_INDIA = ReflectHelper.decodeString("");
    public static final String RESERVED_KEY_JULIETT = ReflectHelper.decodeString("");
    public static final String RESERVED_KEY_KILO = ReflectHelper.decodeString("");
    public static final String RESERVED_KEY_LIMA = ReflectHelper.decodeString("");
    public static final String RESERVED_KEY_MIKE = ReflectHelper.decodeString("");
    public static final String RESERVED_KEY_NOVEMBER = ReflectHelper.decodeString("");
    public static final String KEY_COUNTER = ReflectHelper.decodeString("");
    public static final String KEY_CONSENT_TAG = ReflectHelper.decodeString("");
    public static final String KEY_SDK_CHANNEL = ReflectHelper.decodeString("");
    public static final String RESERVED_KEY_OSCAR = ReflectHelper.decodeString("");
    public static final String KEY_USER_FLAGS = ReflectHelper.decodeString("");
    public static final String KEY_SOURCE_ID = ReflectHelper.decodeString("");
    public static final String RESERVED_KEY_PAPA = ReflectHelper.decodeString("");
    public static final String KEY_PRIMARY_HOURS = ReflectHelper.decodeString("");
    /**
     * putPrivacyInfo nests its four device-parameter fields under this name.
     */
    public static final String KEY_DEVICE_PARAMS = ReflectHelper.decodeString("");
    public static final String RESERVED_KEY_QUEBEC = ReflectHelper.decodeString("");
    public static final String RESERVED_KEY_ROMEO = ReflectHelper.decodeString("");
    public static final String RESERVED_KEY_SIERRA = ReflectHelper.decodeString("");
    public static final String RESERVED_KEY_TANGO = ReflectHelper.decodeString("");
    public static final String RESERVED_KEY_UNIFORM = ReflectHelper.decodeString("");
    public static final String RESERVED_KEY_VICTOR = ReflectHelper.decodeString("");
    public static final String KEY_ANDROID_ID = ReflectHelper.decodeString("");
    public static final String KEY_SECURE_SETTING_STATE = ReflectHelper.decodeString("");
    public static final String KEY_TOTAL_MEMORY = ReflectHelper.decodeString("");
    public static final String KEY_CPU_CORES = ReflectHelper.decodeString("");
    public static final String KEY_TOTAL_STORAGE = ReflectHelper.decodeString("");
    public static final String KEY_PRIMARY_ID = ReflectHelper.decodeString("");
    public static final String KEY_SECONDARY_ID = ReflectHelper.decodeString("");
    public static final String KEY_HELPER_SECONDARY_ID = ReflectHelper.decodeString("");
    public static final String KEY_TERTIARY_ID = ReflectHelper.decodeString("");
    public static final String KEY_QUATERNARY_ID = ReflectHelper.decodeString("");
    public static final String KEY_SIM_ID = ReflectHelper.decodeString("");
    public static final String KEY_SECURE_ID = ReflectHelper.decodeString("");
    public static final String KEY_ALTERNATE_ID = ReflectHelper.decodeString("");
    public static final String KEY_BUILD_FLAVOR = ReflectHelper.decodeString("");
    public static final String KEY_BUILD_TYPE = ReflectHelper.decodeString("");
    public static final String KEY_BUILD_TAGS = ReflectHelper.decodeString("");
    public static final String KEY_BUILD_USER = ReflectHelper.decodeString("");
    public static final String KEY_RADIO_VERSION = ReflectHelper.decodeString("");
    public static final String KEY_BOOTLOADER_VERSION = ReflectHelper.decodeString("");
    public static final String KEY_HARDWARE_NAME = ReflectHelper.decodeString("");
    public static final String KEY_BUILD_HOST = ReflectHelper.decodeString("");
    public static final String KEY_CODENAME = ReflectHelper.decodeString("");
    public static final String KEY_INCREMENTAL_VERSION = ReflectHelper.decodeString("");
    public static final String KEY_SERIAL_NUMBER = ReflectHelper.decodeString("");
    public static final String KEY_DISPLAY_VERSION = ReflectHelper.decodeString("");
    public static final String KEY_NETWORK_TAG = ReflectHelper.decodeString("");
    public static final String KEY_BOARD_NAME = ReflectHelper.decodeString("");
    public static final String RESERVED_KEY_WHISKEY = ReflectHelper.decodeString("");
    public static final String RESERVED_KEY_XRAY = ReflectHelper.decodeString("");
    public static final String RESERVED_KEY_YANKEE = ReflectHelper.decodeString("");
    public static final String RESERVED_KEY_ZULU = ReflectHelper.decodeString("");
    public static final String KEY_SECONDARY_HOURS = ReflectHelper.decodeString("");
    public static final String TAIL_KEY_ALPHA = ReflectHelper.decodeString("");
    public static final String TAIL_KEY_BRAVO = ReflectHelper.decodeString("");
    public static final String TAIL_KEY_CHARLIE = ReflectHelper.decodeString("");
    public static final String TAIL_KEY_DELTA = ReflectHelper.decodeString("");
    public static final String TAIL_KEY_ECHO = ReflectHelper.decodeString("");

    // Cached storage/root state (-1 = not computed yet)
    public static int cachedStorageState = -1;
    /**
     * With cachedStorageState, holds -1 until putStorageAndRootState first runs. After that the
     * storage cache holds 0 to 3 and the root cache holds 0 or 1, and later calls reuse the values
     * without repeating the AdUtils checks. Setting either back to -1 forces a recompute on the
     * next call.
     */
    public static int cachedRootState = -1;

    /**
     * Converts the SDK's user info map to JSON.
     */
    public static JSONObject buildDefaultDeviceInfo() {
        // Delegates to mapToJson, so a null user info map gives a null result rather than an empty
        // object.
        return mapToJson(SdkCore.getInstance().getUserInfoMap());
    }

    /**
     * Build device information data.
     * Includes device, network, app, user data etc.
     */
    public static JSONObject buildDeviceInfo(int flags) {
        // Runs before any DeviceInfo getter below, so unique-id set-up has been done by the time
        // the identifier fields are read.
        DeviceInfo.initUniqueId(SdkCore.getInstance().getAppContext());
        JSONObject result = new JSONObject();
        Context context = SdkCore.getInstance().getAppContext();
        // A single try covers every field. An exception from any getter or put stops filling at
        // that point, and the fields already written are kept and returned.
        try {
            // Core device info
            result.put(KEY_PLATFORM, flagOne);
            result.put(KEY_OS_VERSION, DeviceInfo.getOsVersion());
            result.put(KEY_SDK_VERSION, DeviceInfo.getSdkVersion());
            result.put(KEY_PACKAGE_NAME, DeviceInfo.getPackageName(context));
            result.put(KEY_VERSION_NAME, DeviceInfo.getVersionName(context));
            result.put(KEY_VERSION_CODE, DeviceInfo.getVersionCode(context));
            result.put(KEY_BRAND, DeviceInfo.getBrand());
            result.put(KEY_MODEL, DeviceInfo.getModel());
            result.put(KEY_SCREEN_SIZE, DeviceInfo.getScreenSize(context));
            result.put(KEY_NETWORK_TYPE, DeviceInfo.getNetworkTypeCode(context));
            result.put(KEY_MOBILE_NETWORK_CODE, DeviceInfo.getMobileNetworkCode(context));
            result.put(KEY_MOBILE_COUNTRY_CODE, DeviceInfo.getMobileCountryCode(context));
            result.put(KEY_LANGUAGE, DeviceInfo.getLanguage(context));
            result.put(KEY_TIME_ZONE, DeviceInfo.getTimeZoneName());
            result.put(KEY_DEFAULT_VALUE, AdUtils.getDefaultString());
            result.put(KEY_APP_VERSION_NAME, DeviceInfo.getAppVersionNameFromContext(context));
            result.put(KEY_USER_AGENT, DeviceInfo.getUserAgentFull());
            result.put(KEY_ORIENTATION, DeviceInfo.getOrientation(context));
            // Together with KEY_PLATFORM, this is a constant 1 written on every call whatever the
            // device state.
            result.put(KEY_FIXED_FLAG, flagOne);

            // User custom data
            if (!TextUtils.isEmpty(SdkCore.getInstance().getUserCustomId())) {
                result.put(KEY_USER_CUSTOM_ID, SdkCore.getInstance().getUserCustomId());
            }
            if (!TextUtils.isEmpty(SdkCore.getInstance().getUserCustomData())) {
                result.put(KEY_USER_CUSTOM_DATA, SdkCore.getInstance().getUserCustomData());
            }

            // IMEI and session
            result.put(KEY_IMEI, SettingsManager.getInstance(context).isEnabled() ? SdkCore.getInstance().getImei() : "");
            result.put(KEY_SESSION_ID, SdkCore.getInstance().getSessionId());

            // App key from config
            AdConfig adConfig = ConfigLoader.getInstance(context).getAdConfig(SdkCore.getInstance().getAppId());
            // Without a config for the current app id the app key field is left out; with a config
            // whose key is empty it is written as "".
            if (adConfig != null) {
                result.put(KEY_APP_KEY, TextUtils.isEmpty(adConfig.getAppKeyFromConfig()) ? "" : adConfig.getAppKeyFromConfig());
            }

            result.put(KEY_INSTALL_TIME, SdkCore.getInstance().getInstallTime());
            result.put(KEY_DAYS_SINCE_INSTALL, SdkCore.getInstance().getDaysSinceInstall());
            // The leading "" makes both values string-concatenated, not added. For example, an ad
            // mode of 1 and a setting value of 0 give "10", not 1.
            result.put(KEY_AD_MODE, "" + SdkCore.getInstance().getAdMode() + SettingsManager.getInstance(context).getSettingValue());

            // Log level
            if (SdkCore.getInstance().getLogLevel() == 1) {
                result.put(KEY_LOG_LEVEL, 1);
            }

            // Consent tag from tracking and personalization state
            String consentTag;
            // The four combinations of tracking-enabled and personalized each select one of the
            // decoded tags, and that tag is written under KEY_CONSENT_TAG.
            if (SdkCore.getInstance().isTrackingEnabled()) {
                consentTag = SdkCore.getInstance().isPersonalized() ? ReflectHelper.decodeString("") : ReflectHelper.decodeString("");
            } else {
                consentTag = SdkCore.getInstance().isPersonalized() ? ReflectHelper.decodeString("") : ReflectHelper.decodeString("");
            }
            result.put(KEY_CONSENT_TAG, consentTag);

            // Debug handler fill
            OfferClickHandler debugHandler = SdkCore.getInstance().getDebugHandler();
            // The handler receives the partly built object and the raw flags, so it sees every
            // core field. Fields written after this point, such as the channel and the flag-gated
            // groups, replace any the handler put under the same names.
            if (debugHandler != null) {
                debugHandler.fillRequestDeviceData(result, flags);
            }

            // SDK channel
            String sdkChannel = DeviceInfo.getSdkChannel();
            if (!TextUtils.isEmpty(sdkChannel)) {
                // The channel is sent as a number. A non-numeric value throws
                // NumberFormatException, which the outer catch absorbs, so every flag-gated
                // section below is skipped for that call.
                result.put(KEY_SDK_CHANNEL, Integer.parseInt(sdkChannel));
            }

            // Custom JSON from config (flag 0b100)
            if ((flags & 4) == 4) {
                ConfigLoader configLoader = ConfigLoader.getInstance(SdkCore.getInstance().getAppContext());
                // Has its own try so that a config failure here drops only the custom JSON and
                // does not end the rest of the build.
                try {
                    AdConfig config = configLoader.getAdConfig(SdkCore.getInstance().getAppId());
                    if (config != null) {
                        JSONObject customJson = config.getCustomJson();
                        if (customJson != null) {
                            result.put(ReflectHelper.decodeString(""), customJson);
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            // InspectRecord data (flag 0b10000)
            if ((flags & 0x10) == 16) {
                // Each active record adds one field, named by its placement and holding its extra
                // string. Records that are null or have an empty placement or extra are skipped.
                // When two records share a placement, the later one in the list overwrites the
                // earlier.
                List<InspectRecord> records = InspectManager.getInstance().getActiveItems();
                if (records.size() > 0) {
                    for (int i = 0; i < records.size(); i++) {
                        InspectRecord record = records.get(i);
                        if (record != null && !TextUtils.isEmpty(record.getPlacement()) && !TextUtils.isEmpty(record.getExtra())) {
                            result.put(record.getPlacement(), record.getExtra());
                        }
                    }
                }
            }

            // Extended device identifiers (flag 0b1000000)
            if ((flags & 0x40) == 64) {
                result.put(KEY_SECONDARY_ID, DeviceInfo.getSecondaryId());
                result.put(KEY_PRIMARY_ID, DeviceInfo.getPrimaryId());
                result.put(KEY_HELPER_SECONDARY_ID, DeviceInfo.getSecondaryIdFromHelper(context));
                result.put(KEY_TERTIARY_ID, DeviceInfo.getTertiaryIdCached(context));
                result.put(KEY_QUATERNARY_ID, DeviceInfo.getQuaternaryIdCached(context));
                result.put(KEY_SIM_ID, DeviceInfo.getSimId(context));
                result.put(KEY_SECURE_ID, DeviceInfo.getSecureId(context));
                result.put(KEY_ALTERNATE_ID, DeviceInfo.getAlternateId(context));
                result.put(KEY_BUILD_FLAVOR, DeviceInfo.getBuildFlavor());
            }

            // Hour data (flag 0b10000000)
            if ((flags & 0x80) == 128) {
                // collectHours is expected to return at least two arrays, with index 0 primary and
                // index 1 secondary. A null or empty array leaves its field out rather than
                // sending [].
                JSONArray[] hourData = InspectManager.getInstance().collectHours();
                JSONArray primary = hourData[0];
                if (primary != null && primary.length() > 0) {
                    result.put(KEY_PRIMARY_HOURS, primary);
                }
                JSONArray secondary = hourData[1];
                if (secondary != null && secondary.length() > 0) {
                    result.put(KEY_SECONDARY_HOURS, secondary);
                }
            }
        } catch (Exception ignored) {
        }
        // When an error was caught above, the object is returned with only the fields written
        // before the failure.
        return result;
    }

    /**
     * Converts the user info for a specific placement to JSON.
     */
    public static JSONObject buildDeviceInfoForPlacement(String placementId) {
        // Per-placement counterpart of buildDefaultDeviceInfo. It gives null when no map exists
        // for the placement.
        return mapToJson(SdkCore.getInstance().getUserInfo(placementId));
    }

    /**
     * Convert Map to JSONObject.
     */
    public static JSONObject mapToJson(Map<String, Object> map) {
        // A null map yields null rather than an empty object. Each non-null value is stored as its
        // toString(), so the Integer 5 becomes "5". Entries with null values are dropped.
        JSONObject result = null;
        if (map != null) {
            try {
                result = new JSONObject();
            } catch (Throwable ignored) {
                return result;
            }
            try {
                for (String key : map.keySet()) {
                    Object value = map.get(key);
                    if (value != null) {
                        try {
                            // The per-entry catch means one key that cannot be put, such as a null
                            // key, drops only that entry and keeps the others.
                            result.put(key, value.toString());
                        } catch (Throwable ignored) {
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        return result;
    }

    /**
     * Fill storage state and root state fields.
     *
     * @param context Context
     * @param json    JSONObject
     */
    private static void putStorageAndRootState(Context context, JSONObject json) throws JSONException {
        // Storage state
        if (cachedStorageState != -1) {
            // A cached 0 means the checks were done and found nothing, so no field is written.
            // Only positive codes are sent.
            if (cachedStorageState > 0) {
                json.put(KEY_STORAGE_STATE, cachedStorageState);
            }
        } else {
            // The two checks combine into a code. isEnabledFor alone gives 1, isEnabledInContext
            // alone gives 2, both give 3 (set just below), and neither gives 0.
            int enabledFlag = AdUtils.isEnabledFor(context) ? flagOne : 0;
            boolean enabledInContext = AdUtils.isEnabledInContext(context);
            int storageCode = enabledInContext ? flagTwo : enabledFlag;
            if (enabledFlag != 0 && enabledInContext) {
                storageCode = flagThree;
            }
            if (storageCode > 0) {
                json.put(KEY_STORAGE_STATE, storageCode);
            }
            // The code is cached even when it is 0, so the AdUtils checks run at most once while
            // the static stays set.
            cachedStorageState = storageCode;
        }

        // Root state
        if (cachedRootState != -1) {
            // Only a cached value of 1 is written; 0 leaves the field out.
            if (cachedRootState == flagOne) {
                json.put(KEY_ROOT_STATE, cachedRootState);
            }
        } else {
            int rootFlag = 0;
            if (AdUtils.isEnabledGlobal()) {
                rootFlag = flagOne;
            }
            // As with the storage code, the field is sent only for the positive case, and the
            // result is cached whether it is 0 or 1.
            if (rootFlag == flagOne) {
                json.put(KEY_ROOT_STATE, flagOne);
            }
            cachedRootState = rootFlag;
        }
    }

    /**
     * Put device parameter info into request JSON.
     *
     * @param json Target JSONObject
     */
    public static void putPrivacyInfo(JSONObject json) {
        // The whole body is guarded by a Throwable catch. If getDeviceParams or any put fails,
        // json is left without the device-params field, and nothing is thrown to the caller.
        try {
            DeviceParams deviceParams = SdkCore.getInstance().getDeviceParams();
            JSONObject privacyJson = new JSONObject();

            // The state is reduced to 1 or 0: any value other than 1, such as 2, is sent as 0.
            privacyJson.put(ReflectHelper.decodeString(""), deviceParams.getState() == flagOne ? flagOne : 0);
            // Both numeric device parameters are sent as strings via String.valueOf, so 42 is sent
            // as "42".
            privacyJson.put(KEY_DEFAULT_VALUE, String.valueOf(deviceParams.getPrimaryValue()));
            privacyJson.put(ReflectHelper.decodeString(""), String.valueOf(deviceParams.getSecondaryValue()));
            privacyJson.put(ReflectHelper.decodeString(""), DeviceInfo.getDeviceId(SdkCore.getInstance().getAppContext()));

            // The nested object is attached only after all four of its fields have been put, so
            // callers never see a half-filled device-params object.
            json.put(KEY_DEVICE_PARAMS, privacyJson);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Build main request data.
     * Includes device ids, location, installer, privacy ids, user info and optional hardware/build data.
     */
    public static JSONObject buildRequestData(int flags) {
        Context context = SdkCore.getInstance().getAppContext();
        JSONObject result = new JSONObject();
        // Unlike buildDeviceInfo, which looks up the config by app id, this method gets its config
        // through MiscUtils.resolveSettings.
        AdConfig adConfig = MiscUtils.resolveSettings(ConfigLoader.getInstance(context));
        try {
            // The config secret is parsed as JSON text. When the decoded field is present and not
            // JSON null, tracking stays enabled only if its value is 1; a value of 0, for example,
            // blanks the device id. A missing secret, a missing field or invalid JSON leaves
            // tracking enabled.
            String secret = adConfig != null ? adConfig.getSecret() : "";
            boolean adTrackingEnabled = true;

            if (!TextUtils.isEmpty(secret)) {
                try {
                    JSONObject secretJson = new JSONObject(secret);
                    if (!secretJson.isNull(ReflectHelper.decodeString(""))) {
                        adTrackingEnabled = secretJson.optInt(ReflectHelper.decodeString("")) == flagOne;
                    }
                } catch (Exception ignored) {
                }
            }

            // Device and local identifiers
            result.put(KEY_DEVICE_ID, adTrackingEnabled ? DeviceInfo.getDeviceId(context) : "");
            // The local id is written whatever the tracking setting is.
            result.put(KEY_LOCAL_ID, DeviceInfo.getLocalId());

            // Debug handler
            OfferClickHandler debugHandler = SdkCore.getInstance().getDebugHandler();
            if (debugHandler != null) {
                // Runs after the two identifiers are written, so the handler can read or replace
                // them. The handler also receives the resolved config.
                debugHandler.fillRequestData(result, adConfig, flags);
            }

            // SDK variant (CN vs international)
            if (ATSDK.isCnSDK()) {
                result.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            } else {
                result.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            }

            // Install source
            String installerPackage = DeviceInfo.getInstallerPackage(context);

            // GPS location
            Location location = SdkCore.getInstance().getLocation();
            // Latitude and longitude are sent together, and only when SdkCore has a location;
            // otherwise neither field is present.
            if (location != null) {
                result.put(KEY_LATITUDE, location.getLatitude());
                result.put(KEY_LONGITUDE, location.getLongitude());
            }

            // State tag
            String sourceTag = SdkCore.getInstance().getStateTag();
            if (!TextUtils.isEmpty(sourceTag)) {
                // Sent as an int. A non-numeric tag throws, and the outer catch then skips
                // everything after this point, including the storage and root state, the privacy
                // ids and the hardware fields.
                result.put(KEY_STATE_TAG, Integer.parseInt(sourceTag));
            }

            // The installer package read earlier is written here, as "" when it is missing.
            result.put(KEY_INSTALLER_PACKAGE, !TextUtils.isEmpty(installerPackage) ? installerPackage : "");
            // The storage and root state fields that follow come from putStorageAndRootState,
            // which after its first run reuses its static cache.
            result.put(KEY_COUNTER, Constants.Counters.counter01);

            // Storage/root state
            putStorageAndRootState(context, result);

            // Privacy config (devGaid, devImei, devOaid)
            ATPrivacyConfig ATPrivacyConfig = SdkCore.getInstance().getPrivacyConfig();
            // Whenever a privacy config exists, the nested object is written even if all three ids
            // are empty, in which case it is an empty object.
            if (ATPrivacyConfig != null) {
                String devGaid = ATPrivacyConfig.getDevGaid();
                String devImei = ATPrivacyConfig.getDevImei();
                String devOaid = ATPrivacyConfig.getDevOaid();
                JSONObject privacyJson = new JSONObject();
                if (!TextUtils.isEmpty(devGaid)) {
                    privacyJson.put(ReflectHelper.decodeString(""), devGaid);
                }
                if (!TextUtils.isEmpty(devImei)) {
                    privacyJson.put(ReflectHelper.decodeString(""), devImei);
                }
                if (!TextUtils.isEmpty(devOaid)) {
                    privacyJson.put(ReflectHelper.decodeString(""), devOaid);
                }
                result.put(KEY_PRIVACY_IDS, privacyJson);
            }

            // Parse user info map for flags and source id
            Map<String, Object> userInfo = SdkCore.getInstance().getUserInfoMap();
            // Each lookup has its own Throwable catch, so a null map or a bad value drops only
            // that field. The flags value must parse as a long, so "12" gives 12L and "abc" is
            // skipped.
            try {
                Object flagsValue = userInfo.get(ReflectHelper.decodeString(""));
                if (flagsValue != null) {
                    result.put(KEY_USER_FLAGS, Long.parseLong(flagsValue.toString()));
                }
            } catch (Throwable ignored) {
            }
            try {
                Object srcId = userInfo.get(ReflectHelper.decodeString(""));
                if (srcId != null) {
                    result.put(KEY_SOURCE_ID, srcId.toString());
                }
            } catch (Throwable ignored) {
            }

            // Android ID
            String androidId = DeviceInfo.getAndroidId();
            // The Android id is left out when empty.
            if (!TextUtils.isEmpty(androidId)) {
                result.put(KEY_ANDROID_ID, androidId);
            }

            // Secure settings value
            int secureSettings = DeviceInfo.getSecureSettingState();
            // Only positive secure-setting states are sent; zero or negative values leave the
            // field out.
            if (secureSettings > 0) {
                result.put(KEY_SECURE_SETTING_STATE, secureSettings);
            }

            // Extended info flag (0x20)
            if ((flags & 0x20) == 32) {
                // Bit 0x20 of flags. Each SystemMonitor metric is added only when positive, so a
                // metric that reports 0 is left out rather than sent as zero.
                if (SystemMonitor.getInstance().getTotalMemory() > 0) {
                    result.put(KEY_TOTAL_MEMORY, SystemMonitor.getInstance().getTotalMemory());
                }
                if (SystemMonitor.getInstance().getCpuCores() > 0) {
                    result.put(KEY_CPU_CORES, SystemMonitor.getInstance().getCpuCores());
                }
                if (SystemMonitor.getInstance().getTotalStorage() > 0L) {
                    result.put(KEY_TOTAL_STORAGE, SystemMonitor.getInstance().getTotalStorage());
                }
            }

            // Extra device info flag (0x40) — build properties
            if ((flags & 0x40) == 64) {
                // These build properties are written without empty checks, so each field is
                // present whenever bit 0x40 is set.
                result.put(KEY_BUILD_TYPE, DeviceInfo.getBuildType());
                result.put(KEY_BUILD_TAGS, DeviceInfo.getBuildTags());
                result.put(KEY_BUILD_USER, DeviceInfo.getBuildUser());
                result.put(KEY_RADIO_VERSION, DeviceInfo.getRadioVersion());
                result.put(KEY_BOOTLOADER_VERSION, DeviceInfo.getBootloaderVersion());
                result.put(KEY_HARDWARE_NAME, DeviceInfo.getHardwareName());
                result.put(KEY_BUILD_HOST, DeviceInfo.getBuildHost());
                result.put(KEY_CODENAME, DeviceInfo.getCodename());
                result.put(KEY_INCREMENTAL_VERSION, DeviceInfo.getIncrementalVersion());
                result.put(KEY_SERIAL_NUMBER, DeviceInfo.getSerialNumber());
                result.put(KEY_DISPLAY_VERSION, DeviceInfo.getDisplayVersion());
                result.put(KEY_NETWORK_TAG, DeviceInfo.getNetworkTag());
                result.put(KEY_BOARD_NAME, DeviceInfo.getBoardName());
            }
        } catch (Exception ignored) {
        }
        // Like buildDeviceInfo, it returns whatever was written before any caught exception.
        return result;
    }

    /**
     * Put device IDs into request JSON.
     *
     * @param json Target JSONObject
     */
    private static void putDeviceIds(JSONObject json) throws JSONException {
        // Writes the same nested developer-id object as the block in buildRequestData, under
        // KEY_PRIVACY_IDS, but any JSONException goes to the caller instead of being caught.
        // Nothing is written when there is no privacy config.
        ATPrivacyConfig ATPrivacyConfig = SdkCore.getInstance().getPrivacyConfig();
        if (ATPrivacyConfig != null) {
            String devGaid = ATPrivacyConfig.getDevGaid();
            String devImei = ATPrivacyConfig.getDevImei();
            String devOaid = ATPrivacyConfig.getDevOaid();
            JSONObject ids = new JSONObject();
            if (!TextUtils.isEmpty(devGaid)) {
                ids.put(ReflectHelper.decodeString(""), devGaid);
            }
            if (!TextUtils.isEmpty(devImei)) {
                ids.put(ReflectHelper.decodeString(""), devImei);
            }
            if (!TextUtils.isEmpty(devOaid)) {
                ids.put(ReflectHelper.decodeString(""), devOaid);
            }
            json.put(KEY_PRIVACY_IDS, ids);
        }
    }
}
