// Stand-in for the Pangle SDK's net request (event log interface): members its callers use, no logic.
package com.bytedance.sdk.component.log.core.net;

import com.bytedance.sdk.component.event.core.task.StatsHandler;

public interface NetRequest extends StatsHandler {
    NetResponse createResponseHandler();

    void setTag(String p0);

    void setParam(String p0, String p1);
}
