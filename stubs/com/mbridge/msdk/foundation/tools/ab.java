// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class ab {
    public static java.lang.String a(android.content.Context a0, int a1) {
        return null;
    }
    public static <T> T f(android.content.Context a0) {
        return null;
    }
    public static <T> T g() {
        return null;
    }
    public static <T> T h() {
        return null;
    }
    public static <T> T h(android.content.Context a0) {
        return null;
    }
    public static java.lang.String j(android.content.Context a0) {
        return null;
    }
    public static <T> T m(android.content.Context a0) {
        return null;
    }
    public static <T> T q(android.content.Context a0) {
        return null;
    }
    public static java.lang.String r(android.content.Context a0) {
        return null;
    }
    public static java.lang.String s(android.content.Context a0) {
        return null;
    }
    public static <T> T t(android.content.Context a0) {
        return null;
    }
    public static <T> T x() {
        return null;
    }
    public static <T> T y() {
        return null;
    }
}
