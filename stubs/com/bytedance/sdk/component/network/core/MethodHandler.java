// Stand-in for the Pangle SDK's method handler (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.network.core;

public class MethodHandler {
    public static class MethodResult {
        public void scheme(String p0) {
        }

        public void host(String p0) {
        }

        public void path(String p0) {
        }

        public void addQueryParam(String p0, String p1) {
        }

        public Object build() {
            return null;
        }
    }
}
