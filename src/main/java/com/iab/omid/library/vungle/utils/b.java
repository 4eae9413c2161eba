/*
 * Builds device identification text from android.os.Build and bundles it into a JSONObject. d()
 * collects the results of a(), c() and b() and stores each one through c.a(JSONObject, String,
 * Object), which logs and swallows a failed put instead of throwing, so d() always returns an
 * object even if some entries are missing.
 */
package com.iab.omid.library.vungle.utils;

import app.text.CommonUtils;

import android.os.Build;

import org.json.JSONObject;

import strings.StringDecoder;

public final class b {

    // Manufacturer followed by model
    public static String a() {
        StringBuilder deviceBuilder = new StringBuilder();

        CommonUtils.appendPair(deviceBuilder, Build.MANUFACTURER, "");
        deviceBuilder.append(Build.MODEL);

        return deviceBuilder.toString();
    }

    public static String b() {
        return StringDecoder.decodeString("");
    }

    public static String c() {
        // The API level as decimal text, for example SDK_INT 33 becomes "33".
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    public static JSONObject d() {
        JSONObject deviceInfoJson = new JSONObject();

        String deviceName = a();
        // All three keys come from the string decoder, and each value goes through the same
        // logging put helper.
        c.a(deviceInfoJson, StringDecoder.decodeString(""), deviceName);

        String sdkVersion = c();
        c.a(deviceInfoJson, StringDecoder.decodeString(""), sdkVersion);

        String staticValue = b();
        c.a(deviceInfoJson, StringDecoder.decodeString(""), staticValue);

        return deviceInfoJson;
    }
}
