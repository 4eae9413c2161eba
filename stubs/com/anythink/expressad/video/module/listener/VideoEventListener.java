// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.module.listener;

public interface VideoEventListener {
    default void onVideoEvent(int a0, java.lang.Object a1) {
    }
}
