// Stand-in for the Pangle SDK's express click handler (click handling interface): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.click;

import android.util.SparseArray;
import android.view.View;

public interface ExpressClickHandler {
    void dispatchClick(View p0, float p1, float p2, float p3, float p4, SparseArray<TouchClickListener.TouchInfo> p5, boolean p6);

    public interface VideoProgressProvider {
        long getVideoProgress();

        default boolean isReady() {
            return false;
        }

        default boolean isPlaying() {
            return false;
        }
    }
}
