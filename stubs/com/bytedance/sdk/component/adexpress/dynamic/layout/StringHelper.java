// Stand-in for the Pangle SDK's string helper (express-ad renderer class): members its callers use, no logic.
package com.bytedance.sdk.component.adexpress.dynamic.layout;

public class StringHelper {
    public static String toSafeString(String p0) {
        return null;
    }
}
