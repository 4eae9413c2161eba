// Stand-in for the Pangle SDK's HTTP request (URL, whether headers are wanted).
package com.bytedance.sdk.component.http;

public class Request {
    public String getUrl() {
        return null;
    }

    public boolean shouldReturnHeaders() {
        return false;
    }
}
