// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.runtime;

public class RuntimeInfo {
    public static class clock {
        public <T> T elapsed() {
            return null;
        }
    }
    public static class INSTANCE {
        public <T> T collect() {
            return null;
        }
    }
}
