// Stand-in for the Pangle network layer's config loader registry (network layer class): none registered.
package com.bytedance.sdk.component.net.config;

import android.content.Context;

public class Renderer {
    private static final Renderer INSTANCE = new Renderer();

    public static Renderer getInstance() {
        return INSTANCE;
    }

    public ConfigLoader getLoader(int sourceType, Context context) {
        return new ConfigLoader();
    }
}
