// Stand-in for an ad SDK internal class (not in this source): the bitmap load callback the bitmap cache delivers to.
package com.anythink.expressad.foundation.download;

public interface BitmapCallback {
    void onLoaded(android.graphics.Bitmap bitmap, String key);

    void onFailed(String message, String key);
}
