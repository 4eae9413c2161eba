// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.request;

public class RequestFinishedCallback {
    public void onFinished(com.anythink.expressad.foundation.request.Request a0) {
    }
}
