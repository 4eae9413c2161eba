// Stand-in for the ad SDK's init configuration.
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {
    private String appId;
    private boolean supportMultiProcess;
    private boolean useTextureView;

    public String getAppId() {
        return appId;
    }

    /**
     * This stub ignores the value, unlike the Pangle SDK, where this call sets the child-directed
     * flag used for ad requests.
     */
    public static void setChildDirected(int value) {
    }

    public static class Builder {
        private final PAGConfig config = new PAGConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            config.supportMultiProcess = support;
            return this;
        }

        public Builder useTextureView(boolean use) {
            config.useTextureView = use;
            return this;
        }

        public PAGConfig build() {
            return config;
        }
    }
}
