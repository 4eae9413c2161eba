// Stand-in for an obfuscated class of the Pangle SDK's ad core: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.uw;

import com.bytedance.sdk.openadsdk.stats.eQG;

public class rMN_2 {
    public rMN_2.EQG_2 eQG_2;
    public rMN_2.JiP jiP;

    public eQG getLogStats() {
        return null;
    }

    public static class EQG_2 {
    }

    public static class JiP {
    }
}
