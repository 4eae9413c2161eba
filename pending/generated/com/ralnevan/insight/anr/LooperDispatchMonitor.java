// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.anr;

public class LooperDispatchMonitor {
    public static void addListener(com.ralnevan.insight.anr.DispatchListener a0) {
    }
    public static void install() {
    }
}
