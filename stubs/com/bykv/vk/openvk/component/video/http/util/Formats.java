// Stand-in for the Pangle SDK's formats (video player and video cache class): members its callers use, no logic.
package com.bykv.vk.openvk.component.video.http.util;

public class Formats {
    public static String concatBuilder(String p0, StringBuilder p1, String p2) {
        return null;
    }
}
