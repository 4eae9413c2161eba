// Stand-in for the Pangle SDK's proxy server (video player and video cache class): members its callers use, no logic.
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
