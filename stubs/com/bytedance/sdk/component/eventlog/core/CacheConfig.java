// Stand-in for the Pangle SDK's cache config (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.eventlog.core;

import java.util.concurrent.Executor;

public class CacheConfig {
    public Executor getDefaultExecutor() {
        return null;
    }

    public Executor getPriorityExecutor() {
        return null;
    }

    public CacheConfig.BatchConfig getBatchConfig() {
        return null;
    }

    public String decrypt(String p0) {
        return null;
    }

    public boolean supports(Object p0) {
        return false;
    }

    public static class BatchConfig {
        public int getMaxBatchSize() {
            return 0;
        }

        public Object getFlushDelayMs() {
            return null;
        }
    }

    public boolean isStatsEnabled() {
        return false;
    }

    public boolean isCacheEnabled() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public int getMode() {
        return 0;
    }

    public boolean isRetryCountEnabled() {
        return false;
    }

    public boolean isEagerFlushEnabled() {
        return false;
    }
}
