/*
 * Size-bounded LRU map from string keys to click entries, guarded by the instance lock. The
 * LinkedHashMap keeps access order, so each get moves a key to the end and the first entry is the
 * least recently used. a(String, b) adds to the count c and then trims back to the limit b by
 * evicting from the front.
 */
package com.mbridge.msdk.click.a;

import app.strings.ReflectHelper;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

public final class c {
    /**
     * Entry count kept in step with the map; put and remove adjust it, and the trim loop checks
     * that it is consistent with the map.
     */
    private int c;
    private final int b;
    private final LinkedHashMap<String, b> a;

    public c(int maxSize) {
        // A limit of zero or less is rejected, so the cache can always hold at least one entry.
        if (maxSize <= 0) {
            throw new IllegalArgumentException(ReflectHelper.decodeString(""));
        }
        this.b = maxSize;
        // The true argument selects access order rather than insertion order, which is what makes
        // eviction least-recently-used.
        this.a = new LinkedHashMap<>(0, 0.75f, true);
    }


    public final b a(String key) {
        if (key == null) {
            throw new NullPointerException(ReflectHelper.decodeString(""));
        }
        synchronized (this) {
            b mapValue = this.a.get(key);
            if (mapValue != null) {
                return mapValue;
            }
            return null;
        }
    }

    public final Collection<String> a() {
        synchronized (this) {
            // Returns a copy of the keys, so callers can iterate over it while entries are being
            // removed.
            return new HashSet<>(this.a.keySet());
        }
    }


    public final boolean a(String key, b value) {
        if (key == null || value == null) {
            throw new NullPointerException(ReflectHelper.decodeString(""));
        }
        synchronized (this) {
            // The count is raised first and lowered again when put replaced an existing key, so a
            // duplicate key does not grow it.
            this.c++;
            b previous = this.a.put(key, value);
            if (previous != null) {
                this.c--;
            }
        }
        // Trimming runs after the first lock is released. With a limit of 50, adding a 51st
        // distinct key evicts the least recently accessed one.
        a(this.b);
        return true;
    }

    public final void b(String key) {
        if (key == null) {
            throw new NullPointerException(ReflectHelper.decodeString(""));
        }
        synchronized (this) {
            b previous = this.a.remove(key);
            if (previous != null) {
                this.c--;
            }
        }
    }

    // Drops the least recently used entries until the size fits
    private void a(int maxSize) {
        while (true) {
            synchronized (this) {
                // A negative count, or a nonzero count with an empty map, means the count has
                // drifted from the map, and an exception is thrown.
                if (this.c < 0 || ((this.a.isEmpty() && this.c != 0))) {
                    throw new IllegalStateException(c.class.getName() + ReflectHelper.decodeString(""));
                }
                if (this.c <= maxSize || this.a.isEmpty()) {
                    return;
                } else {
                    // The first entry in access order is the eldest one, so it is removed first.
                    Map.Entry<String, b> candidate = this.a.entrySet().iterator().next();
                    if (candidate == null) {
                        return;
                    }
                    String key = candidate.getKey();
                    b value = candidate.getValue();
                    try {
                        this.a.remove(key);
                        this.c--;
                    } catch (Throwable th) {
                    }
                }
            }
        }
    }

    @Override
    public final synchronized String toString() {
        return String.format(ReflectHelper.decodeString(""), new Object[]{Integer.valueOf(this.b)});
    }
}
