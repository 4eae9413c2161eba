// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.express.keys;

public class KeyStore {
    public static <T> T getKey(java.lang.String a0) {
        return null;
    }
}
