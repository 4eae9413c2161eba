// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.anr;

public class AnrStateCollector {
    public static <T> T collectState(boolean a0) {
        return null;
    }
    public static <T> T getFlag() {
        return null;
    }
    public static <T> T getStackText(android.content.Context a0, int a1) {
        return null;
    }
}
