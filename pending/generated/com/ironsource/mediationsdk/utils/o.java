// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.mediationsdk.utils;

public class o {
    public static com.ironsource.mediationsdk.utils.o a() {
        return null;
    }
    public <T> T b(int a0) {
        return null;
    }
}
