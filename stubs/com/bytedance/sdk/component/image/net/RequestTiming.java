// Stand-in for the Pangle SDK's request timing (image loader class): members its callers use, no logic.
package com.bytedance.sdk.component.image.net;

import com.bytedance.sdk.component.http.MethodHandler;

public class RequestTiming extends MethodHandler {
    public void setEndTime(long p0) {
    }

    public void setStartTime(long p0) {
    }

    public void setResponseTime(long p0) {
    }
}
