// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.event.cache;

public interface CallbackListener {
    void handleComplete();
    void handleEvent(int a0, java.lang.String a1, java.lang.String a2);
    void handleFailure(int a0, java.lang.String a1, java.lang.String a2);
    void handleMessage(java.lang.String a0);
    default void onLoadStart() {
    }
    default void onLoadSuccess(java.lang.String a0) {
    }
    default void onRequestError(int a0, java.lang.String a1, java.lang.String a2) {
    }
    default void onServerError(int a0, java.lang.String a1, java.lang.String a2) {
    }
}
