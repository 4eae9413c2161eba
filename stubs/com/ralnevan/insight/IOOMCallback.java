// Stand-in for the crash SDK's public out-of-memory callback.
package com.ralnevan.insight;

public interface IOOMCallback {
    void onCrash(CrashType type, Throwable throwable, Thread thread, long time);
}
