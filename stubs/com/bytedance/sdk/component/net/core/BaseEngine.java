// Stand-in for the Pangle SDK's network client (network layer): makes calls that fail (no network).
package com.bytedance.sdk.component.net.core;

import java.util.concurrent.TimeUnit;

public class BaseEngine {
    public Call newCall(Request request) {
        return new Call();
    }

    public Builder newBuilder() {
        return new Builder(null);
    }

    public static class Builder {
        public Builder(String name) {
        }

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            return this;
        }

        public Builder writeTimeout(long timeout, TimeUnit unit) {
            return this;
        }

        public BaseEngine build() {
            return new BaseEngine();
        }
    }
}
