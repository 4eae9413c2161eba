// Stand-in for the Pangle SDK's header util (video player and video cache class): members its callers use, no logic.
package com.bykv.vk.openvk.component.video.cache.core;

public class HeaderUtil {
    public static class Header {
        public Object name;
        public String value;

        public Header(Object p0, Object p1) {
        }
    }
}
