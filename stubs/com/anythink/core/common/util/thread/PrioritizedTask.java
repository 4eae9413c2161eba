// Stand-in for the ad SDK's prioritized task base (not in this source): running the task runs its runTask().
package com.anythink.core.common.util.thread;

public class PrioritizedTask implements java.lang.Runnable {
    public void run() {
        runTask();
    }
    public void runTask() {
    }
    public void setName(java.lang.String a0) {
    }
    public void setPriority(int a0) {
    }
}
