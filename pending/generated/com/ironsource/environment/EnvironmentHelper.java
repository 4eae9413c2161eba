// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.environment;

public class EnvironmentHelper {
    public static <T> T getConnectionType(android.content.Context a0) {
        return null;
    }
    public static <T> T readStream(java.io.InputStream a0) {
        return null;
    }
}
