// Stand-in for an obfuscated class of the Pangle SDK's ad core (a log-stats callback): what its callers override.
package com.bytedance.sdk.openadsdk.uw;

import com.bytedance.sdk.openadsdk.stats.eQG;

public class rMN_2 {
    public eQG getLogStats() throws Exception {
        return null;
    }
}
