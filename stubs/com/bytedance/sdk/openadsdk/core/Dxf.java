// Stand-in for an obfuscated class of the Pangle SDK's ad core: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core;

public class Dxf {
    public static boolean cfe(android.content.Context p0, com.bytedance.sdk.openadsdk.core.model.CS p1, int p2, Object p3, Object p4, String p5,
            com.bytedance.sdk.openadsdk.core.rMN.rMN.VideoControl p6, boolean p7, int p8) {
        return false;
    }

    public static void cfe(boolean p0) {
    }
}
