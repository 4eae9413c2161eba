// Stand-in for the AnyThink SDK's image loader (obfuscated internal class, not in this source): one instance per app;
// an image load ends in its listener's failure (no server).
package com.anythink.expressad.foundation.download;

public class b {
    private static b instance;

    public static synchronized b a(Object context) {
        if (instance == null) instance = new b();
        return instance;
    }

    public void loadImage(String url, com.anythink.expressad.foundation.constants.download.ImageLoadListener listener) {
        if (listener != null) {
            listener.onFailedLoad(url, "");
        }
    }

    public void load(String url, Object listener) {
    }

    public void a(String url, Object listener) {
    }

    public void c(String url) {
    }
}
