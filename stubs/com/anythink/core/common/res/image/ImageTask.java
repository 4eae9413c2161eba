// Stand-in for the ad SDK's image download task (not in this source): members its callers use, no logic.
package com.anythink.core.common.res.image;

public class ImageTask {
    public ImageTask(com.anythink.core.common.res.ImageRequest request) {
    }

    public void setListener(LoadCallback listener) {
    }

    public void start() {
    }

    public interface LoadCallback {
        void onFailed(com.anythink.core.common.res.ImageRequest request, String message);

        void onLoaded(com.anythink.core.common.res.ImageRequest request);
    }
}
