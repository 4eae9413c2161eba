// Stand-in for the Pangle SDK's named, prioritised task.
package com.bytedance.sdk.component.thread;

public abstract class PriorityRunnable implements Runnable {
    public PriorityRunnable(String name) {
    }

    public PriorityRunnable(String name, int priority) {
    }

    public void setPriority(int priority) {
    }
}
