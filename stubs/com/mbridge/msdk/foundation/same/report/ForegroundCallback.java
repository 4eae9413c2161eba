// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.report;

public class ForegroundCallback {
    public ForegroundCallback(android.content.Context a0) {
    }
    public ForegroundCallback(java.lang.Object a0) {
    }
    public ForegroundCallback() {
    }
    public <T> T reportCrash(java.lang.String a0, java.io.File a1) {
        return null;
    }
    public <T> T reportError(java.lang.String a0, java.lang.Object a1, java.lang.String a2, java.lang.String a3, java.lang.String a4) {
        return null;
    }
}
