// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
