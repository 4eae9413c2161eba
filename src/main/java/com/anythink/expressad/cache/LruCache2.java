/*
 * A bounded least-recently-used cache from string keys to CacheEntry objects, backed by an
 * access-ordered LinkedHashMap. put adds or replaces an entry under the instance lock, then
 * trimToSize evicts the eldest entries until the count is back within maxSize. get, remove and
 * keys also lock the instance, so the size counter stays in step with the map. The Object-typed
 * interface methods cast their arguments and delegate to the String-typed ones.
 */
package com.anythink.expressad.cache;

import app.strings.StringDecoder;

import com.anythink.expressad.foundation.constants.cache.Cache;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache2 implements Cache {
   private final LinkedHashMap<String, CacheEntry> map;
   private final int maxSize;
   /**
    * Entry count, with each entry counting as one; put, remove and trimToSize keep it equal to the
    * map's size.
    */
   private int size;

   public LruCache2(int maxSize) {
        // A zero or negative capacity is rejected, since trimming to it would empty the cache
        // after every put.
        if (maxSize <= 0) {
            throw new IllegalArgumentException(StringDecoder.decodeString(""));
        } else {
            this.maxSize = maxSize;
            // The third argument orders iteration from least to most recently accessed, and get
            // counts as an access, so reading an entry protects it from eviction.
            this.map = new LinkedHashMap(0, 0.75F, true);
        }
    }

    /**
     * Removes one eldest entry per pass, taking the lock anew each time, so other threads can run
     * between evictions; for example, with maxSize 50 a put that makes 51 entries removes exactly
     * one.
     */
    private void trimToSize(int limit) {
        while(true) {
            Map.Entry eldest;
            synchronized(this) {
                // A negative count, or a nonzero count with an empty map, means the counter has
                // drifted from the map, and this throws IllegalStateException.
                if (this.size < 0 || this.map.isEmpty() && this.size != 0) {
                    throw new IllegalStateException(this.getClass().getName() + StringDecoder.decodeString(""));
                }

                // With limit -1 the count can never be at or below the limit, so only the
                // empty-map test ends the loop.
                if (this.size <= limit || this.map.isEmpty()) {
                    break;
                }

                // the map is access-ordered, so the first entry is the least recently used
                eldest = (Map.Entry)this.map.entrySet().iterator().next();
                if (eldest == null) {
                    return;
                }

                String key = (String)eldest.getKey();

                eldest.getValue();

                try {
                    this.map.remove(key);
                    --this.size;
                } catch (Throwable ignored) {
                }
            }
        }

    }

    public final CacheEntry get(String key) {
        if (key == null) {
            throw new NullPointerException(StringDecoder.decodeString(""));
        } else {
            synchronized(this) {
                CacheEntry entry;
                // Returns null when the key is absent; the lock is needed because an
                // access-ordered get reorders the map.
                return (CacheEntry)((entry = (CacheEntry)this.map.get(key)) == null ? null : entry);
            }
        }
    }

    public final boolean put(String key, CacheEntry entry) {
        if (key != null && entry != null) {
            synchronized(this) {
                // The count is raised first and lowered again when put replaced an existing
                // mapping, so a duplicate key still counts once.
                ++this.size;
                if ((CacheEntry)this.map.put(key, entry) != null) {
                    --this.size;
                }
            }

            // Trimming runs outside the lock because trimToSize takes it itself for each eviction.
            this.trimToSize(this.maxSize);
            return true;
        } else {
            throw new NullPointerException(StringDecoder.decodeString(""));
        }
    }

    public final void remove(String key) {
        if (key == null) {
            throw new NullPointerException(StringDecoder.decodeString(""));
        } else {
            synchronized(this) {
                // The count is lowered only when a mapping was actually removed, so removing an
                // absent key changes nothing.
                if ((CacheEntry)this.map.remove(key) != null) {
                    --this.size;
                }

            }
        }
    }

    private static int sizeOf() {
        return 1;
    }

    @Override
    public final Collection<String> keys() {
        HashSet keys;
        synchronized(this) {
            // Returns a copy, so callers can iterate over it while removing keys from the cache.
            keys = new HashSet(this.map.keySet());
            return keys;
        }
    }

    @Override
    public final void trimToSize() {
        // A limit of -1 evicts every entry.
        this.trimToSize(-1);
    }

    @Override
    public final synchronized String toString() {
        // The output shows only the capacity, not the current count.
        return String.format(StringDecoder.decodeString(""), this.maxSize);
    }

    @Override
    public final void remove(Object key) {
        this.remove((String)key);
    }

    @Override
    public final boolean put(Object key, Object value) {
        return this.put((String)key, (CacheEntry)value);
    }

    @Override
    public final Object get(Object key) {
        return this.get((String)key);
    }
}
