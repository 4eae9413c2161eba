/*
 * Turns a JSON string into a g by way of b_2.a, and turns a g back into JSON text built from
 * twenty-three of its getter values. Both directions return null on any failure. They log the
 * exception only when MBridgeConstans.DEBUG is set, so nothing is thrown to the caller.
 */
package com.mbridge.msdk.c;

import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.tools.af;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class g extends b_2 {
    /**
     * Returns null for a null or empty string, for text JSONObject cannot parse, and for any
     * exception from b_2.a. Otherwise it returns whatever b_2.a builds from the parsed object.
     */
    public static g e(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(jsonString);
            return b_2.a(json);
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                af.b(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), e);
            }
            return null;
        }
    }

    /**
     * Puts the getter values into a new JSONObject in a fixed order and returns its text. If any
     * put or getter throws, the result is null rather than a partially filled object.
     */
    public final String aM() {
        String jsonStr;
        try {
            JSONObject json = new JSONObject();
            json.put(ReflectHelper.decodeString(""), r());
            json.put(ReflectHelper.decodeString(""), t());
            json.put(ReflectHelper.decodeString(""), aE());
            json.put(ReflectHelper.decodeString(""), ac());
            json.put(ReflectHelper.decodeString(""), p());
            json.put(ReflectHelper.decodeString(""), aJ());
            json.put(ReflectHelper.decodeString(""), aK());
            json.put(ReflectHelper.decodeString(""), ad());
            json.put(ReflectHelper.decodeString(""), ar());
            json.put(ReflectHelper.decodeString(""), V());
            json.put(ReflectHelper.decodeString(""), L());
            json.put(ReflectHelper.decodeString(""), ao());
            json.put(ReflectHelper.decodeString(""), Z());
            json.put(ReflectHelper.decodeString(""), l());
            json.put(ReflectHelper.decodeString(""), o());
            json.put(ReflectHelper.decodeString(""), X());
            json.put(ReflectHelper.decodeString(""), T());
            json.put(ReflectHelper.decodeString(""), aH());
            json.put(ReflectHelper.decodeString(""), m());
            json.put(ReflectHelper.decodeString(""), A());
            json.put(ReflectHelper.decodeString(""), K());
            json.put(ReflectHelper.decodeString(""), aq());
            json.put(ReflectHelper.decodeString(""), ay());
            jsonStr = json.toString();
        } catch (Throwable e) {
            if (MBridgeConstans.DEBUG) {
                af.b(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), e);
            }
            jsonStr = null;
        }
        return jsonStr;
    }
}
