// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.config;

public class AdLoadingConfig {
    public int getCacheLimit() {
        return 0;
    }
    public long getRetryLimit() {
        return 0L;
    }
}
