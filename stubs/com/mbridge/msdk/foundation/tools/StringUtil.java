// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class StringUtil {
    public static <T> T getHost(java.lang.String a0) {
        return null;
    }
    public static <T> T getQueryParameter(java.lang.Object a0, java.lang.String a1) {
        return null;
    }
    public static <T> T getUrlParam(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public static int indexOfQuery(java.lang.String a0) {
        return 0;
    }
    public static <T> T normalize(java.lang.String a0) {
        return null;
    }
    public static <T> T readContent(java.lang.Object a0) {
        return null;
    }
    public static <T> T transform(java.lang.String a0) {
        return null;
    }
}
