// Stand-in for an ad SDK internal class (not in this source): the native ad's image load callback; no logic.
package com.anythink.expressad.advanced.nativeloader;

public class ImageLoadListener implements com.anythink.expressad.foundation.download.BitmapCallback {
    public ImageLoadListener(Object loader, com.anythink.expressad.foundation.model.Campaign2 campaign) {
    }

    @Override
    public void onLoaded(android.graphics.Bitmap bitmap, String key) {
    }

    @Override
    public void onFailed(String message, String key) {
    }
}
