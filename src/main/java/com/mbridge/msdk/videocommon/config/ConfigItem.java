/*
 * Turns a JSON array into a list of ConfigItem values, each holding a priority, a count and an
 * optional PairInfo read from a nested object. The JSON keys come from StringDecoder.decodeString.
 */
package com.mbridge.msdk.videocommon.config;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

public final class ConfigItem {
    private int count;
    private PairInfo extra;
    private int priority;

    public ConfigItem(int priority, int count, PairInfo extra) {
        this.priority = priority;
        this.count = count;
        this.extra = extra;
    }

    public final int getPriority() {
        return priority;
    }

    public final int getCount() {return count; }

    /**
     * Returns null, not an empty list, when the array is null or empty. Any exception while
     * reading an element throws away the whole list and returns null. A missing nested object
     * gives an item whose extra is null, and a missing int key reads as 0 through optInt.
     */
    public static List<ConfigItem> fromJsonArray(JSONArray array) {
        if (array != null && array.length() > 0) {
            List<ConfigItem> items = new ArrayList();

            try {
                int i = 0;

                for(int length = array.length(); i < length; ++i) {
                    JSONObject object = array.optJSONObject(i);
                    int priority = object.optInt(StringDecoder.decodeString(""));
                    int count = object.optInt(StringDecoder.decodeString(""));
                    JSONObject extraJson = object.optJSONObject(StringDecoder.decodeString(""));
                    // The PairInfo is built only when the nested object is present.
                    ConfigItem item = new ConfigItem(priority, count, (extraJson != null) ? PairInfo.fromJson(extraJson) : null);
                    items.add(item);
                }

                return items;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }
}
