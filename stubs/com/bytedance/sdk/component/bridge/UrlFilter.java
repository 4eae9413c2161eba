// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.bridge;

public class UrlFilter {
    public static class Filter {
        public boolean matches(String p0) {
            return false;
        }

        public boolean blocks(String p0, String p1) {
            return false;
        }
    }
}
