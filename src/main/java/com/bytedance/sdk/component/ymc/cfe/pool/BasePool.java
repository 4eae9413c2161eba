/*
 * Buffers cache entries in a concurrent queue and hands them out in batches sized by a PoolConfig.
 * Producers call release to add entries. A consumer calls acquire, which first asks canFetch
 * whether enough entries wait, then drains up to the maximum. After sending, restore either drops
 * the batch or re-queues it, depending on the result code. acquire, restore and canFetch lock on
 * the pool, while release relies on the queue's own thread safety.
 */
package com.bytedance.sdk.component.ymc.cfe.pool;

import com.bytedance.sdk.component.eventlog.core.model.CacheEntry;
import com.bytedance.sdk.component.ymc.cfe.jiP.config.PoolConfig;
import com.bytedance.sdk.component.ymc.cache.CacheUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import strings.StringDecoder;

public abstract class BasePool<T extends CacheEntry> {

    private PoolConfig config;

    private Queue<T> items;

    private Queue<String> keyQueue;

    private String label;
    {
        items = new ConcurrentLinkedQueue<>();
    }
    public BasePool(PoolConfig config, Queue<String> keyQueue, String label) {
        StringDecoder.decodeString("");
        this.config = config;
        this.keyQueue = keyQueue;
        this.label = label;
    }

    /**
     * Returns null when canFetch refuses, else at most maxSize entries; with minSize 1, maxSize
     * 100 and 250 queued it returns 100 and leaves 150. The nested canFetch call takes the same
     * lock again, which Java allows.
     */
    public synchronized List<CacheEntry> acquire(int loader, int source) {
        if (canFetch(loader, source)) {
            List<CacheEntry> result = new ArrayList<>(config.getMinSize());
            do {
                CacheEntry item = items.poll();
                if (item == null) {
                    return result;
                } else {
                    result.add(item);
                }
            } while (result.size() != config.getMaxSize());
            return result;
        } else {
            return null;
        }
    }

    // Codes 200, 509 and -1 drop the batch; any other code puts it back into the queue.
    public synchronized void restore(int code, List<T> list) {
        if (code == 200 || code == 509 || code == -1) {
            StringDecoder.decodeString("");
            items.size();
            return;
        }
        // Re-queued entries go to the tail, behind anything released meanwhile.
        items.addAll(list);
    }

    public void release(T entry) {
        // Skipping null also avoids the NullPointerException ConcurrentLinkedQueue throws when
        // offered null.
        if (items != null && entry != null) {
            items.offer(entry);
        }
    }

    public boolean canFetch(int loader, int source) {
        synchronized (this) {
            int count = items.size();
            int minThreshold = config.getMinSize();
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            StringDecoder.decodeString("");
            // Loaders 1 and 2 may take any non-empty queue when the utility flag is set.
            if (loader == 2 || loader == 1) {
                // With minSize 3 and two entries queued, loader 1 gets true only when isModeTwo is
                // set, while loader 5 gets false.
                return CacheUtils.isModeTwo() ? count > 0 : count >= minThreshold;
            }
            return count >= minThreshold;
        }
    }
}
