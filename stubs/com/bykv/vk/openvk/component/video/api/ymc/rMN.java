// Stand-in for the Pangle video SDK's cache-key helper (key of a video URL): no key.
package com.bykv.vk.openvk.component.video.api.ymc;

public class rMN {
    public static String cfe(String url) {
        return null;
    }
}
