// Stand-in for the Pangle video cache proxy's settings holder: flags are taken; no callback or listener is set.
package com.bykv.vk.openvk.component.video.cache.proxy;

import android.content.Context;

public class AppContext {
    public static void setProxyEnabled(boolean enabled) {
    }

    public static void setDiskCacheEnabled(boolean enabled) {
    }

    public static void setMode(int mode) {
    }

    public static void init(Object diskCache, Context context) {
    }

    public static Object getCallback() {
        return null;
    }

    public static Listener getListener() {
        return null;
    }

    public interface Listener {
        void release();
    }
}
