// Stand-in for the Pangle SDK's char util (expression engine class): members its callers use, no logic.
package com.bytedance.adsdk.engine.expression.util;

public class CharUtil {
    public static boolean isOperatorChar(char p0) {
        return false;
    }

    public static boolean isDigit(char p0) {
        return false;
    }
}
