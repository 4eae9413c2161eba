// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.ui;

public class ShakeNativeBorderThumbView {
    public static class ShakeHandler {
        public boolean handleShake(android.hardware.SensorEvent a0) {
            return false;
        }
    }
}
