// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.advanced.nativeloader;

public class ReadyChecker {
    public static boolean isReady(com.anythink.expressad.advanced.view.ATNativeAdvancedView a0, com.anythink.expressad.foundation.model.Campaign2 a1) {
        return false;
    }
}
