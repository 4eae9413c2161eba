// Stand-in for an obfuscated class of the Pangle SDK's VAST model (its time values): no value read.
package com.bytedance.sdk.openadsdk.core.Hv.rMN;

public class cfe {
    public static int cfe(String time) {
        return 0;
    }
}
