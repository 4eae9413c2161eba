// Stand-in for the Facebook SDK's SDK state: background work is run at once, data processing is never restricted (not in this source).
package com.facebook.internal;

public final class BbBsTwMcvnGkn_2 {
    public static final BbBsTwMcvnGkn_2 rZnThwbhzn_4 = new BbBsTwMcvnGkn_2();

    public static void vMrGnNvtsBNZwYHwBYnc(Runnable runnable) {
        runnable.run();
    }

    public static boolean HGTGhMsnGrjxMt() {
        return false;
    }
}
