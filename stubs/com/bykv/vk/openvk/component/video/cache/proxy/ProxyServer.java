// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bykv.vk.openvk.component.video.cache.proxy;

public class ProxyServer {
    public static ProxyServer getInstance() {
        return null;
    }

    public String buildProxyUrl(boolean p0, boolean p1, String p2, String p3) {
        return null;
    }

    public void init() {
    }
}
