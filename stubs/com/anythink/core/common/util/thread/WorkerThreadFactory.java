// Stand-in for the ad SDK's worker thread factory (not in this source): a plain thread for each worker.
package com.anythink.core.common.util.thread;

public class WorkerThreadFactory implements java.util.concurrent.ThreadFactory {
    public java.lang.Thread newThread(java.lang.Runnable a0) {
        return new java.lang.Thread(a0);
    }
}
