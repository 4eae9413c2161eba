// Stand-in for the crash SDK's crash callback that also gets the extra data and stacks.
package com.ralnevan.insight;

import org.json.JSONArray;

public interface ExtendedCrashCallback extends ICrashCallback, IOOMCallback {
    void onCrashWithExtra(CrashType type, Throwable throwable, Thread thread, JSONArray extra);

    void onOomWithExtra(CrashType type, Throwable throwable, Thread thread, long time, JSONArray extra);

    void onCrashWithStacks(CrashType type, String stacks, Thread thread, JSONArray splitStacks);
}
