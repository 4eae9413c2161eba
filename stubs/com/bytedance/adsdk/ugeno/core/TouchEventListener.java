// Stand-in for the Pangle SDK's template touch listener (template engine (UGen) interface): what the template view overrides.
package com.bytedance.adsdk.ugeno.core;

import android.view.MotionEvent;
import com.bytedance.adsdk.ugeno.component.ComponentHost;

public interface TouchEventListener {
    void onTouchEvent(ComponentHost host, MotionEvent event);
}
