// Stand-in for the Pangle SDK's stats keys (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.eventlog.core.dispatch.stats;

public class StatsKeys {
    public Object getPoolSize() {
        return null;
    }

    public Object getSslTime() {
        return null;
    }

    public Object getSendTotal() {
        return null;
    }

    public Object getCacheCount() {
        return null;
    }

    public Object getPendingBytes() {
        return null;
    }

    public Object getRequestDuration() {
        return null;
    }

    public Object getTotalRequests() {
        return null;
    }

    public Object getActiveCount() {
        return null;
    }

    public Object getRetryTotal() {
        return null;
    }

    public Object getWaitTime() {
        return null;
    }

    public Object getWriteTime() {
        return null;
    }

    public Object getConnectErrorCount() {
        return null;
    }

    public Object getDataLength() {
        return null;
    }

    public Object getRequestTime() {
        return null;
    }

    public Object getSslCount() {
        return null;
    }

    public Object getConnectTime() {
        return null;
    }

    public Object getQueueCount() {
        return null;
    }

    public Object getSendErrorCount() {
        return null;
    }

    public Object getBusyStateCount() {
        return null;
    }

    public Object getCacheMisses() {
        return null;
    }

    public Object getSslErrorCount() {
        return null;
    }

    public Object getHandshakeCount() {
        return null;
    }
}
