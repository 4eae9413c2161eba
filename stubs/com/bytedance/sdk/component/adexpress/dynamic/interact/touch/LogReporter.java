// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.adexpress.dynamic.interact.touch;

public class LogReporter {
    public static void log(String p0, String p1, String p2) {
    }
}
