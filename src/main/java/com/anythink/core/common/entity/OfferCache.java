/*
 * Keeps per-id cache settings (duration, state, max age) and per-id timestamps in two concurrent
 * maps and mirrors both to SharedPreferences under keys built from a decoded prefix plus the id.
 * putEntry and putTimestamp write memory and storage together, and loadFromStore rebuilds the maps
 * from storage by matching those prefixes. isValid measures the time since the stored timestamp
 * against cacheDuration, while checkExpiry measures the time since PlacementFrequencyCache's
 * request time against maxAge. The constructor loads nothing, so persisted values are visible to
 * the query methods only after loadFromStore has run.
 */
package com.anythink.core.common.entity;

import android.content.Context;

import com.anythink.core.common.PlacementFrequencyCache;
import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.common.util.SharedPrefs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import strings.StringDecoder;

public class OfferCache {
    private static String tag = "";
    private static OfferCache instance = null;
    /**
     * Used by loadFromStore to recognise entry keys and stripped from them to recover the id.
     */
    private final String entryPrefix = StringDecoder.decodeString("");

    /**
     * Parsed settings for one id; parseEntry fills defaults of 0, 2 and 0 when a key is absent.
     */
    public static final class CacheEntry {
        public long cacheDuration;
        public int state;
        public long maxAge;
    }

    private Context context;
    /**
     * Keyed by id; ConcurrentHashMap rejects null keys and values, so a null id throws here.
     */
    private final Map<String, CacheEntry> entries;

    private final String timePrefix = StringDecoder.decodeString("");
    /**
     * Expected in epoch milliseconds, since isValid subtracts it from System.currentTimeMillis().
     */
    private final Map<String, Long> timestamps;

    private OfferCache(Context context) {
        // Holds the application context so the long-lived singleton does not retain the caller's
        // own context.
        this.context = context.getApplicationContext();
        entries = new ConcurrentHashMap<>();
        timestamps = new ConcurrentHashMap<>(5);
    }

    /**
     * Defaults matter downstream: a missing state gives 2, which getCacheState reports as true,
     * and a missing duration or max age of 0 makes isValid and checkExpiry return false.
     */
    private static CacheEntry parseEntry(JSONObject data) {
        CacheEntry entry = new CacheEntry();
        entry.cacheDuration = data.optLong(StringDecoder.decodeString(""), 0L);
        entry.state = data.optInt(StringDecoder.decodeString(""), 2);
        entry.maxAge = data.optLong(StringDecoder.decodeString(""), 0L);
        return entry;
    }

    /**
     * Only the context from the first call builds the instance; contexts passed later are ignored.
     */
    public static OfferCache getInstance(Context context) {
        if (instance == null) {
            synchronized (OfferCache.class) {
                if (instance == null) {
                    instance = new OfferCache(context);
                }
            }
        }
        return instance;
    }

    private static String entryKey(String id) {
        // String.valueOf turns a null id into the text "null" rather than throwing.
        return StringDecoder.decodeString("").concat(String.valueOf(id));
    }

    private static String timeKey(String id) {
        return StringDecoder.decodeString("").concat(String.valueOf(id));
    }

    /**
     * Tri-state result: null when no entry exists for the unit key, true when state is 2, and
     * false for any other state, so callers must check for null before unboxing.
     */
    public final Boolean getCacheState(AdCandidate ad) {
        String unitId = ad.getUnitKey();
        CacheEntry entry = entries.get(unitId);
        if (entry == null) {
            String.format(StringDecoder.decodeString(""), unitId);
            return null;
        }
        if (entry.state == 2) {
            String.format(StringDecoder.decodeString(""), unitId);
            return true;
        }
        String.format(StringDecoder.decodeString(""), unitId);
        return false;
    }

