// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.history;

public class CrashHistory {
    public static com.ralnevan.insight.history.CrashHistory getInstance() {
        return null;
    }
}
