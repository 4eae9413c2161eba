// Stand-in for an obfuscated class of the Pangle SDK's network layer: members its callers use, no logic.
package com.bytedance.sdk.component.rMN.cfe;

public class uw {
    public uw.Cfe cfe(uwx p0) {
        return null;
    }

    public static class Cfe {
    }
}
