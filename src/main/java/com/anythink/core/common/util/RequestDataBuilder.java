/*
 * Builds the JSON body for SDK requests from device, app and user values. buildRequestData merges
 * buildBaseData with buildExtraData, and entries from extra overwrite equal keys. Both builders
 * read the application context from SdkCore, and every key name is decoded at runtime. Exceptions
 * inside a builder are swallowed, so a failing step leaves the object with only the fields put
 * before it.
 */
package com.anythink.core.common.util;

import app.text.MiscUtils;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATSDK;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.config.OfferClickHandler;
import com.anythink.core.config.AdConfig;
import com.anythink.core.config.ConfigLoader;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class RequestDataBuilder {

    /**
     * Go by the builders for what each key holds, not by its name; for example KEY_DEVICE_ID
     * receives DeviceInfo.getOsVersion().
     */
    public static final String KEY_STATUS = ReflectHelper.decodeString("");
    public static final String KEY_DEVICE_ID = ReflectHelper.decodeString("");
    public static final String KEY_OS_VERSION = ReflectHelper.decodeString("");
    public static final String KEY_DEVICE_MODEL = ReflectHelper.decodeString("");
    public static final String KEY_BRAND = ReflectHelper.decodeString("");
    public static final String KEY_MANUFACTURER = ReflectHelper.decodeString("");
    public static final String KEY_SCREEN_INFO = ReflectHelper.decodeString("");
    public static final String KEY_NETWORK_TYPE = ReflectHelper.decodeString("");
    public static final String KEY_CARRIER = ReflectHelper.decodeString("");
    public static final String KEY_MEMORY = ReflectHelper.decodeString("");
    public static final String KEY_DISK_INFO = ReflectHelper.decodeString("");
    public static final String KEY_LANGUAGE = ReflectHelper.decodeString("");
    public static final String KEY_TIMEZONE = ReflectHelper.decodeString("");
    public static final String KEY_LOCALE = ReflectHelper.decodeString("");
    public static final String KEY_SDK_INFO = ReflectHelper.decodeString("");
    public static final String KEY_ABI = ReflectHelper.decodeString("");
    public static final String KEY_UNUSED = ReflectHelper.decodeString("");
    public static final String KEY_ROOT_STATE = ReflectHelper.decodeString("");

    public static final String KEY_APP_INFO = ReflectHelper.decodeString("");
    public static final String KEY_PLATFORM = ReflectHelper.decodeString("");
    public static final String KEY_STORAGE_PATH = ReflectHelper.decodeString("");

    public static final String KEY_UA = ReflectHelper.decodeString("");

    public static final String KEY_USER_ID = ReflectHelper.decodeString("");
    public static final String KEY_SESSION_ID = ReflectHelper.decodeString("");
    public static final String KEY_APP_VERSION = ReflectHelper.decodeString("");
    public static final String KEY_PACKAGE_NAME = ReflectHelper.decodeString("");

    public static final String KEY_EXTRA_INFO = ReflectHelper.decodeString("");


    /**
     * The app id is put before the merge, so an extra key with the same name would replace it, as
     * with any base field. A JSONException stops the copy part way and keeps the entries already
     * merged.
     */
    public static JSONObject buildRequestData() {
        JSONObject base = buildBaseData();
        JSONObject extra = buildExtraData();

        try {
            base.put(ReflectHelper.decodeString(""), SdkCore.getInstance().getAppId());
            Iterator<String> iterator = extra.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                base.put(key, extra.opt(key));
            }
        } catch (JSONException e) {
        }
        return base;
    }

    /**
     * Status and platform are both the constant 1, and the network type code is stored as a
     * string. A put that throws skips every later put, so the SdkCore values near the end are then
     * absent.
     */
    private static JSONObject buildBaseData() {
        JSONObject base = new JSONObject();
        Context context = SdkCore.getInstance().getAppContext();
        try {
            base.put(KEY_STATUS, 1);
            base.put(KEY_DEVICE_ID, DeviceInfo.getOsVersion());
            base.put(KEY_OS_VERSION, DeviceInfo.getSdkVersion());
            base.put(KEY_DEVICE_MODEL, DeviceInfo.getPackageName(context));
            base.put(KEY_BRAND, DeviceInfo.getVersionName(context));
            base.put(KEY_MANUFACTURER, DeviceInfo.getVersionCode(context));
            base.put(KEY_SCREEN_INFO, DeviceInfo.getBrand());
            base.put(KEY_NETWORK_TYPE, DeviceInfo.getModel());
            base.put(KEY_CARRIER, DeviceInfo.getScreenSize(context));
            base.put(KEY_MEMORY, String.valueOf(DeviceInfo.getNetworkTypeCode(context)));
            base.put(KEY_DISK_INFO, DeviceInfo.getMobileNetworkCode(context));
            base.put(KEY_LANGUAGE, DeviceInfo.getMobileCountryCode(context));
            base.put(KEY_TIMEZONE, DeviceInfo.getLanguage(context));
            base.put(KEY_LOCALE, DeviceInfo.getTimeZoneName());
            base.put(KEY_SDK_INFO, AdUtils.getDefaultString());
            base.put(KEY_ABI, DeviceInfo.getAppVersionNameFromContext(context));
            base.put(KEY_ROOT_STATE, DeviceInfo.getUserAgentFull());
            base.put(KEY_APP_INFO, DeviceInfo.getOrientation(context));
            base.put(KEY_PLATFORM, 1);

            // The custom id and custom data are written only when non-empty, so a receiver sees
            // them absent rather than blank.
            if (!TextUtils.isEmpty(SdkCore.getInstance().getUserCustomId())) {
                base.put(KEY_USER_ID, SdkCore.getInstance().getUserCustomId());
            }

            if (!TextUtils.isEmpty(SdkCore.getInstance().getUserCustomData())) {
                base.put(KEY_SESSION_ID, SdkCore.getInstance().getUserCustomData());
            }

            base.put(KEY_APP_VERSION, SdkCore.getInstance().getImei());
            base.put(KEY_PACKAGE_NAME, SdkCore.getInstance().getSessionId());
        } catch (Exception e) {
        }
        return base;
    }

    /**
     * A null AdConfig is treated as an empty secret, which keeps the device id enabled.
     */
    private static JSONObject buildExtraData() {
        Context context = SdkCore.getInstance().getAppContext();
        JSONObject extraData = new JSONObject();
        AdConfig adConfig = MiscUtils.resolveSettings(ConfigLoader.getInstance(context));
        try {
            String extra = "";
            boolean useAndroidID = true;

            // The secret is parsed as JSON. The device id is suppressed only when the checked
            // field is present, not JSON null, and its optInt is not 1, e.g. 0 or a non-numeric
            // string, which optInt turns into 0. A missing field, an empty secret or one that
            // fails to parse leaves useAndroidID true.
            String secret = adConfig != null ? adConfig.getSecret() : "";
            if (!TextUtils.isEmpty(secret)) {
                try {
                    JSONObject jsonObject = new JSONObject(secret);
                    if (!jsonObject.isNull(ReflectHelper.decodeString("")) && jsonObject.optInt(ReflectHelper.decodeString("")) != 1) {
                        useAndroidID = false;
                    }
                } catch (Exception e) {
                }
            }

            // When suppressed, the key is still sent, holding an empty string.
            extraData.put(KEY_STORAGE_PATH, useAndroidID ? DeviceInfo.getDeviceId(context) : "");
            extraData.put(KEY_UA, DeviceInfo.getLocalId());
            // The handler can add or change fields using the resolved config. It runs before the
            // flavour and installer entries, so those win on any equal key.
            OfferClickHandler handler = SdkCore.getInstance().getDebugHandler();
            if (handler != null) {
                handler.fillRequestData(extraData, adConfig);
            }

            // The China build and the other build each write their own decoded key and value pair.
            if (ATSDK.isCnSDK()) {
                extraData.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            } else {
                extraData.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            }
            String installer = DeviceInfo.getInstallerPackage(context);
            // A null or empty installer package falls back to extra, which is the empty string.
            extraData.put(KEY_EXTRA_INFO, TextUtils.isEmpty(installer) ? extra : installer);
        } catch (Exception e) {
        }
        return extraData;
    }
}
