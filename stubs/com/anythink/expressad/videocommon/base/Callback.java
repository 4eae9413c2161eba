// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.videocommon.base;

public interface Callback {
    default void onAdClick(com.anythink.expressad.foundation.model.Campaign2 a0) {
    }
    default void onAdClose(boolean a0, java.lang.String a1, int a2) {
    }
    default void onAdShow() {
    }
    void onCampaignLoaded(com.anythink.expressad.foundation.model.Campaign2 a0);
    void onClick();
    void onClose();
    void onError(java.lang.String a0);
    void onPlayError(java.lang.String a0);
    void onProgress(boolean a0, java.lang.String a1, float a2);
    void onReady();
    default void onResult(boolean a0, java.lang.String a1, float a2) {
    }
    void onShow();
    default void onShowFail(java.lang.String a0) {
    }
    default void onVideoComplete() {
    }
    void onVideoEnd();
    void onVideoStart();
    default void onLoadSuccess() {
    }
    default void onLoadFail(java.lang.String a0) {
    }
}
