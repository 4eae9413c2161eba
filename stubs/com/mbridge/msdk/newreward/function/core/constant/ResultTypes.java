// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.core.constant;

public class ResultTypes {
    public static int WITH_EXTRA;
}
