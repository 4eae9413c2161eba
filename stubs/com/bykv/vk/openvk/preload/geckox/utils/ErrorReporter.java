// Stand-in for the Pangle SDK's error reporter (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.utils;

public class ErrorReporter {
    public static void report(RuntimeException p0) {
    }
}
