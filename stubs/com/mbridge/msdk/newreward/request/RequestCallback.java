// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.request;

public interface RequestCallback {
    void reqFailed(com.mbridge.msdk.foundation.message.ErrorInfo a0);
    void reqSuccessful(java.lang.Object a0);
}
