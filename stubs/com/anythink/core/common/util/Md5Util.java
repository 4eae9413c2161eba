// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.util;

public class Md5Util {
    public static java.lang.String encode(java.lang.String a0) {
        return null;
    }
    public static <T> T encodeHex(java.lang.String a0) {
        return null;
    }
    public static <T> T getMd5(java.lang.String a0) {
        return null;
    }
    public static <T> T hash(java.lang.String a0) {
        return null;
    }
    public static java.lang.String md5(java.lang.Object a0) {
        return null;
    }
    public static java.lang.String md5(java.lang.String a0) {
        return null;
    }
}
