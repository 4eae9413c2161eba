// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.http;

import java.util.Map;

public interface CallContext {
    Map<String, String> getHeaders();

    MethodHandler getRequest();

    Object getBody();

    String getMessage();

    int getStatusCode();
}
