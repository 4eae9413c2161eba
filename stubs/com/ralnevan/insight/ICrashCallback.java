// Stand-in for the crash SDK's public crash callback.
package com.ralnevan.insight;

public interface ICrashCallback {
    void onCrash(CrashType type, Throwable throwable, Thread thread);

    default void onCrash(CrashType type, String stacks, Thread thread) {
    }
}
