// Stand-in for the Pangle SDK's gecko logger (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.logger;

import android.util.Pair;
import java.util.List;
import java.util.Map;

public class GeckoLogger {
    public static void w(String p0, String p1, Exception p2) {
    }

    public static void d(String p0, String p1, String p2) {
    }

    public static void d(String p0, String p1, Object p2) {
    }

    public static void w(String p0, String p1, Throwable p2) {
    }

    public static void d(String p0, String p1, Map<String, List<Pair<String, Long>>> p2) {
    }

    public static void e(String p0, String p1, Throwable p2) {
    }

    public static void d(String p0, String p1) {
    }

    public static void e(String p0, String p1, Exception p2) {
    }

    public static void d(String p0, String p1, List<String> p2) {
    }
}
