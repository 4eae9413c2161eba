// Stand-in for the Pangle SDK's image loader (image loader class): members its callers use, no logic.
package com.bytedance.sdk.component.image;

import java.io.InputStream;

public class ImageLoader {
    public ImageLoader.Load load(String p0) {
        return null;
    }

    public InputStream getCacheStream(String p0, String p1) {
        return null;
    }

    public boolean isCached(String p0, String p1, String p2) {
        return false;
    }

    public static class Load {
        public ImageLoader.Load.MaxWidth maxWidth(String p0) {
            return null;
        }

        public static class MaxWidth {
            public void maxHeight(String p0) {
            }
        }
    }
}
