// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same;

public class JsonHelper {
    public static <T> T parseObject(java.lang.String a0) {
        return null;
    }
}
