// Stand-in for the Pangle SDK's id utils (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.utils;

public class IdUtils {
    public static String generateId() {
        return null;
    }
}
