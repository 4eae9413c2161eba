// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.tracker;

public class EventListener {
    public void onFailure(com.mbridge.msdk.tracker.EventRecord a0, int a1, java.lang.String a2) {
    }
    public void onSuccess(com.mbridge.msdk.tracker.EventRecord a0) {
    }
}
