/*
 * Reports basic device facts: a name from Build's manufacturer and model, the SDK level as text,
 * and a platform name from StringDecoder. getDeviceInfo gathers all three into one JSONObject
 * through JsonUtils.putValue, which logs a failed put instead of throwing.
 */
package com.iab.omid.library.mmadbridge.utils;

import app.text.CommonUtils;

import android.os.Build;

import org.json.JSONObject;

import app.strings.StringDecoder;

public final class DeviceInfo {

    public static String getDeviceName() {
        StringBuilder deviceName = new StringBuilder();
        // The manufacturer goes through CommonUtils.appendPair with an empty second argument, and
        // the model follows with nothing else added here.
        CommonUtils.appendPair(deviceName, Build.MANUFACTURER, "");
        deviceName.append(Build.MODEL);
        return deviceName.toString();
    }

    public static String getPlatformName() {
        return StringDecoder.decodeString("");
    }

    public static String getSdkVersion() {
        // Decimal text of the API level; for example, SDK_INT 33 gives "33".
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    public static JSONObject getDeviceInfo() {
        JSONObject obj = new JSONObject();
        String deviceName = getDeviceName();
        JsonUtils.putValue(obj, StringDecoder.decodeString(""), deviceName);
        String sdkVersion = getSdkVersion();
        JsonUtils.putValue(obj, StringDecoder.decodeString(""), sdkVersion);
        String platformName = getPlatformName();
        JsonUtils.putValue(obj, StringDecoder.decodeString(""), platformName);
        return obj;
    }
}
