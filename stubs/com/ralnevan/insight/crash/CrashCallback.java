// Stand-in for the crash SDK's Java crash callback: takes every crash and gets its file.
package com.ralnevan.insight.crash;

import java.io.File;

public interface CrashCallback {
    default boolean accepts(Throwable throwable) {
        return true;
    }

    void onCrash(long crashTime, Thread thread, Throwable throwable, String crashDirName, File file, String digest,
                 boolean custom);
}
