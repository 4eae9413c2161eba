// Stand-in for the Pangle SDK's digest utils (utilities class): members its callers use, no logic.
package com.bytedance.sdk.component.utils;

public class DigestUtils {
    public static Object digest(String p0) {
        return null;
    }
}
