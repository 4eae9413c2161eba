// Stand-in for the Pangle SDK's video config (video player and video cache class): members its callers use, no logic.
package com.bykv.vk.openvk.component.video.api;

import com.bytedance.sdk.component.net.core.BaseEngine;

public class VideoConfig {
    public static BaseEngine getEngine() {
        return null;
    }
}
