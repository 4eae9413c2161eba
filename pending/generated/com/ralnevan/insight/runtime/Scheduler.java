// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.runtime;

public class Scheduler {
    public static com.ralnevan.insight.runtime.Scheduler getDefault() {
        return null;
    }
    public static com.ralnevan.insight.runtime.Scheduler getInstance() {
        return null;
    }
    public static com.ralnevan.insight.runtime.Scheduler getTaskQueue() {
        return null;
    }
}
