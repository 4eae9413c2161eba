// Stand-in for an obfuscated class of the Pangle SDK's video player and video cache: members its callers use, no logic.
package com.bykv.vk.openvk.component.video.api;

public class eQG_2 {
    public static int ymc() {
        return 0;
    }
}
