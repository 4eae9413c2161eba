/*
 * Parses a JSON array into setting entries, each holding two ints, type and count, plus an
 * optional KeyValue built from a nested object. parseList is the entry point, and only type and
 * count can be read from outside.
 */
package com.anythink.expressad.videocommon.config;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

public final class SettingItem {

    private int type = 0;
    private KeyValue config = null;
    private int count = 0;

    /**
     * Argument order is type, count, then the KeyValue; parseList passes the first decoded field
     * as type and the second as count.
     */
    public SettingItem(int i, int i2, KeyValue keyValue) {
        this.type = i;
        this.count = i2;
        this.config = keyValue;
    }

    /**
     * A null or empty array returns null, not an empty list.
     */
    public static List<SettingItem> parseList(JSONArray jSONArray) {
        if (jSONArray != null && jSONArray.length() > 0) {
            ArrayList arrayList = new ArrayList();
            try {
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    // A non-object element makes optJSONObject return null and the following call
                    // throws, so the whole list is dropped and null is returned.
                    JSONObject optJSONObject = jSONArray.optJSONObject(i);
                    // Missing numeric fields read as 0.
                    int optInt = optJSONObject.optInt(StringDecoder.decodeString(""));
                    int optInt2 = optJSONObject.optInt(StringDecoder.decodeString(""));
                    JSONObject optJSONObject2 = optJSONObject
                            .optJSONObject(StringDecoder.decodeString(""));
                    // A missing nested object leaves config null, and a nested object that fails
                    // to parse also gives null from fromJson.
                    KeyValue fromJson = optJSONObject2 != null ?
                            KeyValue.fromJson(optJSONObject2) : null;
                    arrayList.add(new SettingItem(optInt, optInt2, fromJson));
                }
                return arrayList;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return null;
    }

    private void setType(int i) {
        this.type = i;
    }

    private void setConfig(KeyValue keyValue) {
        this.config = keyValue;
    }

    private void setCount(int i) {
        this.count = i;
    }

    private KeyValue getConfig() {
        return this.config;
    }

    public final int getType() {
        return this.type;
    }

    public final int getCount() {
        return this.count;
    }
}
