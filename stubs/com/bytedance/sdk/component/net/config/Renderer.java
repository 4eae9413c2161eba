// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
