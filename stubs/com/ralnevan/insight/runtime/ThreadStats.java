// Stand-in for the crash SDK's thread CPU time reader: not read.
package com.ralnevan.insight.runtime;

public final class ThreadStats {
    private ThreadStats() {
    }

    public static long getCpuTime(int tid) {
        return 0;
    }
}
