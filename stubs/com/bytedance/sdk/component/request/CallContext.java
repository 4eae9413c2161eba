// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.request;

import java.util.Map;

public class CallContext {
    public int getStatusCode() {
        return 0;
    }

    public Object getMimeType() {
        return null;
    }

    public Object getBody() {
        return null;
    }

    public Object getMessage() {
        return null;
    }

    public Map<String, String> getHeaders() {
        return null;
    }
}
