// Stand-in for the Pangle SDK's net manager (ad core class): members its callers use, no logic.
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
