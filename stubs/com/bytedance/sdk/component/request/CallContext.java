// Stand-in for the Pangle SDK's call context (request pipeline class): members its callers use, no logic.
package com.bytedance.sdk.component.request;

import java.util.Map;

public class CallContext {
    public int getStatusCode() {
        return 0;
    }

    public String getMimeType() {
        return null;
    }

    public Object getBody() {
        return null;
    }

    public String getMessage() {
        return null;
    }

    public Map<String, String> getHeaders() {
        return null;
    }
}