    @SuppressWarnings("unchecked")
    public final void loadFromStore() {
        try {
            Map<String, ?> prefs = SharedPrefs.getAllPrefs(context, StringDecoder.decodeString(""));
            // A missing or empty store returns early and leaves the maps as they are; loading
            // never clears them, it only adds or overwrites ids.
            if (prefs == null || prefs.size() <= 0) return;
            for (Map.Entry<String,?> e : prefs.entrySet()) {
                String key = e.getKey();
                if (key==null) continue;
                // The entry prefix is tested first, so a key that matches both prefixes is treated
                // as an entry.
                if (key.startsWith(entryPrefix)) {
                    Object v = e.getValue();
                    if (v instanceof String) {
                        try {
                            JSONObject json = new JSONObject((String)v);
                            CacheEntry ent = parseEntry(json);
                            // replace removes every occurrence of the prefix, not only the leading
                            // one.
                            String id = key.replace(entryPrefix, "");
                            entries.put(id, ent);
                        } catch (Throwable ignored) {
                        }
                    }
                } else if (key.startsWith(timePrefix)) {
                    Object v = e.getValue();
                    // Only Long values are accepted; a timestamp stored as any other type is
                    // skipped.
                    if (v instanceof Long) {
                        String id = key.replace(timePrefix, "");
                        timestamps.put(id, (long)v);
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }

    public final void putTimestamp(String id, long ts) {
        String.format(StringDecoder.decodeString(""), id);
        timestamps.put(id, ts);
        // Memory is updated before storage, so the value is usable even if the write is slow.
        SharedPrefs.putLongPref(context, StringDecoder.decodeString(""), timeKey(id), ts);
    }

    public final void putEntry(String id, JSONObject data) {
        // Null data deletes the stored entry and stored timestamp, but the in-memory timestamp
        // stays; isValid still returns false because the entry itself is gone.
        if (data == null) {
            String.format(StringDecoder.decodeString(""), id);
            entries.remove(id);
            SharedPrefs.removePref(context, StringDecoder.decodeString(""), entryKey(id));
            SharedPrefs.removePref(context, StringDecoder.decodeString(""), timeKey(id));
            return;
        }
        CacheEntry ent = parseEntry(data);
        entries.put(id, ent);
        // The raw JSON text is persisted so loadFromStore can re-parse it with the same defaults.
        String s = data.toString();
        String.format(StringDecoder.decodeString(""), id, s);
        SharedPrefs.putStringPref(context, StringDecoder.decodeString(""), entryKey(id), s);
    }

    /**
     * Example: cacheDuration 60000 with a timestamp set 30000 ms ago gives 30000 ≤ 60000, so true;
     * at 60001 ms it is false, and exactly 60000 ms still counts as valid.
     */
    public final boolean isValid(String id) {
        CacheEntry entry = entries.get(id);
        if (entry == null) {
            String.format(StringDecoder.decodeString(""), id);
            return false;
        }
        long life = entry.cacheDuration;
        if (life <= 0) {
            String.format(StringDecoder.decodeString(""), id);
            return false;
        }
        Long ts = timestamps.get(id);
        if (ts == null) {
            String.format(StringDecoder.decodeString(""), id);
            return false;
        }
        long cur = System.currentTimeMillis();
        if ((cur - ts) > life) return false;
        String.format(StringDecoder.decodeString(""), id);
        return true;
    }

    public final Boolean checkExpiry(String id) {
        CacheEntry entry = entries.get(id);
        if (entry == null) {
            String.format(StringDecoder.decodeString(""), id);
            return null;
        }
        long age = entry.maxAge;
        if (age <= 0) {
            String.format(StringDecoder.decodeString(""), id);
            return false;
        }
        // Request time comes from PlacementFrequencyCache, not from this class's timestamps, so
        // putTimestamp has no effect on this check.
        long reqTime = PlacementFrequencyCache.getInstance().getRequestTime(id);
        if (reqTime <= 0) {
            String.format(StringDecoder.decodeString(""), id);
            return false;
        }
        long now = System.currentTimeMillis();
        // Example: maxAge 5000 with a request 4000 ms ago returns true; 5001 ms ago returns false.
        if ((now - reqTime) > age) return false;
        String.format(StringDecoder.decodeString(""), id);
        return true;
    }
}
