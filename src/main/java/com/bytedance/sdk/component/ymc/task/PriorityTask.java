/*
 * An abstract Runnable with a name, a priority (5 by default) and an id made from a random UUID, a
 * decoded separator and System.nanoTime(). Its ordering puts tasks with a higher priority value
 * first.
 */
package com.bytedance.sdk.component.ymc.task;

import java.util.UUID;

import app.strings.ReflectHelper;

public abstract class PriorityTask implements Runnable, Comparable {
    private int priority = 5;
    private String name;
    private String taskId = UUID.randomUUID().toString() + ReflectHelper.decodeString("pg==") + String.valueOf(System.nanoTime());

    public PriorityTask(String name) {
        this.name = name;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * priority  逆序  数值越大越优先
     */
    public int comparePriority(PriorityTask priorityTask) {
        // A lower value here returns 1, so the other task sorts first. For example, this task at 5
        // against one at 8 gives 1.
        if (getPriority() < priorityTask.getPriority()) {
            return 1;
        } else if (getPriority() > priorityTask.getPriority()) {
            return -1;
        } else {
            return 0;
        }

    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public int compareTo(Object o) {
        // Casts without a check, so comparing with anything that is not a PriorityTask throws
        // ClassCastException.
        return comparePriority((PriorityTask) o);
    }
}
