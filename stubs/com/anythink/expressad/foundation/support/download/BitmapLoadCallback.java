// Stand-in for an ad SDK internal class (not in this source): the bitmap load callback.
package com.anythink.expressad.foundation.support.download;

public interface BitmapLoadCallback extends com.anythink.expressad.foundation.download.BitmapCallback {
    void onBitmapLoaded(android.graphics.Bitmap bitmap, String key);

    void onLoadFailed(String message, String key);

    @Override
    default void onLoaded(android.graphics.Bitmap bitmap, String key) {
        onBitmapLoaded(bitmap, key);
    }

    @Override
    default void onFailed(String message, String key) {
        onLoadFailed(message, key);
    }
}
