// Stand-in for the Pangle SDK's response 2 (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.network.core;

public class Response2 {
    public Headers headers() {
        return null;
    }

    public ResponseBody body() {
        return null;
    }

    public Object endTime() {
        return null;
    }

    public Object startTime() {
        return null;
    }

    public Object message() {
        return null;
    }

    public Object code() {
        return null;
    }

    public Object isSuccessful() {
        return null;
    }

    public Object networkInfo() {
        return null;
    }

    public static class Body {
    }
}
