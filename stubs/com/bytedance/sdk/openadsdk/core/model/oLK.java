// Stand-in for an obfuscated class of the Pangle SDK's ad model (an extra key/value of an ad): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.model;

public class oLK {
    public String eQG() {
        return null;
    }

    public String rMN() {
        return null;
    }

    public String cfe() {
        return null;
    }

    public String Hv() {
        return null;
    }
}
