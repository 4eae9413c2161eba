// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.image.net;

public class RequestTiming {
    public void setEndTime(long p0) {
    }

    public void setStartTime(long p0) {
    }

    public void setResponseTime(long p0) {
    }
}
