/*
 * Stores video caching settings: per-key count limits, a map of ConfigItem entries, four interval
 * values, a retry count and a last-time stamp. A VideoConfig is built either by parse, which reads
 * these from a JSON string and falls back to fixed numbers for absent fields, or by createDefault,
 * which assigns the same fallbacks directly, and toJson writes the stored values back out. The
 * refresh, retry and expire getters multiply their stored value by 1000, while cleanInterval and
 * retryCount come back as stored. The reset methods restore the parse fallbacks.
 */
package com.anythink.expressad.videocommon.config2;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;
import com.anythink.expressad.videocommon.config.ConfigItem;

public final class VideoConfig {

    /**
     * Maps a key to its count limit; parse leaves it null when the JSON has no non-empty limits
     * object, and getCountLimits then fills it lazily.
     */
    private Map<String, Integer> countLimits;
    /**
     * Keyed ConfigItem entries; toJson writes each map key into its item object alongside the
     * item's name and value.
     */
    private Map<String, ConfigItem> cacheItems;
    /**
     * Stored unscaled, exactly as parsed; getRefreshInterval, getRetryInterval and
     * getExpireInterval multiply by 1000 on read, getCleanInterval does not.
     */
    private long refreshInterval;
    private long retryInterval;
    private long expireInterval;
    private long cleanInterval;
    private long retryCount;
    /**
     * Set only by parse; when absent from the JSON it becomes 0, the optLong default, and
     * createDefault leaves it 0 too.
     */
    private long lastTime;
    
    /**
     * Serves both as the optInt fallback for unreadable limits and as the replacement for a limit
     * of zero.
     */
    public static final int DEFAULT_FREQUENCY = 1000;
    
    public static final int DEFAULT_MAX_COUNT = 1000;


