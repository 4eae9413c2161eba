// Stand-in for an obfuscated class of the Pangle SDK's utilities: members its callers use, no logic.
package com.bytedance.sdk.component.utils;

public class DL {
    public static String cfe(Object p0, String p1) {
        return null;
    }
}
