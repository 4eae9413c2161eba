// Stand-in for the Pangle SDK's crypto keys (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core;

public class CryptoKeys {
    public static String getKey() {
        return null;
    }
}
