// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.show;

public interface VideoAdListener {
    default void onAdClick(com.anythink.basead.show.AdEventInfo a0) {
    }
    default void onAdClosed() {
    }
    default void onAdShow(com.anythink.basead.show.AdEventInfo a0) {
    }
    default void onDeeplinkCallback(boolean a0) {
    }
    default void onShowFailed(com.anythink.basead.support.StringPair a0) {
    }
    default void onVideoAdPlayEnd() {
    }
    default void onVideoAdPlayStart() {
    }
}
