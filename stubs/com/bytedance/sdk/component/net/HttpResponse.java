// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
