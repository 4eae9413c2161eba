// Stand-in for the crash SDK's report builder callbacks: each step fills the report, then saves it.
package com.ralnevan.insight.runtime.crash;

import com.ralnevan.insight.entity.CrashData;

public final class CrashHandler {
    private CrashHandler() {
    }

    public interface Callback {
        CrashData fillEntry(int step, CrashData crashData);

        CrashData saveEntry(int step, CrashData crashData, boolean last);

        void onError(Throwable throwable);
    }
}
