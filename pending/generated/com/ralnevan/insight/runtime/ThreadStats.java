// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.runtime;

public class ThreadStats {
    public static <T> T getCpuTime(int a0) {
        return null;
    }
}
