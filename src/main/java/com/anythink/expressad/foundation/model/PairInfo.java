/*
 * Holds two ints read from and written to a two-key JSON object. parse returns null for empty or
 * malformed input, and toJson always emits both keys, so a value written by toJson parses back to
 * the same pair.
 */
package com.anythink.expressad.foundation.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringDecoder;

import com.anythink.expressad.entity.Jsonable;

public class PairInfo implements Jsonable, Serializable {
    private static String tag = "a";

    public int primary;

    public int secondary;

    public static PairInfo parse(String str) {
        // Null or empty input returns null without attempting to parse.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        JSONObject json;
        try {
            json = new JSONObject(str);
        } catch (Throwable th) {
            th.getMessage();
            return null;
        }
        // An absent key leaves its field at 0, and a present but non-numeric value also becomes 0
        // through optInt.
        PairInfo pairInfo = new PairInfo();
        if (json.has(StringDecoder.decodeString("4b/G"))) {
            pairInfo.setSecondary(json.optInt(StringDecoder.decodeString("4b/G")));
        }
        if (json.has(StringDecoder.decodeString("4Ya5"))) {
            pairInfo.setPrimary(json.optInt(StringDecoder.decodeString("4Ya5")));
        }
        return pairInfo;
    }

    private void setPrimary(int value) {
        this.primary = value;
    }

    private int getPrimary() {
        return this.primary;
    }

    private void setSecondary(int value) {
        this.secondary = value;
    }

    private int getSecondary() {
        return this.secondary;
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decodeString("4b/G"), this.secondary);
            json.put(StringDecoder.decodeString("4Ya5"), this.primary);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
