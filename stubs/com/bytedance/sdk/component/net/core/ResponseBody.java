// Stand-in for the Pangle SDK's network response body (network layer).
package com.bytedance.sdk.component.net.core;

import java.io.InputStream;

public class ResponseBody {
    public long contentLength() {
        return 0L;
    }

    public InputStream byteStream() {
        return null;
    }

    public void close() {
    }
}
