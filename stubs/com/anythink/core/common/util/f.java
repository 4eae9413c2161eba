// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.util;

public class f {
    public static <T> T b(java.lang.Object a0) {
        return null;
    }
    public static <T> T c(java.lang.Object a0) {
        return null;
    }
    public static <T> T d(android.content.Context a0) {
        return null;
    }
    public static <T> T f() {
        return null;
    }
    public static <T> T g(android.app.Activity a0) {
        return null;
    }
    public static <T> T h() {
        return null;
    }
    public static <T> T r(java.lang.Object a0) {
        return null;
    }
}
