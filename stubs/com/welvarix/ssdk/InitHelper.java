// Stand-in for the Pangle SDK's init helper (device-signal SDK class): members its callers use, no logic.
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
