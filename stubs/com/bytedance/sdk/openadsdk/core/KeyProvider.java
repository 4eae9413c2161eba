// Stand-in for the Pangle SDK's key provider (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core;

public class KeyProvider {
    public static String getKey() {
        return null;
    }
}
