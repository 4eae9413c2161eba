// Stand-in for an obfuscated class of the Pangle SDK's ad model: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.model;

public class oLK {
    public Object eQG() {
        return null;
    }

    public Object rMN() {
        return null;
    }

    public Object cfe() {
        return null;
    }

    public Object Hv() {
        return null;
    }
}
