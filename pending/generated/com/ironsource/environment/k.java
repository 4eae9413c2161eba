// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.environment;

public class k {
    public static <T> T b(android.content.Context a0) {
        return null;
    }
}
