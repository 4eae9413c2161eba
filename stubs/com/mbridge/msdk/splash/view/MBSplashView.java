// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.splash.view;

public class MBSplashView {
    public void clearResState() {
    }
    public <T> T getContext() {
        return null;
    }
    public <T> T getSplashWebview() {
        return null;
    }
    public boolean isH5Ready() {
        return false;
    }
    public void setDynamicView(boolean a0) {
    }
    public void setH5Ready(boolean a0) {
    }
    public <T> T setImageReady(boolean a0) {
        return null;
    }
    public void setSplashSignalCommunicationImpl(com.mbridge.msdk.splash.signal.SplashSignalCommunicationImpl a0) {
    }
    public void setSplashWebView() {
    }
    public <T> T setVideoReady(boolean a0) {
        return null;
    }
}
