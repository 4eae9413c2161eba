// Stand-in for an obfuscated class of the Pangle SDK's VAST model (a tracking URL), made by its builder.
package com.bytedance.sdk.openadsdk.core.Hv.rMN;

public class eQG {
    public static class cfe {
        public cfe(String url) {
        }

        public eQG cfe() {
            return new eQG();
        }
    }
}
