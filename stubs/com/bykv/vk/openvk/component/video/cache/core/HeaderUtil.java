// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bykv.vk.openvk.component.video.cache.core;

public class HeaderUtil {
    public static class Header {
        public Object name;
        public String value;

        public Header(Object p0, Object p1) {
        }
    }
}
