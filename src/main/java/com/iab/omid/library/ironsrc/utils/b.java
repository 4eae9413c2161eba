/*
 * Collects basic device facts for a JSON payload: a() joins the manufacturer and the model, c()
 * gives the SDK level as text, and d() writes both, together with b(), into a new JSONObject
 * through c.a(JSONObject, String, Object).
 */
package com.iab.omid.library.ironsrc.utils;

import app.text.CommonUtils;

import android.os.Build;

import org.json.JSONObject;

import strings.StringDecoder;

public final class b
{
    /**
     * Passes the manufacturer through CommonUtils.appendPair, then appends the model directly.
     */
    public static String a() {
        final StringBuilder sb = new StringBuilder();
        CommonUtils.appendPair(sb, Build.MANUFACTURER, "");
        sb.append(Build.MODEL);
        return sb.toString();
    }
    
    public static String b() {
        return StringDecoder.decodeString("");
    }
    
    public static String c() {
        return Integer.toString(Build.VERSION.SDK_INT);
    }
    
    /**
     * Each value goes through c.a, which catches put failures, so a failed key is left out and the
     * other keys are still written.
     */
    public static JSONObject d() {
        final JSONObject jsonObject = new JSONObject();
        final String deviceName = a();
        c.a(jsonObject, StringDecoder.decodeString(""), deviceName);
        final String sdkVersion = c();
        c.a(jsonObject, StringDecoder.decodeString(""), sdkVersion);
        final String platformName = b();
        c.a(jsonObject, StringDecoder.decodeString(""), platformName);
        return jsonObject;
    }
}
