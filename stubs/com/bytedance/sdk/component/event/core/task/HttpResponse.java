// Stand-in for the Pangle SDK's http response (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.event.core.task;

public class HttpResponse {
    public boolean isSuccess() {
        return false;
    }

    public int getStatusCode() {
        return 0;
    }

    public String getBody() {
        return null;
    }
}
