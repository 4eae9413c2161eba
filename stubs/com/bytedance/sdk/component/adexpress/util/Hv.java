// Stand-in for an obfuscated class of the Pangle SDK's express-ad renderer: members its callers use, no logic.
package com.bytedance.sdk.component.adexpress.util;

public class Hv {
    public static boolean rMN(String p0) {
        return false;
    }
}
