// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.util;

public class v {
    public static void a(android.content.Context a0, java.lang.Object a1) {
    }
    public static <T> T a(java.lang.Double a0) {
        return null;
    }
    public static int b(android.content.Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
    public static java.lang.String b(android.app.Activity a0, int a1) {
        return null;
    }
    public static <T> T b(java.lang.String a0, java.lang.String a1, java.lang.String a2) {
        return null;
    }
    public static java.lang.String c(android.content.Context a0) {
        return null;
    }
    public static java.lang.String e(android.content.Context a0) {
        return null;
    }
    public static java.lang.String f(android.content.Context a0) {
        return null;
    }
}
