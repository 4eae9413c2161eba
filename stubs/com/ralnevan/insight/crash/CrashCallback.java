// Stand-in for the crash SDK's Java crash callback: says which crashes it takes and gets their file.
package com.ralnevan.insight.crash;

import java.io.File;

public interface CrashCallback {
    boolean canHandle(Throwable throwable);

    void onCrash(long crashTime, Thread thread, Throwable throwable, String crashDirName, File file, String digest,
                 boolean custom);
}
