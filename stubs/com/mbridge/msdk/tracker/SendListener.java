// Stand-in for the ad SDK tracker's batch send listener (not in this source): hands the sender's results on as batches.
package com.mbridge.msdk.tracker;

public interface SendListener extends EventListener {
    void onError(EventBatch batch, int code, String message);
    void onSuccess(EventBatch batch);

    default void onFailure(EventRecord event, int code, String message) {
        onError((EventBatch) event, code, message);
    }

    default void onSuccess(EventRecord event) {
        onSuccess((EventBatch) event);
    }
}
