// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.util.thread;

public class PrioritizedTask implements java.lang.Runnable {
    public void run() {
    }
    public void runTask() {
    }
    public void setName(java.lang.String a0) {
    }
    public void setPriority(int a0) {
    }
}
