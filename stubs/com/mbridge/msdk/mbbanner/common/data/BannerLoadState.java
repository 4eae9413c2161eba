// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.mbbanner.common.data;

public class BannerLoadState {
    public java.lang.String getLocalRequestId() {
        return null;
    }
    public int getMaxOffset() {
        return 0;
    }
    public int getOffset() {
        return 0;
    }
    public java.lang.String getSessionId() {
        return null;
    }
    public void setOffset(int a0) {
    }
    public void setSessionId(java.lang.String a0) {
    }
}
