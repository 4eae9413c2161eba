// Stand-in for the Pangle video SDK's network setup (its net client and context): none set.
package com.bykv.vk.openvk.component.video.api;

import android.content.Context;
import com.bytedance.sdk.component.net.core.BaseEngine;

public class NetworkFactory {
    public static BaseEngine getInstance() {
        return null;
    }

    public static com.bytedance.sdk.component.net.http.BaseEngine getNetClient() {
        return null;
    }

    public static Context getContext() {
        return null;
    }
}
