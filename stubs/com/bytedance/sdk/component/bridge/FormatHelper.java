// Stand-in for the Pangle SDK's format helper (JS bridge class): members its callers use, no logic.
package com.bytedance.sdk.component.bridge;

public class FormatHelper {
    public static String appendAndBuild(StringBuilder p0, String p1, String p2) {
        return null;
    }
}
