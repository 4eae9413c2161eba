// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class ResourceIds {
    public static <T> T getIdentifier(android.content.Context a0, java.lang.String a1, java.lang.String a2) {
        return null;
    }
    public static <T> T getLayoutId(java.lang.Object a0, java.lang.Object a1, java.lang.String a2) {
        return null;
    }
    public static <T> T getResId(android.content.Context a0, java.lang.String a1, java.lang.String a2) {
        return null;
    }
}
