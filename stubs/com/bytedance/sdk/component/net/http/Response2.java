// Stand-in for the Pangle SDK's response 2 (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.net.http;

import java.io.Closeable;
import java.io.IOException;

public class Response2 implements Closeable {
    public RequestMetrics requestMetrics() {
        return null;
    }

    public Headers headers() {
        return null;
    }

    public ResponseBody responseBody() {
        return null;
    }

    public String message() throws IOException {
        return null;
    }

    public boolean isSuccessful() {
        return false;
    }

    public int code() {
        return 0;
    }

    public void close() {
    }

    public String toString() {
        return null;
    }

    public long responseTimeMillis() {
        return 0L;
    }

    public long requestTimeMillis() {
        return 0L;
    }

    public DataSource dataSource() {
        return null;
    }

    public int getCode() {
        return code();
    }

    public String getHeader(String name, String defaultValue) {
        return header(name, defaultValue);
    }

    public String header(String p0, String p1) {
        return null;
    }

    public ResponseBody body() {
        return responseBody();
    }

    public Object networkInfo() {
        return null;
    }

    public long startTime() {
        return 0L;
    }

    public long endTime() {
        return 0L;
    }
}
