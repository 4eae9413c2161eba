// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bykv.vk.openvk.preload.geckox;

import java.util.concurrent.ExecutorService;

public class IThreadPoolCallback {
    public ExecutorService getThreadPool() {
        return null;
    }
}
