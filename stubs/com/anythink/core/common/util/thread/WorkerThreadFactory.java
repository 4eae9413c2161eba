// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.util.thread;

public class WorkerThreadFactory implements java.util.concurrent.ThreadFactory {
    public java.lang.Thread newThread(java.lang.Runnable a0) {
        return null;
    }
}
