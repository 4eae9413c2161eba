// Stand-in for the Pangle network layer's cache control of a request.
package com.bytedance.sdk.component.net.http;

public class CacheConfig {

    public static class Builder {
        public Builder useCache() {
            return this;
        }

        public CacheConfig build() {
            return new CacheConfig();
        }
    }
}
