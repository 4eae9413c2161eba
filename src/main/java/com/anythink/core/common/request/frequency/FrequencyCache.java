/*
 * Keeps per-key cap timestamps in memory and in SharedPrefs. saveTimestamp writes both stores.
 * isCapped reads memory first and loads a missing key from SharedPrefs with a default of 0, then
 * caches it.
 */
package com.anythink.core.common.request.frequency;

import android.content.Context;
import android.text.TextUtils;

import app.strings.ReflectHelper;
import com.anythink.core.common.util.SharedPrefs;

import java.util.HashMap;
import java.util.Map;

public class FrequencyCache {
    // Memory cache for key -> timestamp pairs.
    private Map<String, Long> timestamps;

    public FrequencyCache() {
        timestamps = new HashMap<String, Long>(2);
    }

    public final void saveTimestamp(Context context, String key, long timestamp) {
        if (timestamps != null) {
            timestamps.put(key, timestamp);
        }
        SharedPrefs.putLongPref(context, ReflectHelper.decodeString(""), key, timestamp);
    }

    // Checks if the cooldown time is still in effect.
    // Also lazy load the value from SP if needed.
    public final boolean isCapped(Context context, String offerKey) {
        // A null context or empty key never counts as capped.
        if (context == null || TextUtils.isEmpty(offerKey)) {
            return false;
        }

        if (timestamps == null) {
            return false;
        }
        Long timestamp = timestamps.get(offerKey);
        if (timestamp == null) {
            // Cache is lazy-loaded on demand.
            timestamp = SharedPrefs.getLongPref(context, ReflectHelper.decodeString(""), offerKey, Long.valueOf(0L));
            // The loaded value, even a default 0, is cached, so later checks skip SharedPrefs.
            timestamps.put(offerKey, timestamp);
        }
        // 0 means no cap, and -1 means capped with no end.
        if (timestamp == 0) {
            return false;
        }
        if (timestamp == -1) {
            return true;
        }
        final long now = System.currentTimeMillis() / 1000;
        // Other values are read as epoch seconds: with a stored 1000, the key is capped at second
        // 999 (999 - 1000 = -1) and free from second 1000 on.
        return now - timestamp < 0;
    }
}
