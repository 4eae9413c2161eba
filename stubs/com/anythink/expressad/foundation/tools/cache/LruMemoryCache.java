// Stand-in for an ad SDK internal class (not in this source): a memory cache kept in a map.
package com.anythink.expressad.foundation.tools.cache;

import java.util.Collection;
import java.util.LinkedHashMap;

public class LruMemoryCache<K, V> implements Cache<K, V> {
    private final LinkedHashMap<K, V> map = new LinkedHashMap<>();

    public LruMemoryCache(int maxSize) {
    }

    @Override
    public synchronized void clear() {
        map.clear();
    }

    @Override
    public synchronized V get(K key) {
        return map.get(key);
    }

    @Override
    public synchronized Collection<K> keys() {
        return new java.util.ArrayList<>(map.keySet());
    }

    @Override
    public synchronized void put(K key, V value) {
        map.put(key, value);
    }

    @Override
    public synchronized void remove(K key) {
        map.remove(key);
    }
}
