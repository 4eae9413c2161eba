// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.runtime;

public class TaskQueue {
    public TaskQueue(java.lang.String a0) {
    }
    public TaskQueue() {
    }
    public void post(java.lang.Runnable a0) {
    }
    public void postDelayed(java.lang.Runnable a0, int a1) {
    }
    public <T> T postDelayed(java.lang.Runnable a0, long a1) {
        return null;
    }
    public void start() {
    }
}
