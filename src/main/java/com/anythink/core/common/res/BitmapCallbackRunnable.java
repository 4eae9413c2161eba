/*
 * Delivers one cached or decoded bitmap result to a single callback. It runs on the main thread
 * when posted by notifySuccess. A non-null bitmap goes to onSuccess, and a null bitmap is turned
 * into onFail with a decoded message. callback is dereferenced without a check, and notifySuccess
 * posts only non-null callbacks.
 */
package com.anythink.core.common.res;

import android.graphics.Bitmap;

import app.strings.ReflectHelper;

final class BitmapCallbackRunnable implements Runnable {

    public final Bitmap bitmap;
    public final BitmapCache.BitmapLoadCallback callback;
    public final String url;
    public final BitmapCache cache;

    public BitmapCallbackRunnable(BitmapCache cache, Bitmap bitmap, BitmapCache.BitmapLoadCallback callback, String url) {
        this.cache = cache;
        this.bitmap = bitmap;
        this.callback = callback;
        this.url = url;
    }

    @Override
    public final void run() {
        if (bitmap != null) {
            callback.onSuccess(url, bitmap);
        } else {
            callback.onFail(url, ReflectHelper.decodeString(""));
        }
    }
}
