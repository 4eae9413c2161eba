// Stand-in for an obfuscated class of the Pangle SDK's settings: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.settings;

public class ymc {
    public int QG() {
        return 0;
    }

    public long uK() {
        return 0L;
    }

    public String Oy(String key) {
        return null;
    }

    public int rMN(int flow) {
        return 0;
    }
}
