// Stand-in for the IronSource SDK's session counters: no count is kept.
package com.ironsource.mediationsdk.utils;

public final class o {
    private static final o instance = new o();

    public static o a() {
        return instance;
    }

    public int b(int adType) {
        return 0;
    }
}
