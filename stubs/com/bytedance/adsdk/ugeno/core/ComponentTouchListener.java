// Stand-in for the Pangle SDK's component touch listener (template engine (UGen) interface): members its callers use, no logic.
package com.bytedance.adsdk.ugeno.core;

import android.view.MotionEvent;
import com.bytedance.adsdk.ugeno.component.ComponentHost;

public interface ComponentTouchListener {
    void onTouch(ComponentHost p0, MotionEvent p1);

    default void handle(ChainRequest p0, ChainHandler.Responder p1, ChainHandler.Chain p2) {
    }

    default void execute() {
    }
}
