// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.runtime.crash;

public class CrashHandler {
    public static class Callback {
    }
}
