/*
 * Passes one bitmap result to its callback when run, which BitmapCache does on the main thread. A
 * bitmap that is present and not recycled goes to onLoaded with its key. Anything else goes to
 * onFailed with a decoded message. A null callback makes the run do nothing.
 */
package com.anythink.expressad.foundation.download;

import android.graphics.Bitmap;

import strings.StringDecoder;

final class BitmapDeliveryTask implements Runnable {
    public final BitmapCache cache;
    public final BitmapCallback callback;
    public final Bitmap bitmap;
    public final String key;

    public BitmapDeliveryTask(BitmapCache cache, BitmapCallback callback, Bitmap bitmap, String key) {
        this.cache = cache;
        this.callback = callback;
        this.bitmap = bitmap;
        this.key = key;
    }

    @Override
    public final void run() {
        if (callback != null) {
            if (bitmap != null && !bitmap.isRecycled()) {
                callback.onLoaded(bitmap, key);
            } else {
                callback.onFailed(StringDecoder.decodeString(""), key);
            }
        }
    }
}
