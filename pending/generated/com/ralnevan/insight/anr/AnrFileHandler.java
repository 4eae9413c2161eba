// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.anr;

public class AnrFileHandler {
    public static com.ralnevan.insight.anr.AnrFileHandler getInstance() {
        return null;
    }
}
