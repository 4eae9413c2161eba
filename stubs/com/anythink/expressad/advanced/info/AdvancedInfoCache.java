// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.advanced.info;

public class AdvancedInfoCache {
    public static void remove(java.lang.String a0) {
    }
}
