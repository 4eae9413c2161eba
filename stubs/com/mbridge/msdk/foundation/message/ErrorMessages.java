// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.message;

public class ErrorMessages {
    public static <T> T create(int a0, int a1, java.lang.String a2) {
        return null;
    }
    public static <T> T createWithText(int a0, java.lang.String a1) {
        return null;
    }
    public static <T> T getMessage(int a0) {
        return null;
    }
}
