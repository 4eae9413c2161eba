// Stand-in for the Pangle resource-preload (Gecko) module's logger: logs nothing.
package com.bykv.vk.openvk.preload.geckox.logger;

public class GeckoLogger {
    public static void d(String tag, Object... msg) {
    }

    public static void w(String tag, String msg, Throwable t) {
    }

    public static void e(String tag, String msg, Throwable t) {
    }
}
