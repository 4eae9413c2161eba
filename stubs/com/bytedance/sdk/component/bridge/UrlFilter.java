// Stand-in for the Pangle SDK's url filter (JS bridge class): members its callers use, no logic.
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
