// Stand-in for the crash SDK's exception record: hands on to its crash history.
package com.ralnevan.insight.recorder;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.history.CrashHistory;

public final class ExceptionRecorder {
    private static final ExceptionRecorder instance = new ExceptionRecorder();

    public static ExceptionRecorder getInstance() {
        return instance;
    }

    public void record(CrashType type, long time, String session) {
        CrashHistory.getInstance().record(type, time, session);
    }
}
