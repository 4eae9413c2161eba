// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.advanced.nativeloader;

public class ResourceChecker {
    public static void checkResources(com.anythink.expressad.advanced.view.ATNativeAdvancedView a0, com.anythink.expressad.foundation.model.Campaign2 a1, java.lang.String a2, java.lang.String a3, int a4, com.anythink.expressad.advanced.nativeloader.ResourceChecker.ResultCallback a5) {
    }
    public static class ResultCallback {
        public void onFailed() {
        }
        public void onReady() {
        }
    }
}
