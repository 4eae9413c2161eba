// Stand-in for the ad SDK tracker's send-result listener (not in this source): what the event sender reports.
package com.mbridge.msdk.tracker;

public interface EventListener {
    void onFailure(EventRecord event, int code, String message);
    void onSuccess(EventRecord event);
}
