// Stand-in for the Pangle SDK's app context (video player and video cache class): members its callers use, no logic.
package com.bykv.vk.openvk.component.video.cache.core;

import android.content.Context;

public class AppContext {
    public static Context getContext() {
        return null;
    }
}
