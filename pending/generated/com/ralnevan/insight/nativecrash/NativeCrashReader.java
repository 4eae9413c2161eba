// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.nativecrash;

public class NativeCrashReader {
    public <T> T read(java.io.File a0, java.io.File a1) {
        return null;
    }
}
