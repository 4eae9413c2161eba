// Stand-in for the Pangle SDK's net request (event log interface): members its callers use, no logic.
package com.bytedance.sdk.component.log.core.net;

public interface NetRequest {
    NetResponse createResponseHandler();

    void setTag(String p0);

    void setParam(String p0, String p1);
}
