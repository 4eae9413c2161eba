/*
 * Parses per-unit settings, each a name and an int limit, from JSON. It also looks up a unit's
 * settings in the config that VideoCacheManager holds, and gives a default when the lookup finds
 * nothing.
 */
package com.mbridge.msdk.videocommon.config;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

import com.mbridge.msdk.videocommon.setting.VideoCacheConfig;
import com.mbridge.msdk.videocommon.setting.VideoCacheManager;

public final class UnitConfig {
    private String name;
    private int limit;

    public UnitConfig(String name, int limit) {
        this.name = name;
        this.limit = limit;
    }

    /**
     * Returns null for a null object or when parsing throws. Otherwise it returns a config built
     * from the name and limit fields.
     */
    public static UnitConfig fromJson(JSONObject obj) {
        if (obj != null) {
            try {
                String name = obj.optString(StringDecoder.decodeString(""));
                int limit = obj.optInt(StringDecoder.decodeString(""));
                obj.optString(StringDecoder.decodeString(""));
                return new UnitConfig(name, limit);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Builds a map keyed by a third string field of each element. If two elements share a key, the
     * later one replaces the earlier. Returns null for a null or empty array, or when any element
     * fails.
     */
    public static Map<String, UnitConfig> fromJsonArray(JSONArray array) {
        if (array != null && array.length() > 0) {
            try {
                HashMap items = new HashMap();
                int i = 0;

                for (int length = array.length(); i < length; ++i) {
                    JSONObject item = array.optJSONObject(i);
                    String name = item.optString(StringDecoder.decodeString(""));
                    int limit = item.optInt(StringDecoder.decodeString(""));
                    String key = item.optString(StringDecoder.decodeString(""));
                    UnitConfig config = new UnitConfig(name, limit);
                    items.put(key, config);
                }

                return items;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * An empty or null unitId skips the lookup and gives the default. A unit missing from the
     * cached items also falls back to the default. The result stays null only if an exception is
     * thrown before the default is assigned, for example from getInstance or getCacheConfig.
     */
    public static UnitConfig find(String unitId) {
        UnitConfig config = null;
        try {
            VideoCacheConfig cacheConfig  = VideoCacheManager.getInstance().getCacheConfig();
            if(TextUtils.isEmpty(unitId)) {
                config = defaultConfig();
            } else if (cacheConfig != null && cacheConfig.getCacheItems() != null) {
                // The cast assumes the cached items map stores UnitConfig values under unit ids.
                config = (UnitConfig) cacheConfig .getCacheItems().get(unitId);
            }
            if (config == null) {
                config = defaultConfig();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return config ;
    }

    private static UnitConfig defaultConfig() {
        // The default always has a limit of 1.
        UnitConfig config = new UnitConfig(StringDecoder.decodeString(""), 1);

        return config;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String val) {
        name = val;
    }

    public final int getLimit() {
        return limit;
    }

    public final void setLimit(int val) {
        limit = val;
    }

    @Override
    public final String toString() {
        return new StringBuilder()
                .append(StringDecoder.decodeString(""))
                .append(name).append('\'')
                .append("").append(limit).append('}')
                .toString();
    }
}
