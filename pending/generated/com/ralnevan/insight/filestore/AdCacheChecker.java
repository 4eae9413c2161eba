// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.filestore;

public class AdCacheChecker {
    public static <T> T createCacheJson(java.lang.String a0) {
        return null;
    }
}
