// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.mbbanner.common.data;

public class BannerLoadRequest {
    public java.lang.String getBidToken() {
        return null;
    }
    public java.lang.String getLocalRequestId() {
        return null;
    }
}
