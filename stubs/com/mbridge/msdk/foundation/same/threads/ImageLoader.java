// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.threads;

public class ImageLoader {
    public static ImageLoader getLoader(android.content.Context a0) {
        return new ImageLoader();
    }
    public void loadImage(java.lang.String a0, ImageLoadListener a1) {
    }
}
