// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.tracker;

public interface SendListener {
    void onError(com.mbridge.msdk.tracker.EventBatch a0, int a1, java.lang.String a2);
    void onSuccess(com.mbridge.msdk.tracker.EventBatch a0);
}
