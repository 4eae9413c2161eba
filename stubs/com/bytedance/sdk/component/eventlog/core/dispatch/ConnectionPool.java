// Stand-in for the Pangle SDK's connection pool (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.eventlog.core.dispatch;

import com.bytedance.sdk.component.ymc.metrics.NetworkStats;
import android.os.Handler;
import com.bytedance.sdk.component.eventlog.core.dispatch.stats.StatsKeys;

public class ConnectionPool {
    public static StatsKeys TypeConstants;
    public boolean blocked;
    public static ConnectionPool instance;
    public boolean paused;

    public void attach(Handler p0) {
    }

    public void reset() {
    }

    public void release() {
    }

    public static class TypeConstants {
    }

    public static NetworkStats stats = new NetworkStats();
}
