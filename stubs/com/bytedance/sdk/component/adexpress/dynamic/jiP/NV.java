// Stand-in for an obfuscated class of the Pangle SDK's express-ad renderer (a gap rounding helper of the layout pass): keeps the gap as given.
package com.bytedance.sdk.component.adexpress.dynamic.jiP;

public class NV {
    public static float cfe(float gap) {
        return gap;
    }
}
