// Stand-in for the crash SDK's custom crash hook: checks a crash and runs after it.
package com.ralnevan.insight.crash;

public interface CrashHandlerHook {
    int checkCrash(Throwable throwable, Thread thread);

    void afterCrash(Throwable throwable, Thread thread);
}
