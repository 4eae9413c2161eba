// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.log.core.net;

public interface NetRequest {
    NetResponse createResponseHandler();

    void setTag(String p0);

    void setParam(String p0, String p1);
}
