// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.storage.data;

public class TextChecks {
    public static boolean isEmpty(java.lang.String a0) {
        return false;
    }
}
