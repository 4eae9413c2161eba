// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.mbbanner.core.listener;

public class ResourceDownloadListener {
    public ResourceDownloadListener(com.anythink.expressad.mbbanner.controller.BannerLoader a0, java.lang.String a1, com.anythink.expressad.foundation.model.Campaign2 a2) {
    }
    public ResourceDownloadListener() {
    }
}