    /**
     * Returns null only for null or empty input. The instance is created before the JSON is
     * parsed, so a malformed string that makes new JSONObject throw still returns a VideoConfig
     * with zero intervals and null maps, and a failure later in the body returns the fields
     * assigned so far.
     */
    private static VideoConfig parse(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        VideoConfig config = null;
        try {
            config = new VideoConfig();

            JSONObject jsonObject = new JSONObject(str);

            JSONObject countLimits = jsonObject.optJSONObject(StringDecoder.decodeString(""));
            Map<String, Integer> map = null;
            // An absent or empty limits object skips setCountLimits entirely, so the field stays
            // null rather than becoming an empty map.
            if (countLimits != null && countLimits.length() > 0) {
                map = new HashMap<>();
                Iterator keys = countLimits.keys();
                while (keys != null && keys.hasNext()) {
                    String key = (String) keys.next();
                    // optInt yields DEFAULT_FREQUENCY when the value cannot be read as a number;
                    // for example {"a":0,"b":7,"c":"x","d":-2} maps a to 1000, b to 7, c to 1000
                    // and d to -2, so negatives pass through unchanged.
                    int optInt = countLimits.optInt(key, DEFAULT_FREQUENCY);
                    // Empty keys are dropped before they reach the map.
                    if (TextUtils.isEmpty(key))
                        continue;
                    // a zero limit falls back to the default
                    if (!TextUtils.isEmpty(key) && optInt == 0) {
                        optInt = DEFAULT_FREQUENCY;
                        map.put(key, optInt);
                    } else {
                        map.put(key, optInt);
                    }
                }
                config.setCountLimits(map);
            }
            // The array goes to ConfigItem.parseMap, and its result is stored without further
            // checks.
            config.setCacheItems(ConfigItem.parseMap(jsonObject.optJSONArray(StringDecoder.decodeString(""))));
            // Each optLong falls back when the field is absent or not numeric, giving 43200, 5400,
            // 3600, 3600 and 5, the same numbers createDefault and the reset methods use.
            config.refreshInterval = jsonObject.optLong(StringDecoder.decodeString(""), 43200L);
            config.retryInterval = jsonObject.optLong(StringDecoder.decodeString(""), 5400L);
            config.expireInterval = jsonObject.optLong(StringDecoder.decodeString(""), 3600L);
            config.cleanInterval = jsonObject.optLong(StringDecoder.decodeString(""), 3600L);
            config.retryCount = jsonObject.optLong(StringDecoder.decodeString(""), 5L);
            config.setLastTime(jsonObject.optLong(StringDecoder.decodeString("")));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return config;
    }

    private void setLastTime(long time) {
        this.lastTime = time;
    }

    /**
     * The stored value is multiplied by 1000, so the 43200 fallback comes back as 43200000; the
     * long multiplication wraps for stored values above Long.MAX_VALUE / 1000.
     */
    private long getRefreshInterval() {
        return refreshInterval * 1000L;
    }

    public final void resetRefreshInterval() {
        this.refreshInterval = 43200L;
    }

    private long getRetryInterval() {
        return retryInterval * 1000L;
    }

    public final void resetRetryInterval() {
        this.retryInterval = 5400L;
    }

    public final long getExpireInterval() {
        return expireInterval * 1000L;
    }

    public final void resetExpireInterval() {
        this.expireInterval = 3600L;
    }

    /**
     * Returned unscaled, unlike the refresh, retry and expire getters, so a stored 3600 comes back
     * as 3600.
     */
    public final long getCleanInterval() {
        return cleanInterval;
    }

    public final void resetCleanInterval() {
        this.cleanInterval = 3600L;
    }

    public final long getRetryCount() {
        return retryCount;
    }

    public final void resetRetryCount() {
        this.retryCount = 5L;
    }

    private long getLastTime() {
        return lastTime;
    }

    /**
     * A missing map is filled on the first call with default entries of DEFAULT_FREQUENCY and kept
     * in the field, so later calls and toJson see it; a map set through setCountLimits, even an
     * empty one, is returned untouched.
     */
    private Map<String, Integer> getCountLimits() {
        if (countLimits == null) {
            countLimits = new HashMap<>();
            countLimits.put(StringDecoder.decodeString(""), DEFAULT_FREQUENCY);
            countLimits.put(StringDecoder.decodeString(""), DEFAULT_FREQUENCY);
            countLimits.put(StringDecoder.decodeString(""), DEFAULT_FREQUENCY);
        }
        return countLimits;
    }

    /**
     * Stores the caller's map reference, so later changes the caller makes to that map show up
     * here and in toJson.
     */
    public final void setCountLimits(Map<String, Integer> map) {
        this.countLimits = map;
    }

    public final Map<String, ConfigItem> getCacheItems() {
        return cacheItems;
    }

    public final void setCacheItems(Map<String, ConfigItem> map) {
        this.cacheItems = map;
    }

    /**
     * Builds the fallback configuration without JSON: default count limits, one ConfigItem with
     * value 1, and the same interval and retry numbers parse falls back to; lastTime stays 0.
     */
    private static VideoConfig createDefault() {
        VideoConfig config = new VideoConfig();
        Map<String, Integer> countLimits = new HashMap<>(5);
        countLimits.put(StringDecoder.decodeString(""), DEFAULT_FREQUENCY);
        countLimits.put(StringDecoder.decodeString(""), DEFAULT_FREQUENCY);
        countLimits.put(StringDecoder.decodeString(""), DEFAULT_FREQUENCY);
        Map<String, ConfigItem> cacheItems = new HashMap<>(3);
        cacheItems.put(StringDecoder.decodeString(""), new ConfigItem(StringDecoder.decodeString(""), 1));
        config.setCountLimits(countLimits);
        config.setCacheItems(cacheItems);
        config.refreshInterval = 43200L;
        config.retryInterval = 5400L;
        config.expireInterval = 3600L;
        config.cleanInterval = 3600L;
        config.retryCount = 5L;
        return config;
    }

    /**
     * Count limits and cache items are written only when their maps are non-empty, each inside its
     * own try, so a failure there omits only that section while the numeric fields are still
     * written.
     */
    public final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            Map<String, Integer> countLimits = this.countLimits;
            if (countLimits != null && countLimits.size() > 0) {
                try {
                    JSONObject countLimitsJson = new JSONObject();
                    // A null Integer value throws on intValue, and the inner catch then drops the
                    // whole limits object.
                    for (Map.Entry<String, Integer> entry : this.countLimits.entrySet()) {
                        countLimitsJson.put(entry.getKey(), entry.getValue().intValue());
                    }
                    jsonObject.put(StringDecoder.decodeString(""), countLimitsJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Map<String, ConfigItem> cacheItems = this.cacheItems;
            if (cacheItems != null && cacheItems.size() > 0) {
                try {
                    JSONArray jsonArray = new JSONArray();
                    for (Map.Entry<String, ConfigItem> entry : this.cacheItems.entrySet()) {
                        JSONObject itemJson = new JSONObject();
                        String key = entry.getKey();
                        ConfigItem item = entry.getValue();
                        // A null ConfigItem still appends an empty object, so, barring an
                        // exception, the array has one element per map entry.
                        if (item != null) {
                            itemJson.put(StringDecoder.decodeString(""), item.getName());
                            itemJson.put(StringDecoder.decodeString(""), item.getValue());
                            itemJson.put(StringDecoder.decodeString(""), key);
                        }
                        jsonArray.put(itemJson);
                    }
                    jsonObject.put(StringDecoder.decodeString(""), jsonArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reads the fields rather than the getters, so nothing is scaled and the numbers come
            // out as parse reads them; lastTime is written even when never set, as 0.
            jsonObject.put(StringDecoder.decodeString(""), this.refreshInterval);
            jsonObject.put(StringDecoder.decodeString(""), this.retryInterval);
            jsonObject.put(StringDecoder.decodeString(""), this.expireInterval);
            jsonObject.put(StringDecoder.decodeString(""), this.cleanInterval);
            jsonObject.put(StringDecoder.decodeString(""), this.retryCount);
            jsonObject.put(StringDecoder.decodeString(""), this.lastTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
