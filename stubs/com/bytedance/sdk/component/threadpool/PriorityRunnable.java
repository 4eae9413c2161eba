// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.threadpool;

public class PriorityRunnable {
    public void setPriority(int p0) {
    }
}
