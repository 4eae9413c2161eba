// Stand-in for the Pangle SDK's http message (video player and video cache class): members its callers use, no logic.
package com.bykv.vk.openvk.component.video.http.core;

public class HttpMessage {
    public static class Header2 {
        public String name;
        public String value;

        public Header2(String p0, String p1) {
        }
    }
}
