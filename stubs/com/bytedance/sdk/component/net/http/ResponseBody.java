// Stand-in for the Pangle SDK's response body (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.net.http;

import java.io.Closeable;
import java.io.InputStream;

public class ResponseBody implements Closeable {
    public MediaType contentType() {
        return null;
    }

    public long contentLength() {
        return 0L;
    }

    public InputStream byteStream() {
        return null;
    }

    public String string() {
        return null;
    }

    public byte[] bytes() {
        return null;
    }

    public void close() {
    }
}
