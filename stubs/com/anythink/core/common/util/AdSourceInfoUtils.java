// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.util;

public class AdSourceInfoUtils {
    public static void fillUnitGroupInfo(com.anythink.core.common.cache2.AdRequestInfo2 a0, com.anythink.core.common.cache2.AdCandidate a1, int a2, boolean a3) {
    }
}
