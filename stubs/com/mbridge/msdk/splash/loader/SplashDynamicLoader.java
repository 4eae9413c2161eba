// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.splash.loader;

public class SplashDynamicLoader {
    public static class InstanceHolder {
        public static com.mbridge.msdk.splash.loader.SplashDynamicLoader.InstanceHolder getInstance() {
            return null;
        }
        public <T> T loadDynamicView(com.mbridge.msdk.splash.view.MBSplashView a0, com.mbridge.msdk.splash.dynamic.DynamicViewParams a1, com.mbridge.msdk.splash.loader.DynamicViewLoadCallback a2) {
            return null;
        }
    }
}
