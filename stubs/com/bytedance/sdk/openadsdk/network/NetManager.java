// Stand-in for the Pangle SDK's net manager (ad core class): its engine is the SDK's own network engine.
package com.bytedance.sdk.openadsdk.network;

import com.bytedance.sdk.component.net.http.BaseEngine;

public class NetManager {
    private static final NetManager INSTANCE = new NetManager();
    private final Provider provider = new Provider();

    public static NetManager getInstance() {
        return INSTANCE;
    }

    public Provider getProvider() {
        return provider;
    }

    public static class Provider {
        private BaseEngine engine;

        public synchronized BaseEngine getEngine() {
            if (engine == null) {
                engine = new BaseEngine.EngineConfig().build();
            }
            return engine;
        }
    }
}
