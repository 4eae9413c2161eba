// Stand-in for the Pangle SDK's http response (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.net;

public class HttpResponse {
    public boolean isSuccess() {
        return false;
    }

    public String getBody() {
        return null;
    }

    public String getCode() {
        return null;
    }

    public String getMessage() {
        return null;
    }

    public boolean isSuccessful() {
        return false;
    }

    public Object body() {
        return null;
    }
}
