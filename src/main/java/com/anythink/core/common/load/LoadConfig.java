/*
 * Holds load settings for a placement, with defaults of 30000 ms for both timeouts and 1 for the
 * retry and cache counts. fromJson starts from those defaults and overrides each scalar from the
 * JSON, using the same value as the fallback. It turns each object in the units array into a
 * PlacementItem. Each item is added to the ordered units list and to unitMap, keyed by unitKey.
 * The list is synchronized and the map is concurrent, so other threads may read them while items
 * are added.
 */
package com.anythink.core.common.load;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class LoadConfig {
    public long timeout;
    public int retryCount;
    public long cacheTimeout;
    public int cacheCount;
    public Map<String, PlacementItem> unitMap;
    public List<PlacementItem> units;
    public boolean bidding;
    public String placementId;
    public String adSourceId;
    public com.anythink.core.common.cache2.AdLoadState placement;
    public int requestNum;
    public long sessionSeed;

    public LoadConfig() {
        this.timeout = 30000L;
        this.retryCount = 1;
        this.cacheTimeout = 30000L;
        this.cacheCount = 1;
        this.units = Collections.synchronizedList(new ArrayList<>());
        this.unitMap = new ConcurrentHashMap<>();
    }

    public static LoadConfig fromJson(JSONObject config) {
        LoadConfig result = new LoadConfig();
        // A null config yields an object with only the constructor defaults.
        if (config == null) {
            return result;
        } else {
            result.timeout = config.optLong(ReflectHelper.decodeString(""), 30000L);
            result.retryCount = config.optInt(ReflectHelper.decodeString(""), 1);
            result.cacheTimeout = config.optLong(ReflectHelper.decodeString(""), 30000L);
            result.cacheCount = config.optInt(ReflectHelper.decodeString(""), 1);
            JSONArray array = config.optJSONArray(ReflectHelper.decodeString(""));
            // A missing or non-array units value leaves both collections empty.
            if (array != null) {
                int length = array.length();

                for (int i = 0; i < length; ++i) {
                    try {
                        JSONObject item = array.optJSONObject(i);
                        // Non-object entries are skipped without stopping the loop, and any
                        // exception drops only the current entry.
                        if (item != null) {
                            PlacementItem placement = new PlacementItem();
                            placement.unitId = item.optInt(ReflectHelper.decodeString(""));
                            // A missing key becomes the empty string, so all keyless units share
                            // one map entry.
                            placement.unitKey = item.optString(ReflectHelper.decodeString(""), "");
                            placement.weight = item.optInt(ReflectHelper.decodeString(""));
                            // Priority defaults to 1 and price to -1.0 when absent; unitId and
                            // weight default to 0.
                            placement.priority = item.optInt(ReflectHelper.decodeString(""), 1);
                            placement.price = item.optDouble(ReflectHelper.decodeString(""), -1.0D);
                            result.units.add(placement);
                            // On a duplicate unitKey the map keeps the last item while the list
                            // keeps every item, so units.size() can exceed unitMap.size().
                            result.unitMap.put(placement.unitKey, placement);
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }

            return result;
        }
    }

    public final long getTimeout() {
        return this.timeout;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final long getCacheTimeout() {
        return this.cacheTimeout;
    }

    public final int getCacheCount() {
        return this.cacheCount;
    }

    public final Map<String, PlacementItem> getUnitMap() {
        return this.unitMap;
    }

    public final List<PlacementItem> getUnits() {
        return this.units;
    }
}
