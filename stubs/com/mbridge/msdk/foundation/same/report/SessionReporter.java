// Stand-in for the ad SDK's session reporter: sends nothing (no server).
package com.mbridge.msdk.foundation.same.report;

import android.content.Context;

public class SessionReporter {
    public SessionReporter(Context context) {
    }

    public void report() {
    }
}
