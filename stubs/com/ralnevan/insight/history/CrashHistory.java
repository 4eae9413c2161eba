// Stand-in for the crash SDK's crash history: keeps the crashes of this run.
package com.ralnevan.insight.history;

import com.ralnevan.insight.CrashType;

import java.util.ArrayList;
import java.util.List;

public final class CrashHistory {
    private static final CrashHistory instance = new CrashHistory();
    private final List<String> records = new ArrayList<>();

    public static CrashHistory getInstance() {
        return instance;
    }

    public synchronized void record(CrashType type, long time, String dirName) {
        records.add(type + " " + time + " " + dirName);
    }
}
