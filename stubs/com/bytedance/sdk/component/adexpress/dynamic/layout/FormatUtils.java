// Stand-in for the Pangle SDK's format utils (express-ad renderer class): members its callers use, no logic.
package com.bytedance.sdk.component.adexpress.dynamic.layout;

public class FormatUtils {
    public static void appendFloat(StringBuilder p0, float p1, String p2) {
    }
}
