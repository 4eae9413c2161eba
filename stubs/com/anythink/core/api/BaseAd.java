// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.api;

public class BaseAd {
    public void destroy() {
    }
    public <T> T getAdMediaView() {
        return null;
    }
    public java.lang.String getAdType() {
        return null;
    }
    public <T> T getDetail() {
        return null;
    }
    public java.util.List<String> getImageUrlList() {
        return null;
    }
    public java.lang.String getMainImageUrl() {
        return null;
    }
    public <T> T getNetworkInfoMap() {
        return null;
    }
    public int getVideoHeight() {
        return 0;
    }
    public int getVideoWidth() {
        return 0;
    }
    public boolean isValid() {
        return false;
    }
}
