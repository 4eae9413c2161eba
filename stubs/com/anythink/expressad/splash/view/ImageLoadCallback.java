// Stand-in for an ad SDK internal class (not in this source): the splash image preload listener its callers extend.
package com.anythink.expressad.splash.view;

public class ImageLoadCallback extends SplashImageListener {
    public void onSuccess() {
    }

    public void onFailure() {
    }

    @Override
    public void onImageLoaded() {
        onSuccess();
    }

    @Override
    public void onImageFailed() {
        onFailure();
    }
}
