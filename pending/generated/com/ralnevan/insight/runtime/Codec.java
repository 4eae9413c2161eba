// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.runtime;

public class Codec {
    public static <T> T decodeSession(java.lang.String a0) {
        return null;
    }
}
