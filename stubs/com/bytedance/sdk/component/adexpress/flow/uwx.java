// Stand-in for an obfuscated class of the Pangle SDK's express-ad renderer: members its callers use, no logic.
package com.bytedance.sdk.component.adexpress.flow;

public class uwx {
    public String jiP() {
        return null;
    }

    public int Hv() {
        return 0;
    }

    public boolean cfe() {
        return false;
    }
}
