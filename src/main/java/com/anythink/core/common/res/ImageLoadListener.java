/*
 * Connects an ImageTask download to BitmapCache. When loading ends, it decodes the stored file at
 * the requested size, caches the bitmap if there is one, and notifies every callback waiting on
 * the URL. On failure it forwards the task's message to notifyFail.
 */
package com.anythink.core.common.res;

import android.graphics.Bitmap;

import com.anythink.core.common.res.image.ImageTask;

import app.strings.ReflectHelper;

final class ImageLoadListener implements ImageTask.LoadCallback {

    public final int width;
    public final int height;
    public final ImageRequest request;
    public final BitmapCache cache;

    public ImageLoadListener(BitmapCache cache, int width, int height, ImageRequest request) {
        this.cache = cache;
        this.width = width;
        this.height = height;
        this.request = request;
    }

    @Override
    public final void onLoaded(ImageRequest imageRequest) {
        ReflectHelper.decodeString("");
        // The decode uses the request passed in by the task, together with the width and height
        // captured when loadImage started the download.
        Bitmap bitmap = cache.decodeBitmap(imageRequest, width, height);

        if (bitmap != null) {
            cache.putBitmap(imageRequest.url, bitmap);
        }

        // Notification uses the stored request's URL, the key under which loadImage registered the
        // callbacks. A null bitmap still goes through this path and reaches callbacks as onFail.
        cache.notifySuccess(request.url, bitmap);
    }

    @Override
    public final void onFailed(ImageRequest imageRequest, String s) {
        cache.notifyFail(imageRequest.url, s);
    }
}
