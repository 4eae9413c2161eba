// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.image;

public class ImageLoader {
    public static ImageLoader getInstance(android.content.Context a0) {
        return new ImageLoader();
    }
    public void loadImage(java.lang.String a0, ImageLoadCallback a1) {
    }
    public void load(java.lang.String url, ImageLoadCallback callback) {
        loadImage(url, callback);
    }
}
