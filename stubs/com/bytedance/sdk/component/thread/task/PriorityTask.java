// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.thread.task;

public class PriorityTask {
    public PriorityTask(int p0, String p1) {
    }

    public void run() {
    }
}
