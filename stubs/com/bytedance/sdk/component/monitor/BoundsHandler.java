// Stand-in for the Pangle SDK's monitor hook that receives the measured bounds.
package com.bytedance.sdk.component.monitor;

import com.bytedance.sdk.component.geometry.Bounds;

public interface BoundsHandler {
    void handle(Bounds bounds);
}
