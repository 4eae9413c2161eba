// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.atsignalcommon.bridge;

public class CommonJSBridgeImpUtils {
    public static <T> T buildClickJsonObject(float a0, float a1) {
        return null;
    }
}
