// Stand-in for the Pangle video SDK's HTTP header holder (one name/value pair).
package com.bykv.vk.openvk.component.video.cache.core;

public class HeaderUtil {
    public static class Header {
        public String name;
        public String value;

        public Header(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
