// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.advanced.common;

public class RenderFlags {
    public static void setFlag(java.lang.String a0, boolean a1) {
    }
}
