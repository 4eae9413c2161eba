// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.videocommon.cache;

public class DeviceInfo {
    public void onProgress(long a0, int a1) {
    }
}
