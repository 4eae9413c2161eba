// Stand-in for the Pangle SDK's renderer (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.net.config;

import android.content.Context;

public class Renderer {
    public static Renderer getInstance() {
        return null;
    }

    public Renderer.Loader getLoader(int p0, Context p1) {
        return null;
    }

    public static class Loader {
        public void load() {
        }
    }
}
