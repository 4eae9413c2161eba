// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.bridge;

public class FormatHelper {
    public static String appendAndBuild(StringBuilder p0, String p1, String p2) {
        return null;
    }
}
