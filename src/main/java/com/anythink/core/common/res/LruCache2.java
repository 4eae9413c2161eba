/*
 * Keeps a bounded key-value cache in least-recently-used order. A LinkedHashMap in access order
 * holds the entries, and size holds the sum of sizeOf over them. put adds an entry and then
 * trimToSize evicts from the head of the map, which is the least recently accessed entry, until
 * size is at most maxSize. get only reads the map and counts hits and misses. The map and the
 * counters are guarded by the instance monitor, while entryRemoved runs outside it; with the
 * default sizeOf of 1, size is the entry count.
 */
package com.anythink.core.common.res;

import java.util.LinkedHashMap;
import java.util.Map;

import app.strings.StringDecoder;

public class LruCache2<K, V> {
    /**
     * Created with accessOrder true, so each get or put moves the key to the tail and iteration
     * starts at the least recently used key.
     */
    private final LinkedHashMap<K, V> map;
    private int createCount;
    private int evictionCount;
    private int hitCount;
    private int maxSize;
    private int missCount;
    private int putCount;
    /**
     * Sum of safeSizeOf over every entry in map, kept in step with each insert and removal so
     * trimToSize can compare it to maxSize.
     */
    private int size;

    /**
     * A capacity of zero or less is rejected with IllegalArgumentException.
     */
    public LruCache2(int maxSize2) {
        if (maxSize2 <= 0) {
            throw new IllegalArgumentException(StringDecoder.decodeString(""));
        }
        this.maxSize = maxSize2;
        this.map = new LinkedHashMap<>(0, 0.75f, true);
    }

    /**
     * Sets the capacity under the lock, then trims outside it so that entries over the new limit
     * are evicted at once.
     */
    private void resize(int i) {
        if (i <= 0) {
            throw new IllegalArgumentException(StringDecoder.decodeString(""));
        }
        synchronized (this) {
            this.maxSize = i;
        }
        trimToSize(i);
    }

    private static Object create() {
        return null;
    }

    /**
     * Removes the key and deducts its size under the lock; entryRemoved is called with evicted
     * false only when a value was present, and a null key throws NullPointerException.
     */
    private V remove(K k) {
        if (k != null) {
            V previous = null;
            synchronized (this) {
                V remove = this.map.remove(k);
                V v = remove;
                if (remove != null) {
                    this.size -= safeSizeOf(k, v);
                    previous = v;
                }
            }
            if (previous != null) {
                entryRemoved(false, k, previous, null);
                return previous;
            }
            return previous;
        }
        throw new NullPointerException(StringDecoder.decodeString(""));
    }

