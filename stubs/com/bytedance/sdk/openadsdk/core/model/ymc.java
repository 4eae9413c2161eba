// Stand-in for an obfuscated class of the Pangle SDK's ad model: nothing but the type.
package com.bytedance.sdk.openadsdk.core.model;

public class ymc {
    public static int cfe(int p0) {
        return 0;
    }
}
