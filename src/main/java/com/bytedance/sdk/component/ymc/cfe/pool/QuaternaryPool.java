/*
 * A BasePool of CacheEntry items; only the StringDecoder label it passes up differs, with config
 * and key queue forwarded.
 */
package com.bytedance.sdk.component.ymc.cfe.pool;

import com.bytedance.sdk.component.eventlog.core.model.CacheEntry;
import com.bytedance.sdk.component.ymc.cfe.jiP.config.PoolConfig;

import java.util.Queue;

import strings.StringDecoder;

public class QuaternaryPool extends BasePool<CacheEntry> {
    public QuaternaryPool(PoolConfig config, Queue<String> keyQueue) {
        super(config, keyQueue, StringDecoder.decodeString(""));
    }
}
