// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.environment;

public class c_2 {
    public static <T> T a(android.content.Context a0) {
        return null;
    }
    public static <T> T b(android.content.Context a0) {
        return null;
    }
    public static <T> T c(android.content.Context a0) {
        return null;
    }
    public static <T> T d(android.content.Context a0) {
        return null;
    }
}
