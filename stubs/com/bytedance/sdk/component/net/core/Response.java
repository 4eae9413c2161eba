// Stand-in for the Pangle SDK's network response (network layer): status, headers, body.
package com.bytedance.sdk.component.net.core;

public class Response {
    public int code() {
        return 0;
    }

    public Headers headers() {
        return null;
    }

    public ResponseBody body() {
        return null;
    }

    public Object content() {
        return null;
    }

    public boolean isSuccessful() {
        return false;
    }

    public void close() {
    }
}
