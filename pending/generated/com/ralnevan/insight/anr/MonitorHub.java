// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.anr;

public class MonitorHub {
    public static com.ralnevan.insight.anr.MonitorHub getInstance() {
        return null;
    }
}
