// Stand-in for the Pangle SDK's cache config (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.net.http;

public class CacheConfig {

    public static class Builder {
    }
}
