// Stand-in for the Pangle SDK's i thread pool callback (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox;

import java.util.concurrent.ExecutorService;

public class IThreadPoolCallback {
    public ExecutorService getThreadPool() {
        return null;
    }
}
