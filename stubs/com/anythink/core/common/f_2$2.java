// Stand-in for the ad SDK's pre-load step callback of its placement loader (not in this source): members its callers use, no logic.
package com.anythink.core.common;

public class f_2$2 implements Runnable {
    public f_2$2(f_2 loader, android.content.Context context, String placementId, String requestId, com.anythink.core.d.j setting, com.anythink.core.common.g.j trackingInfo, com.anythink.core.common.cache2.aj loadParams) {
    }

    @Override
    public void run() {
    }
}
