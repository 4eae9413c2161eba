// Stand-in for an obfuscated class of the Pangle SDK's network layer: members its callers use, no logic.
package com.bytedance.sdk.component.rMN.cfe;

public class ymc {
    public Object cfe() {
        return null;
    }

    public Object cfe(int p0) {
        return null;
    }

    public Object rMN(int p0) {
        return null;
    }
}
