// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.dycreator.attribute;

public class DyResourceStore {
    public static java.lang.String stringValues;
    public static class resourceMap {
        public static <T> T get(java.lang.String a0) {
            return null;
        }
    }
    public static class values {
        public static <T> T get(java.lang.String a0) {
            return null;
        }
    }
}
