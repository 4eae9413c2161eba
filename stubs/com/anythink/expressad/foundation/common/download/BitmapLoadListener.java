// Stand-in for an ad SDK internal class (not in this source): the bitmap load callback.
package com.anythink.expressad.foundation.common.download;

public abstract class BitmapLoadListener implements com.anythink.expressad.foundation.download.BitmapCallback {
    public abstract void onSuccess(android.graphics.Bitmap bitmap, String url);

    public abstract void onFailure(String message, String url);

    @Override
    public void onLoaded(android.graphics.Bitmap bitmap, String key) {
        onSuccess(bitmap, key);
    }

    @Override
    public void onFailed(String message, String key) {
        onFailure(message, key);
    }
}
