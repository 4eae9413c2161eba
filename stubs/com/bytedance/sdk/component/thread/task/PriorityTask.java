// Stand-in for the Pangle SDK's priority task (thread pools class): members its callers use, no logic.
package com.bytedance.sdk.component.thread.task;

public class PriorityTask {
    public PriorityTask(int p0, String p1) {
    }

    public void run() {
    }
}
