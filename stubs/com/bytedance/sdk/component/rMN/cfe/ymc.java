// Stand-in for an obfuscated class of the Pangle SDK's network layer (response headers): members its callers use, no logic.
package com.bytedance.sdk.component.rMN.cfe;

public class ymc {
    public int cfe() {
        return 0;
    }

    public String cfe(int index) {
        return null;
    }

    public String rMN(int index) {
        return null;
    }
}
