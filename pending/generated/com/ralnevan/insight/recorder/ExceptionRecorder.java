// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.recorder;

public class ExceptionRecorder {
    public static com.ralnevan.insight.recorder.ExceptionRecorder getInstance() {
        return null;
    }
}
