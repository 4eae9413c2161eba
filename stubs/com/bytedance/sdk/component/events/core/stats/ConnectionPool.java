// Stand-in for the Pangle SDK's connection pool (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.events.core.stats;

public class ConnectionPool {
    public static ConnectionPool.Stats stats;

    public static class Stats {
        public void addQueueDelay(long p0) {
        }

        public Object getCacheHits() {
            return null;
        }

        public ConnectionPool.Stats.BytesSent getBytesSent() {
            return null;
        }

        public ConnectionPool.Stats.PeakConcurrency getPeakConcurrency() {
            return null;
        }

        public ConnectionPool.Stats.TimeoutCount getTimeoutCount() {
            return null;
        }

        public static class BytesSent {
            public void getAndAdd(int p0) {
            }
        }

        public static class PeakConcurrency {
            public void getAndAdd(int p0) {
            }
        }

        public static class TimeoutCount {
            public void getAndAdd(int p0) {
            }
        }
    }
}
