// Stand-in for the Pangle SDK's call context (network layer interface): members its callers use, no logic.
package com.bytedance.sdk.component.http;

import com.bytedance.sdk.component.image.FetchResult;
import java.util.Map;

public interface CallContext extends FetchResult {
    Map<String, String> getHeaders();

    MethodHandler getRequest();

    Object getBody();

    String getMessage();

    int getStatusCode();
}
