// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.event.core.task;

public class HttpResponse {
    public boolean isSuccess() {
        return false;
    }

    public int getStatusCode() {
        return 0;
    }

    public Object getBody() {
        return null;
    }
}
