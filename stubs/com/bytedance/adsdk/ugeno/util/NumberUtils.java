// Stand-in for the Pangle SDK's number utils (template engine (UGen) class): members its callers use, no logic.
package com.bytedance.adsdk.ugeno.util;

public class NumberUtils {
    public static int parseFloat(String p0, float p1) {
        return 0;
    }
}
