// Stand-in for the Pangle SDK's event-log connection pool: holds the shared network stats.
package com.bytedance.sdk.component.events.core.stats;

import com.bytedance.sdk.component.ymc.metrics.NetworkStats;

public class ConnectionPool {
    public static NetworkStats stats = new NetworkStats();
}
