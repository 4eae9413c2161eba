// Stand-in for the Pangle network layer's config loader (network layer class): loads nothing.
package com.bytedance.sdk.component.net.config;

public class ConfigLoader {
    public void load() {
    }
}
