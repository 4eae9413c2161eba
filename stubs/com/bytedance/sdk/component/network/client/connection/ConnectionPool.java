// Stand-in for the Pangle SDK's connection pool (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.network.client.connection;

public class ConnectionPool {
    public static ConnectionPool.Connections connections;
    public static Object maxIdle;
    public static Object maxSize;

    public static class Connections {
        public ConnectionPool.Connections getConnections() {
            return null;
        }

        public Object size() {
            return null;
        }
    }
}
