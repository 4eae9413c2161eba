// Stand-in for an ad SDK internal class (not in this source): the memory cache type its callers use.
package com.anythink.expressad.foundation.tools.cache;

import java.util.Collection;

public interface Cache<K, V> {
    void clear();

    V get(K key);

    Collection<K> keys();

    void put(K key, V value);

    void remove(K key);
}
