// Stand-in for the Pangle network layer's client base: its builder hands on to the SDK's own AsyncNetworkEngine.
package com.bytedance.sdk.component.net.http;

import com.bytedance.sdk.component.net.http.urlconnection.AsyncNetworkEngine;
import java.util.concurrent.TimeUnit;

public abstract class BaseEngine {
    public BaseEngine(EngineConfig config) {
    }

    public abstract Dispatcher dispatcher();

    public abstract Call newCall(Request request);

    public EngineConfig newBuilder() {
        return new EngineConfig();
    }

    public static class EngineConfig {
        public EngineConfig() {
        }

        public EngineConfig(String name) {
        }

        public EngineConfig connectTimeout(long timeout, TimeUnit unit) {
            return this;
        }

        public EngineConfig readTimeout(long timeout, TimeUnit unit) {
            return this;
        }

        public EngineConfig writeTimeout(long timeout, TimeUnit unit) {
            return this;
        }

        public BaseEngine build() {
            return new AsyncNetworkEngine(this);
        }
    }
}
