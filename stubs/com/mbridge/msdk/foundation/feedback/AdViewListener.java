// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.feedback;

public class AdViewListener {
    public void close() {
    }
    public void showed() {
    }
    public void summit(java.lang.String a0) {
    }
}
