// Stand-in for an ad SDK internal class (not in this source): the image load listener its callers implement.
package com.anythink.expressad.foundation.common.download;

public interface ImageLoadListener {
    void onBitmapLoaded(android.graphics.Bitmap bitmap, String url);

    void onLoadError(String message, String url);
}