    /**
     * Evicts least recently used entries one at a time until size is at most i, retaking the lock
     * for each entry so entryRemoved runs unlocked. Example: with maxSize 2, put a, put b, get a,
     * put c leaves the order b, a, c with size 3, so b is evicted and the loop stops at size 2.
     */
    private void trimToSize(int i) {
        K k;
        V v;
        while (true) {
            synchronized (this) {
                // an inconsistent size is reset and reported, then trimming stops
                try {
                    if (this.size < 0 || (this.map.isEmpty() && this.size != 0)) {
                        this.size = 0;
                        throw new IllegalStateException(getClass().getName() + StringDecoder.decodeString("")
                                + this.size + StringDecoder.decodeString("") + this.map.isEmpty());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // With i of -1 this cannot return while entries remain, which is how evictAll
                // empties the cache.
                if (this.size <= i) {
                    return;
                }
                Map.Entry<K, V> entry = null;
                if (this.map.entrySet().size() > 0) {
                    entry = (Map.Entry) this.map.entrySet().iterator().next();
                }
                if (entry == null) {
                    return;
                }
                K key = entry.getKey();
                V value = entry.getValue();
                this.map.remove(key);
                this.size -= safeSizeOf(key, value);
                this.evictionCount++;
                k = key;
                v = value;
            }
            entryRemoved(true, k, v, null);
        }
    }

    private synchronized int size2() {
        return this.size;
    }

    /**
     * A negative weight from sizeOf throws IllegalStateException, so it never enters the running
     * total.
     */
    private int safeSizeOf(K k, V v) {
        int sizeOf = sizeOf(k, v);
        if (sizeOf >= 0) {
            return sizeOf;
        }
        throw new IllegalStateException(StringDecoder.decodeString("") + ((Object) k) + StringDecoder.decodeString("") + ((Object) v));
    }

    /**
     * Weight of one entry. It is added on insert and subtracted on removal, so an override must
     * return the same value for the same pair each time.
     */
    public int sizeOf(K k, V v) {
        return 1;
    }

    /**
     * Also moves a found key to the most recently used end; a miss only increments missCount and
     * returns null, and a null key throws NullPointerException.
     */
    public final V get(K k) {
        if (k != null) {
            synchronized (this) {
                V v = this.map.get(k);
                if (v != null) {
                    this.hitCount++;
                    return v;
                }
                this.missCount++;
                return null;
            }
        } else {
            throw new NullPointerException(StringDecoder.decodeString(""));
        }
    }

    public final V put(K k, V v) {
        if (k != null) {
            V previous = null;
            synchronized (this) {
                this.putCount++;
                // The new value's size is added before the put and the old value's size is
                // subtracted after it, so replacing a key changes size only by the difference.
                this.size += safeSizeOf(k, v);
                V put = this.map.put(k, v);
                V v2 = put;
                if (put != null) {
                    this.size -= safeSizeOf(k, v2);
                    previous = v2;
                }
            }
            if (previous != null) {
                // A replacement is reported outside the lock, with evicted false and the new
                // value.
                entryRemoved(false, k, previous, v);
            }
            // Trimming follows every put, so maxSize is exceeded only between these steps.
            trimToSize(this.maxSize);
            return previous;
        }
        throw new NullPointerException(StringDecoder.decodeString(""));
    }

    private synchronized int maxSize() {
        return this.maxSize;
    }

    private synchronized int hitCount() {
        return this.hitCount;
    }

    private synchronized int missCount() {
        return this.missCount;
    }

    private synchronized int createCount() {
        return this.createCount;
    }

    private synchronized int putCount() {
        return this.putCount;
    }

    private synchronized int evictionCount() {
        return this.evictionCount;
    }

    /**
     * The copy lets callers iterate without the lock, and it lists entries from least to most
     * recently used.
     */
    private synchronized Map<K, V> snapshot() {
        return new LinkedHashMap(this.map);
    }

    @Override
    public final synchronized String toString() {
        int i;
        // Hit rate is an integer percent of all lookups: 3 hits and 1 miss give 300 / 4 = 75. With
        // no lookups it is 0, which avoids division by zero.
        int i2 = this.hitCount + this.missCount;
        if (i2 != 0) {
            i = (this.hitCount * 100) / i2;
        } else {
            i = 0;
        }
        return String.format(StringDecoder.decodeString(""), new Object[]{Integer.valueOf(this.maxSize), Integer.valueOf(this.hitCount), Integer.valueOf(this.missCount), Integer.valueOf(i)});
    }

    /**
     * Evicts every entry the way trimToSize does, but holds the map's monitor for the whole drain,
     * and an inconsistent size throws instead of being reset. The final clear drops anything left
     * once size reaches 0.
     */
    private void drainAndClear() {
        K k;
        V v;
        synchronized (this.map) {
            while (true) {
                synchronized (this) {
                    if (this.size < 0 || (this.map.isEmpty() && this.size != 0)) {
                        throw new IllegalStateException(getClass().getName() + StringDecoder.decodeString(""));
                    } else if (this.size == 0) {
                        break;
                    } else {
                        Map.Entry<K, V> entry = null;
                        if (this.map.entrySet().size() > 0) {
                            entry = (Map.Entry) this.map.entrySet().iterator().next();
                        }
                        if (entry == null) {
                            break;
                        }
                        K key = entry.getKey();
                        V value = entry.getValue();
                        this.map.remove(key);
                        this.size -= safeSizeOf(key, value);
                        this.evictionCount++;
                        k = key;
                        v = value;
                    }
                }
                entryRemoved(true, k, v, null);
            }
            this.map.clear();
        }
    }

    /**
     * Hook called after an entry leaves the map. evicted is true for trimming and false for
     * removal or replacement, and v2 is the new value only on replacement; the default does
     * nothing.
     */
    public void entryRemoved(boolean z, K k, V v, V v2) {
    }

    public final void evictAll() {
        // A limit of -1 cannot be met while entries remain, so every entry is evicted.
        trimToSize(-1);
    }
}
