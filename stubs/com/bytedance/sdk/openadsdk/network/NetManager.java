// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.network;

public class NetManager {
    public NetManager.Instance getInstance() {
        return null;
    }

    public static class Instance {
        public NetManager.Instance.Provider getProvider() {
            return null;
        }

        public static class Provider {
            public void getEngine() {
            }
        }
    }
}
