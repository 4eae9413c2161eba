/*
 * Bounded map from string keys to JSON objects that evicts the least recently accessed entries
 * once the entry count passes maxSize. The LinkedHashMap runs in access order, so get and put move
 * a key to the tail and the head becomes the eviction candidate. size counts entries and is
 * adjusted in put before trimToSize runs, and access to the map synchronizes on the instance.
 */
package com.mbridge.msdk.foundation.same.cache;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class LruJsonCache {
    private final int maxSize;
    private final LinkedHashMap<String, JSONObject> map;
    /**
     * Meant to equal map.size(); trimToSize throws IllegalStateException when it is negative, or
     * non-zero while the map is empty.
     */
    private int size;

    public LruJsonCache(int maxSize) {
        // A limit of zero or less is rejected.
        if (maxSize <= 0) {
            throw new IllegalArgumentException(ReflectHelper.decodeString(""));
        }
        this.maxSize = maxSize;
        // The third argument, true, selects access order, which makes the iteration head the least
        // recently used key.
        this.map = new LinkedHashMap(0, 0.75f, true);
    }

    // Evicts the least recently used entries until the count fits the limit.
    private void trimToSize(int maxSize) {
        // The lock is taken again on each pass, so other threads can get in between single
        // evictions. With maxSize 2 and puts of a, b, c and no gets, a is evicted.
        while (true) {
            synchronized (this) {
                if (this.size >= 0) {
                    if (!this.map.isEmpty() || this.size == 0) {
                        if (this.size <= maxSize || this.map.isEmpty()) {
                            return;
                        } else {
                            // The first entry in an access-ordered map is the least recently used
                            // one.
                            Map.Entry entry = (Map.Entry) this.map.entrySet().iterator().next();
                            if (entry == null) {
                                return;
                            } else {
                                String str = (String) entry.getKey();
                                JSONObject jSONObject = (JSONObject) entry.getValue();
                                try {
                                    this.map.remove(str);
                                    this.size--;
                                } catch (Throwable th) {
                                }
                            }
                        }
                    } else {
                        throw new IllegalStateException(getClass().getName() + ReflectHelper.decodeString(""));
                    }
                } else {
                    throw new IllegalStateException(getClass().getName() + ReflectHelper.decodeString(""));
                }
            }
        }
    }

    public final Collection<String> snapshotKeys() {
        Collection<String> hashSet;
        synchronized (this) {
            // Copies the keys under the lock so callers can iterate the result without holding it.
            hashSet = new HashSet(this.map.keySet());
        }
        return hashSet;
    }

    public final JSONObject get(String key) {
        if (key != null) {
            synchronized (this) {
                return (JSONObject) this.map.get(key);
            }
        }
        // A null key is rejected with NullPointerException rather than looked up.
        throw new NullPointerException(ReflectHelper.decodeString(""));
    }

    public final boolean put(String key, JSONObject value) {
        if (key == null || value == null) {
            throw new NullPointerException(ReflectHelper.decodeString(""));
        }
        synchronized (this) {
            // size is incremented first and undone if put replaced an existing key. Re-putting a
            // key leaves the count unchanged but refreshes its recency and value.
            this.size++;
            if (this.map.put(key, value) != null) {
                this.size--;
            }
        }
        // Trimming runs after the synchronized block and takes the lock itself on each eviction.
        trimToSize(this.maxSize);
        return true;
    }

    public final synchronized String toString() {
        return String.format(ReflectHelper.decodeString(""), new Object[]{Integer.valueOf(this.maxSize)});
    }
}
