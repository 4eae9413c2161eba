package com.ralnevan.insight.filestore;

import java.io.File;

import app.strings.ReflectHelper;

public final class ProcessFileCounter {
    // Counts the entries of a directory of the current process; -1 if it cannot be listed.
    public static int countProcessFiles() {
        int pid = android.os.Process.myPid();
        int count = -1;

        try {
            count = (new File(ReflectHelper.decodeString("") + pid + ReflectHelper.decodeString(""))).listFiles().length;
            return count;
        } catch (Throwable e) {
            return count;
        }
    }
}
