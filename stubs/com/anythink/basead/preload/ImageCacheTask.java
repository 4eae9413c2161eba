// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.preload;

public class ImageCacheTask {
    public ImageCacheTask(String url) {
    }

    public void start() {
    }
}
