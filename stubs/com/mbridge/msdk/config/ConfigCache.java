// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.config;

public class ConfigCache {
    public static class Holder {
        public static com.mbridge.msdk.config.ConfigCache.Holder getInstance() {
            return null;
        }
        public <T> T update(java.lang.String a0) {
            return null;
        }
    }
}
