// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.util;

public class n {
    public static <T> T a(android.content.Context a0, int a1) {
        return null;
    }
    public static <T> T a(int a0) {
        return null;
    }
    public static <T> T b() {
        return null;
    }
    public static <T> T c() {
        return null;
    }
    public static <T> T d() {
        return null;
    }
    public static <T> T f() {
        return null;
    }
    public static <T> T f(java.lang.Object a0) {
        return null;
    }
    public static <T> T g(java.lang.Object a0) {
        return null;
    }
    public static <T> T h(java.lang.Object a0) {
        return null;
    }
    public static int k() {
        return 0;
    }
    public static java.lang.String i(android.content.Context a0) {
        return null;
    }
    public static java.lang.String e(android.content.Context a0) {
        return null;
    }
    public static int d(android.content.Context a0) {
        return 0;
    }
    public static int c(android.content.Context a0) {
        return 0;
    }
}
