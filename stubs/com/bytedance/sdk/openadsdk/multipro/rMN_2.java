// Stand-in for an obfuscated class of the Pangle SDK's multi-process support: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.multipro;

public class rMN_2 {
    public static boolean eQG() {
        return false;
    }
}
