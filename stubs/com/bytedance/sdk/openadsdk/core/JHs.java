// Stand-in for an obfuscated class of the Pangle SDK's ad core: its touch-event recorder keeps nothing.
package com.bytedance.sdk.openadsdk.core;

import android.view.MotionEvent;

public class JHs {
    public static class eQG {
        public static void cfe(MotionEvent event) {
        }
    }
}
