// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.welvarix.ssdk;

import android.content.Context;

public class InitHelper {
    public static InitHelper.InitResult check(Context p0, String p1) {
        return null;
    }

    public static class InitResult {
        public int code;
    }
}
