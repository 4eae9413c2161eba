// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.bt.bridge.cleanup;

public class BTCleaner {
    public static void clean() {
    }
}
