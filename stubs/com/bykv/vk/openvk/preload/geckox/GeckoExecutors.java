// Stand-in for the Pangle SDK's gecko executors (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox;

import java.util.concurrent.Executor;

public class GeckoExecutors {
    public static Executor getExecutor() {
        return null;
    }
}
