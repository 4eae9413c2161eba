// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class ai {
    public static String a(int code) {
        return null;
    }
}
