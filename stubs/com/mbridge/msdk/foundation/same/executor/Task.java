// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.executor;

public class Task implements java.lang.Runnable {
    public <T> T cancel() {
        return null;
    }
    public <T> T getId() {
        return null;
    }
    public void run() {
    }
    public void setOnStateChangeListener(com.mbridge.msdk.foundation.same.executor.Task.OnStateChangeListener a0) {
    }
    public static class OnStateChangeListener {
        public void onStateChange(com.mbridge.msdk.foundation.same.executor.Task.State a0) {
        }
    }
    public static enum State {
        CANCELLED, FINISHED, RUNNING;
    }
}
