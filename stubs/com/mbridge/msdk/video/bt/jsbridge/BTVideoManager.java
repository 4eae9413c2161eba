// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.video.bt.jsbridge;

public class BTVideoManager {
    public static class INSTANCE {
        public static void refresh() {
        }
    }
}
