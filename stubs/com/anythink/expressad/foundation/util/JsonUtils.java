// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.util;

public class JsonUtils {
    public static <T> T toNotchJson(int a0, int a1, int a2, int a3, int a4) {
        return null;
    }
}
