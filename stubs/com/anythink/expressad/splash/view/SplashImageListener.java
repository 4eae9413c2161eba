// Stand-in for an ad SDK internal class (not in this source): the splash image preload listener.
package com.anythink.expressad.splash.view;

public abstract class SplashImageListener {
    public abstract void onImageLoaded();

    public abstract void onImageFailed();
}
