// Stand-in for the Pangle SDK's touch recorder (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.touch;

import android.view.MotionEvent;

public class TouchRecorder {
    public static void record(MotionEvent p0) {
    }
}
