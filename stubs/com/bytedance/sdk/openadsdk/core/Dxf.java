// Stand-in for an obfuscated class of the Pangle SDK's ad core: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core;

public class Dxf {
    public static void cfe(boolean p0) {
    }
}
