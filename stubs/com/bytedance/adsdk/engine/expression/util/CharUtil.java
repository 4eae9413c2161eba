// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.adsdk.engine.expression.util;

public class CharUtil {
    public static boolean isOperatorChar(char p0) {
        return false;
    }

    public static boolean isDigit(char p0) {
        return false;
    }
}
