/*
 * Pairs a name with an int value read from JSON config. parse builds one item from an object, and
 * parseMap builds a map from an array keyed by a third field of each element. findByKey looks an
 * item up in the cache items of VideoSettingsManager's current VideoConfig and falls back to a
 * default item with value 1.
 */
package com.anythink.expressad.videocommon.config;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import format.BuildHelper;
import strings.StringDecoder;
import text.AppendHelper;
import com.anythink.expressad.videocommon.config2.VideoConfig;
import com.anythink.expressad.videocommon.config2.VideoSettingsManager;

public class ConfigItem {
    private String name = null;
    private int value = 0;

    public ConfigItem(String str, int i) {
        this.name = str;
        this.value = i;
    }

    /**
     * Returns null for a null object or on any parsing exception; missing fields come back as the
     * optString and optInt defaults, "" and 0, not errors.
     */
    public static ConfigItem parse(JSONObject jSONObject) {
        if (jSONObject != null) {
            try {
                String name = jSONObject.optString(StringDecoder.decodeString(""));
                int value = jSONObject.optInt(StringDecoder.decodeString(""));
                jSONObject.optString(StringDecoder.decodeString(""));
                return new ConfigItem(name, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Each element supplies name, value and a separate key, and a later element with the same key
     * replaces the earlier one. A null or empty array gives null. A non-object element makes
     * optJSONObject return null, so the next call throws and the handler returns null for the
     * whole array.
     */
    public static Map<String, ConfigItem> parseMap(JSONArray jSONArray) {
        HashMap hashMap;
        if (jSONArray != null && jSONArray.length() > 0) {
            try {
                hashMap = new HashMap();
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject optJSONObject = jSONArray.optJSONObject(i);
                    String name = optJSONObject.optString(StringDecoder.decodeString(""));
                    int value = optJSONObject.optInt(StringDecoder.decodeString(""));
                    hashMap.put(optJSONObject.optString(StringDecoder.decodeString("")),
                            new ConfigItem(name, value));
                }
                return hashMap;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * An empty key always gets the default item; otherwise a missing config, missing cache items
     * or a miss in the map also yields the default. The map entry is cast to ConfigItem, so a
     * value of another type throws and is caught.
     */
    public static ConfigItem findByKey(String networkType) {
        Exception e;
        ConfigItem configItem = null;
        try {
            VideoConfig config = VideoSettingsManager.getInstance().getConfig();

            if (TextUtils.isEmpty(networkType)) {
                configItem = defaultItem();
            } else if (!(config == null || config.getCacheItems() == null)) {
                configItem = (ConfigItem) config.getCacheItems().get(networkType);
            }

            if (configItem == null) {
                configItem = defaultItem();
            }

        } catch (Exception e2) {
            e = e2;
            e.printStackTrace();
            // On an exception, whatever was assigned before it is returned, which can be null.
            return configItem;
        }

        return configItem;
    }

    private static ConfigItem defaultItem() {
        // A new object is built on every call, so a caller changing its name or value does not
        // affect later defaults.
        return new ConfigItem(StringDecoder.decodeString(""), 1);
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final int getValue() {
        return this.value;
    }

    public final void setValue(int i) {
        this.value = i;
    }

    @Override
    public String toString() {
        // Starts from a decoded prefix, appends the name with a quote character, then the value
        // followed by '}'.
        StringBuilder builder = new StringBuilder(StringDecoder.decodeString(""));
        AppendHelper.append(builder, this.name, '\'', "");
        return BuildHelper.appendAndBuild(builder, this.value, '}');
    }
}
