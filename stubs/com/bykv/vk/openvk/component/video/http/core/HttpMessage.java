// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bykv.vk.openvk.component.video.http.core;

public class HttpMessage {
    public static class Header2 {
        public String name;
        public String value;

        public Header2(String p0, String p1) {
        }
    }
}
