/*
 * Reads device facts from android.os.Build and packs them into JSON: d() writes the manufacturer
 * and model from a(), the SDK level from c() and a fixed decoded value from b(), each through
 * c.a(target, key, value), which logs a failed put instead of throwing.
 */
package com.iab.omid.library.applovin.utils;

import app.text.CommonUtils;

import android.os.Build;

import org.json.JSONObject;

import strings.StringDecoder;

public final class b {
    public static String a() {
        String MANUFACTURER = Build.MANUFACTURER;
        String MODEL = Build.MODEL;

        StringBuilder sb = new StringBuilder();
        CommonUtils.appendPair(sb, MANUFACTURER, "");
        sb.append(MODEL);

        return sb.toString();
    }

    public static String b() {
        return StringDecoder.decodeString("");
    }

    public static String c() {
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    public static JSONObject d() {
        JSONObject deviceInfo = new JSONObject();

        String deviceModel = a();
        c.a(deviceInfo, StringDecoder.decodeString(""), deviceModel);

        String osVersion = c();
        c.a(deviceInfo, StringDecoder.decodeString(""), osVersion);

        String platform = b();
        c.a(deviceInfo, StringDecoder.decodeString(""), platform);

        return deviceInfo;
    }
}
