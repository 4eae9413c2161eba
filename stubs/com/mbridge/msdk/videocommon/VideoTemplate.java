// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.videocommon;

public class VideoTemplate {
    public static class Config {
        public <T> T getSdkPlacementSetting() {
            return null;
        }
    }
}
