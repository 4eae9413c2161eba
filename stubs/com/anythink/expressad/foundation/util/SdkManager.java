// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.util;

public class SdkManager {
    public static java.lang.String encode(java.lang.String a0) {
        return null;
    }
}
