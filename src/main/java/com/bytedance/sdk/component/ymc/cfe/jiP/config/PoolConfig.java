/*
 * Holds the minimum and maximum batch sizes a pool uses, and rejects a maximum below the minimum;
 * three factory methods give preset pairs.
 */
package com.bytedance.sdk.component.ymc.cfe.jiP.config;

import strings.StringDecoder;

public class PoolConfig {

    private int minSize;

    private int maxSize;

    // expirationTime is accepted but not stored.
    public PoolConfig( int minSize, int maxSize, long expirationTime) {
        // Equal bounds pass; minSize 5 with maxSize 3 throws.
        if (maxSize < minSize) {
            throw new IllegalStateException(StringDecoder.decodeString(""));
        }
            this.minSize = minSize;
            this.maxSize = maxSize;
    }

    public static PoolConfig createPrewarmed() {
        // 48 * 60 * 60 * 1000L is 172,800,000 ms, or 48 hours.
        return new PoolConfig( 3, 100, 48 * 60 * 60 * 1000L);
    }

    public static PoolConfig createDefault() {
        return new PoolConfig( 1, 100, 48 * 60 * 60 * 1000L);
    }

    public static PoolConfig createNoExpiry() {
        // Gives the same minimum and maximum as createDefault.
        return new PoolConfig( 1, 100, -1L);
    }

    public int getMinSize() {
        return minSize;
    }

    public int getMaxSize() {
        return maxSize;
    }
}
