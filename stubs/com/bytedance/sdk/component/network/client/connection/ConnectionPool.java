// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
